// Stands in for the shrunk name of AndroidX's DialogFragment: q0 is its dismiss listener, y0 its dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DismissibleDialogFragment extends DialogFragment {
    public DialogInterface.OnDismissListener q0 = this;
    public Dialog y0;
}
