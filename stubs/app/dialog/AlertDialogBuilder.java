// Stands in for the shrunk name of AppCompat's AlertDialog.Builder: the served builder, taking the params written directly.
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new DialogParams(getContext());
    }

    /** A cancel button. */
    public AlertDialog.Builder setNegativeButton(DialogInterface.OnClickListener listener) {
        return setNegativeButton(android.R.string.cancel, listener);
    }

    @Override
    public AlertDialog create() {
        if (params.title != null) setTitle(params.title);
        if (params.message != null) setMessage(params.message);
        if (params.icon != null) setIcon(params.icon);
        if (params.view != null) setView(params.view);
        if (params.onCancelListener != null) setOnCancelListener(params.onCancelListener);
        return super.create();
    }
}
