package app.billing;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was given (kind 2: the history gallery's close button). */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) target).dismiss();
    }
}
