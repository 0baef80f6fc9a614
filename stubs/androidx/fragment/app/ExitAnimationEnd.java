// Stands in for the end of a fragment view's exit animation: its container, view and completion callback.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class ExitAnimationEnd {
    public interface Callback {
        void onComplete();
    }

    public final ViewGroup container;
    public final View view;
    public final Callback callback;

    public ExitAnimationEnd(ViewGroup container, View view, Callback callback) {
        this.container = container;
        this.view = view;
        this.callback = callback;
    }
}
