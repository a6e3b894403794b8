package net.milkbowl.vault.chat;

/**
 * Stand-in for Vault's Chat service (Vault is not served here): only its type is used,
 * as the key under which a chat provider is registered with the ServicesManager.
 */
public abstract class Chat {
}
