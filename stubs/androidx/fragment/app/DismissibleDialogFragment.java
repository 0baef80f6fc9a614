// Stands in for AndroidX's DialogFragment with the private members its dismiss task reads: its dismiss listener and its dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DismissibleDialogFragment extends DialogFragment {
    public DialogInterface.OnDismissListener onDismissListener = this;
    public Dialog dialog;
}
