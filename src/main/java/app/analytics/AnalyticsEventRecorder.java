package app.analytics;

import android.os.Bundle;

/** Records analytics events together with a name. */
public interface AnalyticsEventRecorder {
  /**
   * Records an event.
   *
   * @param data the event data
   * @param name the event name
   */
  void recordEvent(Bundle data, String name);
}
