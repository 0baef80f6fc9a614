package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Minimal copy (owned by the main-screen helper): the members the delete confirmation calls. */
public class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public void setTitle(int titleId) {
        params.title = params.context.getText(titleId);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
    }

    /** A cancel button that runs the listener, if any, and closes the dialog. */
    public void setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negativeListener = listener;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(params.context).setTitle(params.title).setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(android.R.string.cancel, params.negativeListener).show();
    }
}
