// Stands in for AppCompat's menu builder: maps the batch calls onto the served MenuBuilder.
package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class BatchedMenu extends MenuBuilder {
    public BatchedMenu(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
