// Stands in for the shrunk name of AndroidX's OnApplyWindowInsetsListener.
package app.insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);

    /** Routes the view's platform insets through the listener (as ViewCompat.setOnApplyWindowInsetsListener). */
    static void attach(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, w) -> listener.onApplyInsets(v, new InsetsSnapshot(w)).insets);
    }
}
