package net.milkbowl.vault.permission;

/**
 * Stand-in for Vault's Permission service (Vault is not served here): only its type is used,
 * as the key under which a permission provider is registered with the ServicesManager.
 */
public abstract class Permission {
}
