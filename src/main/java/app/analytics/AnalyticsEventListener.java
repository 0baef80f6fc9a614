package app.analytics;

import android.os.Bundle;

/** Receives analytics events. */
public interface AnalyticsEventListener {
  /**
   * Receives an event.
   *
   * @param data the event data
   */
  void onEvent(Bundle data);
}
