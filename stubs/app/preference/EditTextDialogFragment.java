// Stands in for the shrunk name of AndroidX's EditTextPreferenceDialogFragmentCompat: S() builds the dialog, M() is the context.
package app.preference;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;

public class EditTextDialogFragment extends EditTextPreferenceDialogFragmentCompat {
    public Dialog S() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return S();
    }

    public final Context M() {
        return requireContext();
    }

    public final View onCreateDialogView() {
        return onCreateDialogView(requireContext());
    }

    public final void setTargetFragment(Fragment fragment) {
        setTargetFragment(fragment, 0);
    }

    /** The target fragment; the flag only asked for a strict-mode report. */
    public final Fragment n(boolean report) {
        return getTargetFragment();
    }
}
