// Stands in for AndroidX's list auto-scroll helper: the state its scroll task reads.
package app.scroll;

import android.widget.ListView;

import app.widget.DropDownList;

public final class AutoScroller {
    public final DropDownList targetView;
    public final ListView targetList;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(DropDownList targetView) {
        this.targetView = targetView;
        this.targetList = targetView;
    }

    public boolean shouldAnimate() {
        return ramp.speed != 0 && targetList.canScrollList(ramp.speed > 0 ? 1 : -1);
    }
}
