// Stands in for Material's snackbar record: its duration and its callback.
package com.google.android.material.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<SnackbarManagerCallback> a;
    public int b;

    public SnackbarRecord(int duration, SnackbarManagerCallback callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
