// Stands in for AppCompat's cascading menu popup: its hover handler and the menus it shows.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public final class CascadingPopup {
    public final Handler hoverHandler;
    public final ArrayList shownMenus = new ArrayList();

    public CascadingPopup(Handler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }
}
