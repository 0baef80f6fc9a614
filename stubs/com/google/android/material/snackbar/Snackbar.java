// Stands in for Material's Snackbar: a bar holding the content view, added to the parent while shown.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bloketech.lockwatch.R;

public class Snackbar {
    /** Theme attributes for the material snackbar layout. */
    public static final int[] A = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};
    public final ViewGroup i;
    public final AccessibilityManager z;
    public final SnackbarManagerCallback s;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        i = new FrameLayout(context);
        i.addView(content);
        z = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        s = new SnackbarManagerCallback() {
            @Override
            public void show() {
                // At the bottom of the parent, full width.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
                if (parent instanceof CoordinatorLayout) {
                    CoordinatorLayout.LayoutParams bottom = new CoordinatorLayout.LayoutParams(-1, -2);
                    bottom.gravity = Gravity.BOTTOM;
                    params = bottom;
                }
                parent.addView(i, params);
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(i);
                a0.i_2.q().onDismissed(this);
            }
        };
    }
}
