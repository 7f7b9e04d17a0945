package persistence;

import telemetry.Clock;
import telemetry.DroppedEvent;

/**
 * Records diagnostic metrics and triggers a flush of logs.
 */
public interface EventSink {

  /** Triggers a flush of the stored logs. */
  void flush();

  /** Returns the clock. */
  Clock getClock();

  /** Records the number of events dropped for the given reason. */
  void recordDiagnostic(
      long numberOfDroppedEvents, DroppedEvent.Reason reason, String transportContextName);
}
