package common;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.bloketech.lockwatch.R;

/** Mode 3: a help tip that shows its details in a dialog. */
public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    public final int mode;
    public final Fragment fragment;

    public PreferenceClickHandler(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Utilities.showDialog(fragment.requireActivity(), String.valueOf(preference.getTitle()),
                fragment.getString(R.string.tip_incorrect_code_details));
        return true;
    }
}
