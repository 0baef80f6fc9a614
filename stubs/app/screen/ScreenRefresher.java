// Stands in for a library task that redraws its view.
package app.screen;

import android.view.View;

public final class ScreenRefresher {
    public final View view;

    public ScreenRefresher(View view) {
        this.view = view;
    }

    public void refresh() {
        view.invalidate();
    }
}
