/*
 * Immutable value holding a persisted event's numeric id, its TransportContext and the
 * EventInternal payload, with value equality over all three fields.
 */
package persistence;

import runtime.EventInternal;
import runtime.TransportContext;

final class PersistedEvent extends Event {
    private final long eventId;
    private final TransportContext transportContext;
    private final EventInternal event;

    PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        // Nulls are rejected in field order, so a null context is reported before a null event is
        // checked.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }

    @Override
    public EventInternal getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.eventId;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Compares against any Event subtype through its getters, so a different Event class
            // with the same id, context and payload counts as equal.
            if (o instanceof Event) {
                Event that = (Event) o;
                if (this.eventId == that.getId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        long h = this.eventId;
        // Folds the 64-bit id into an int: for id (1L<<32)|5 the high word 1 XORs with the low
        // word 5, giving 4.
        int h$ = (int) (h ^ h >>> 32);
        h$ = (h$ ^ 1000003) * 1000003 ^ this.transportContext.hashCode();
        h$ = h$ * 1000003 ^ this.event.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
