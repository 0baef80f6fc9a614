package app.history;

import android.app.Dialog;
import android.view.View;

import app.dialog.AlertDialogBuilder;
import app.preference.ListDialogFragment;
import app.widget.AlertParams;

public class ListPreferenceDialog extends ListDialogFragment {

	@Override
	public final Dialog S() {
		AlertDialogBuilder builder = new AlertDialogBuilder(this.M());
		CharSequence title = this.getPreference().dialogTitle;
		AlertParams params = (AlertParams) builder.params;
		params.title = title;
		params.icon = this.getPreference().dialogIcon;
		builder.setPositiveButton(this.getPreference().positiveButtonText, this);
		builder.setNegativeButton(this.getPreference().negativeButtonText, this);
		this.M();
		View contentView = this.onCreateDialogView();
		if (contentView != null) {
			this.onBindDialogView(contentView);
			params.view = contentView;
		} else {
			params.message = this.getPreference().dialogMessage;
		}

		// Runs after the defaults are set, so anything it sets on the builder replaces them.
		this.onPrepareDialogBuilder(builder);

		return builder.create();
	}
}
