package app.history;

import android.app.Dialog;
import android.view.View;

import app.dialog.AlertDialogBuilder;
import app.preference.ListDialogFragment;
import app.dialog.DialogParams;

public class ListPreferenceDialog extends ListDialogFragment {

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
		if (contentView != null) {
			this.onBindDialogView(contentView);
			params.view = contentView;
		} else {
			params.message = this.getPreference().getDialogMessage();
		}

		// Runs after the defaults are set, so anything it sets on the builder replaces them.
		this.onPrepareDialogBuilder(builder);

		return builder.create();
	}
}
