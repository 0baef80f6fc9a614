// Stands in for Material's BottomSheetBehavior: O is its drag helper, N its state, C(int) sets the state.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.drag.DragHelper;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public DragHelper O;
    public int N = 4;

    public void C(int state) {
        N = state;
    }
}
