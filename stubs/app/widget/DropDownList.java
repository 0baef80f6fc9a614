// Stands in for AppCompat's drop-down list view: clickRunnable is its pending click animation.
package app.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable clickRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
