/*
 * Supplies a SchemaConfig by taking a ConfigSource from its provider and handing it to
 * SchemaConfigModule.provide, with the result passed through Preconditions.checkNotNull.
 */
package transport.factory;

import app.di.Preconditions;
import app.di.ScopedProvider;

import scheduling.SchemaConfig;

import providers.Provider;

import config.ConfigSource;

public final class SchemaFactory
        implements ScopedProvider<SchemaConfig> {
    private final Provider provider;

    public SchemaFactory(Provider<ConfigSource> configSourceProvider) {
        this.provider = configSourceProvider;
    }

    public static SchemaConfig provideSchemaConfig(ConfigSource configSource) {
        return Preconditions.checkNotNull(SchemaConfigModule.provide(configSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchemaFactory create(Provider<ConfigSource> configSourceProvider) {
        return new SchemaFactory(configSourceProvider);
    }

    @Override
    public SchemaConfig get() {
        // The config source is fetched anew on every call.
        return provideSchemaConfig((ConfigSource) this.provider.get());
    }
}
