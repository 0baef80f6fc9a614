/*
 * Builds a list preference dialog through the app's AlertDialogBuilder, filling in the
 * preference's title, icon and button texts, and either a bound content view or its message.
 */
package app.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreferenceDialogFragmentCompat;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogParams;

public class ListPreferenceDialog extends ListPreferenceDialogFragmentCompat {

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
		View contentView = this.onCreateDialogView(requireContext());
		if (contentView != null) {
			this.onBindDialogView(contentView);
			params.view = contentView;
		} else {
			params.message = this.getPreference().getDialogMessage();
		}

		// Called last so the base class adds the list entries and choice handling on top of the
		// fields set above, after both buttons have been assigned.
		this.onPrepareDialogBuilder(builder);

		return builder.create();
	}
}
