// Stands in for Material's BottomSheetBehavior: its view drag helper, its state, and setState(int).
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.drag.DragHelper;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public DragHelper viewDragHelper;
    public int state = 4;

    public void setState(int state) {
        this.state = state;
    }
}
