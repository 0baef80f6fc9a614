// Stands in for Material's snackbar-manager callback: shows or dismisses one snackbar.
package com.google.android.material.snackbar;

public interface SnackbarManagerCallback {
    void show();

    void dismiss(int event);
}
