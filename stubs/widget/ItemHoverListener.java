// Stands in for AppCompat's menu item hover listener.
package widget;

import android.view.MenuItem;

import menu.OptionsMenu;
import menu.OptionsMenuItem;

public interface ItemHoverListener {
    void onItemHoverEnter(OptionsMenu menu, OptionsMenuItem item);

    void onItemHoverExit(OptionsMenu menu, MenuItem item);
}
