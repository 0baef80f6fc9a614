package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

/** Minimal copy (owned by the main-screen helper): the dialog's content as the builder collects it. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public boolean[] checkedItems;

    public DialogParams(Context context) {
        this.context = context;
    }
}
