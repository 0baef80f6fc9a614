package app.history;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.AlertDialogBuilder;
import app.preference.EditTextDialogFragment;
import app.dialog.DialogParams;

public class EditTextPreferenceDialog extends EditTextDialogFragment {

	@Override
	public final Dialog S() {
		AlertDialogBuilder builder = new AlertDialogBuilder(this.M());
		CharSequence title = this.getPreference().getDialogTitle();
		DialogParams params = builder.params;
		params.title = title;
		params.icon = this.getPreference().getDialogIcon();
		builder.setPositiveButton(this.getPreference().getPositiveButtonText(), this);
		builder.setNegativeButton(this.getPreference().getNegativeButtonText(), this);
		this.M();
		View contentView = this.onCreateDialogView();
		// A custom content view takes the place of the preference message.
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
		super.onDialogClosed(positiveResult);
		// Only acts when the fragment from n(true) is a GeneralFragment and the key is
		// "emailAddress".
		Fragment parentFragment = n(true);
		if (parentFragment instanceof GeneralFragment) {
			GeneralFragment defaultFragment = (GeneralFragment)parentFragment;

			if ("emailAddress".equals(this.getPreference().getKey())) {
				defaultFragment.updateEmailSummary();
				if (defaultFragment.emailDialogEnablesProtection) {
					// The flag is cleared before the dialog is shown, so the activation dialog
					// appears once per request.
					defaultFragment.emailDialogEnablesProtection = false;
					defaultFragment.showActivatedDialog();
				}
			}
		}
	}
}
