// Stands in for AppCompat's toolbar action bar: its window callback and its menu.
package app.actionbar;

import android.view.Menu;
import android.view.Window;

public final class ActionBarMenuHost {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ActionBarMenuHost(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
