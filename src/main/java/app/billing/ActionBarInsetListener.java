/*
 * Fits MainActivity's top bar under the status bar. When insets arrive, it sets the view's height
 * to the theme's action bar size plus the status bar's top inset and pads the view's top by that
 * inset, keeping the other padding. The insets are returned unchanged.
 */
package app.billing;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import app.graphics.InsetValues;
import app.insets.InsetsListener;
import app.insets.InsetsSnapshot;
import app.uiutil.InsetsHandler;
import com.bloketech.lockwatch.MainActivity;

public final class ActionBarInsetListener implements InsetsHandler, InsetsListener {
    public final MainActivity activity;

    public ActionBarInsetListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        MainActivity mainActivity = this.activity;
        // Only the top edge of the status bar insets is used.
        InsetValues topInsets = insets.impl.rawInsetsForType(WindowInsets.Type.statusBars());
        TypedValue typedValue = new TypedValue();
        // If the theme does not resolve actionBarSize, the height is left as it is but the top
        // padding is still applied. For example, a 56dp bar at density 3 (168px) with a 72px inset
        // gives a 240px-tall view.
        if (mainActivity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(typedValue.data, mainActivity.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = complexToDimensionPixelSize + topInsets.top;
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(view.getPaddingLeft(), topInsets.top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
