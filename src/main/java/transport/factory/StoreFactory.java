/*
 * Supplies the scheduling EventStore by taking a Context, a persistence EventStore, a SchemaConfig
 * and a ConfigSource from four providers. It passes them to EventStoreModule.provide, and the
 * result goes through Preconditions.checkNotNull. Two types here share the name EventStore: the
 * imported scheduling one is produced, and the persistence one is an input.
 */
package transport.factory;

import android.content.Context;

import app.di.Preconditions;
import app.di.ScopedProvider;

import scheduling.EventStore;
import scheduling.SchemaConfig;

import providers.Provider;

import config.ConfigSource;

public final class StoreFactory
        implements ScopedProvider<EventStore> {
    /**
     * Raw Provider fields; get casts each value to its type in constructor order.
     */
    private final Provider contextProvider;
    private final Provider eventSaverProvider;
    private final Provider schemaConfigProvider;
    private final Provider configSourceProvider;

    public StoreFactory(
            Provider<Context> contextProvider,
            Provider<persistence.EventStore> eventSaverProvider,
            Provider<SchemaConfig> schemaConfigProvider,
            Provider<ConfigSource> configSourceProvider) {
        this.contextProvider = contextProvider;
        this.eventSaverProvider = eventSaverProvider;
        this.schemaConfigProvider = schemaConfigProvider;
        this.configSourceProvider = configSourceProvider;
    }

    public static StoreFactory create(Provider<Context> contextProvider, Provider<persistence.EventStore> eventSaverProvider, Provider<SchemaConfig> schemaConfigProvider, Provider<ConfigSource> configSourceProvider) {
        return new StoreFactory(contextProvider, eventSaverProvider, schemaConfigProvider, configSourceProvider);
    }

    public static EventStore provideEventStore(Context context, persistence.EventStore eventSaver, SchemaConfig schemaConfig, ConfigSource configSource) {
        return Preconditions.checkNotNull(EventStoreModule.provide(context, eventSaver, schemaConfig, configSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventStore get() {
        // Each call fetches all four inputs again and builds the store through provideEventStore.
        return provideEventStore((Context) this.contextProvider.get(), (persistence.EventStore) this.eventSaverProvider.get(), (SchemaConfig) this.schemaConfigProvider.get(), (ConfigSource) this.configSourceProvider.get());
    }
}
