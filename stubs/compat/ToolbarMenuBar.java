// Stands in for AppCompat's toolbar action bar: its decor toolbar and window callback.
package compat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuBar {
    public final Decor decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new Decor(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class Decor {
        public final Toolbar toolbar;

        Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
