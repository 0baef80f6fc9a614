// Stands in for the shrunk name of AndroidX's ListPreferenceDialogFragmentCompat: S() builds the dialog, M() is the context.
package app.preference;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreferenceDialogFragmentCompat;

public class ListDialogFragment extends ListPreferenceDialogFragmentCompat {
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
}
