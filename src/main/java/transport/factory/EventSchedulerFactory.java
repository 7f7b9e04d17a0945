/*
 * Builds EventScheduler instances from five providers, one per constructor argument. get asks each
 * provider for a value on every call and constructs a new scheduler from them. create wraps a set
 * of providers, and newInstance builds straight from ready values.
 */
package transport.factory;

import app.di.ScopedProvider;

import backends.BackendRegistry;

import scheduling.EventStore;

import synchronization.WorkScheduler;

import java.util.concurrent.Executor;

import providers.Provider;

public final class EventSchedulerFactory
        implements ScopedProvider<EventScheduler> {
    /**
     * The fields are raw Provider types, so get must cast each result to the matching argument
     * type.
     */
    private final Provider executorProvider;
    private final Provider backendRegistryProvider;
    private final Provider eventStoreProvider;
    private final Provider eventSaverProvider;
    private final Provider workSchedulerProvider;

    public EventSchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<persistence.EventStore> eventSaverProvider,
            Provider<WorkScheduler> workSchedulerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.eventSaverProvider = eventSaverProvider;
        this.workSchedulerProvider = workSchedulerProvider;
    }

    /**
     * Same as calling the constructor with these providers.
     */
    public static EventSchedulerFactory create(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendRegistryProvider,
            Provider<EventStore> eventStoreProvider,
            Provider<persistence.EventStore> eventSaverProvider,
            Provider<WorkScheduler> workSchedulerProvider) {
        return new EventSchedulerFactory(
                executorProvider,
                backendRegistryProvider,
                eventStoreProvider,
                eventSaverProvider,
                workSchedulerProvider);
    }

    /**
     * Builds a scheduler from ready values without any providers; get delegates here.
     */
    public static EventScheduler newInstance(
            Executor executor,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            persistence.EventStore eventSaver,
            WorkScheduler workScheduler) {
        return new EventScheduler(
                executor,
                backendRegistry,
                eventStore,
                eventSaver,
                workScheduler);
    }

    @Override
    public EventScheduler get() {
        // Nothing is cached here: each call creates a new EventScheduler and calls every
        // provider's get again.
        return newInstance(
                (Executor) executorProvider.get(),
                (BackendRegistry) backendRegistryProvider.get(),
                (EventStore) eventStoreProvider.get(),
                (persistence.EventStore) eventSaverProvider.get(),
                (WorkScheduler) workSchedulerProvider.get());
    }
}
