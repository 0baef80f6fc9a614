// Stands in for the shrunk end of a fragment view's exit animation: container b, view c, callback d.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class ExitAnimationEnd {
    public interface D {
        void d();
    }

    public final ViewGroup b;
    public final View c;
    public final D d;

    public ExitAnimationEnd(ViewGroup b, View c, D d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
