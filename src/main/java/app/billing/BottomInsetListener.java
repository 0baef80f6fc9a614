/*
 * Pads a view's bottom by the navigation bar inset plus a fixed extra amount, keeps its other
 * padding and returns the insets unchanged.
 */
package app.billing;

import android.view.View;
import android.view.WindowInsets;

import app.graphics.InsetValues;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;

public final class BottomInsetListener implements InsetsListener {
    public final int extraBottomPadding;

    public BottomInsetListener(int extraBottomPadding) {
        this.extraBottomPadding = extraBottomPadding;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        InsetValues bottomInsets = insets.impl.insetsForType(WindowInsets.Type.navigationBars());
        // The bottom padding is replaced, not added to, so repeated inset passes do not build up.
        // For example, a 48px bar with an extra 16 gives 64px.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInsets.bottom + this.extraBottomPadding);
        return insets;
    }
}
