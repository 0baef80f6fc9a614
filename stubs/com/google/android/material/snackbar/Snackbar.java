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
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};
    public final ViewGroup view;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManagerCallback managerCallback;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new SnackbarManagerCallback() {
            // Adds the bar at once with no slide-in, unlike Material, which may animate it in.
            @Override
            public void show() {
                // At the bottom of the parent, full width.
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
                if (parent instanceof CoordinatorLayout) {
                    CoordinatorLayout.LayoutParams bottom = new CoordinatorLayout.LayoutParams(-1, -2);
                    bottom.gravity = Gravity.BOTTOM;
                    params = bottom;
                }
                parent.addView(view, params);
            }

            // The event is ignored here, unlike Material, which hands it on to its dismiss
            // callbacks.
            @Override
            public void dismiss(int event) {
                parent.removeView(view);
                a0.i_2.getInstance().onDismissed(this);
            }
        };
    }
}
