/*
 * Shows an edit-text preference dialog through the app's AlertDialogBuilder, and after it closes
 * refreshes the email summary of a GeneralFragment target. The fragment is the click listener for
 * both buttons, so button presses reach the base class's handling that decides positiveResult.
 */
package app.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogParams;

public class EditTextPreferenceDialog extends EditTextPreferenceDialogFragmentCompat {

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext());
		CharSequence title = this.getPreference().getDialogTitle();
		DialogParams params = builder.params;
		params.title = title;
		params.icon = this.getPreference().getDialogIcon();
		builder.setPositiveButton(this.getPreference().getPositiveButtonText(), this);
		builder.setNegativeButton(this.getPreference().getNegativeButtonText(), this);
		this.requireContext();
		// The view is bound before it is attached so its fields show the preference's current
		// value; with no view, the dialog shows the preference's plain message instead.
		View contentView = this.onCreateDialogView(requireContext());
		if (contentView != null) {
			this.onBindDialogView(contentView);
			params.view = contentView;
		} else {
			params.message = this.getPreference().getDialogMessage();
		}

		return builder.create();
	}

	@Override
	public final void onDialogClosed(boolean positiveResult) {
		// The superclass handles the entered text first, so the summary refresh below runs after
		// that handling.
		super.onDialogClosed(positiveResult);
		// Only acts when the target fragment is a GeneralFragment and the key is
		// "emailAddress".
		Fragment parentFragment = getTargetFragment();
		if (parentFragment instanceof GeneralFragment) {
			GeneralFragment defaultFragment = (GeneralFragment)parentFragment;

			if ("emailAddress".equals(this.getPreference().getKey())) {
				defaultFragment.updateEmailSummary();
				// The flag is cleared before the dialog is shown, so closing this dialog again
				// does not show the activated dialog a second time.
				if (defaultFragment.emailDialogEnablesProtection) {
					defaultFragment.emailDialogEnablesProtection = false;
					defaultFragment.showActivatedDialog();
				}
			}
		}
	}
}
