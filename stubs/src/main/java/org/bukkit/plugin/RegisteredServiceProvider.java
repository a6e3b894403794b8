package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's RegisteredServiceProvider: a provider registered for a service.
 */
public class RegisteredServiceProvider<T> {
    private final T provider;

    RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
