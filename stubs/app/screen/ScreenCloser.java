// Stands in for a library task that finishes its activity when a close is still pending.
package app.screen;

import android.app.Activity;

public final class ScreenCloser {
    public final Activity activity;
    public boolean closePending;

    public ScreenCloser(Activity activity) {
        this.activity = activity;
    }
}
