package app.history;

import android.content.DialogInterface;

/** A cancelled GeneralFragment dialog acts as its negative button: 0 device admin, 1 background location, 2 the Runnable. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogClickListener.act(kind == 0 ? 1 : kind == 1 ? 3 : 4, target);
    }
}
