// Stands in for the bottom sheet's settle task, posted on its view until the sheet settles.
package app.sheet;

import android.view.View;

import app.dispatch.TaggedRunnable;

public final class SheetSettler {
    public final View view;
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SheetSettler(View view, Object behavior, int targetState) {
        this.view = view;
        this.behavior = behavior;
        this.targetState = targetState;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            view.postOnAnimation(new TaggedRunnable(9, this));
        }
    }
}
