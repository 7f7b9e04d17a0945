/*
 * Declares a closeable store of events grouped by TransportContext: persisting, loading and
 * checking for events, marking batches sent or failed, tracking a next call time per context, and
 * cleanUp, which returns an int.
 */
package persistence;

import runtime.EventInternal;
import runtime.TransportContext;

import java.io.Closeable;

public interface EventStore extends Closeable {
    Iterable loadEventsFor(TransportContext transportContext);

    Iterable getAllTransportContexts();

    void recordNextCallTime(TransportContext transportContext, long timestampMs);

    Event persistEvent(TransportContext transportContext, EventInternal event);

    long loadNextCallTime(TransportContext transportContext);

    void markFailed(Iterable events);

    int cleanUp();

    void markSent(Iterable events);

    boolean hasEvents(TransportContext transportContext);
}
