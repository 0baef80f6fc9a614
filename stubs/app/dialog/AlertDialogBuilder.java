// Stands in for the shrunk name of AppCompat's AlertDialog.Builder: the served builder, taking the params written directly.
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.history.HistoryAdapter;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;
    AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new DialogParams(getContext());
    }

    /** A cancel button. */
    public AlertDialog.Builder setNegativeButton(DialogInterface.OnClickListener listener) {
        // An extra overload AppCompat's builder lacks; it labels the button with the platform's
        // cancel string.
        return setNegativeButton(android.R.string.cancel, listener);
    }

    /** A multiple-choice list; its adapter restores the checked items on each row. */
    @Override
    public AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        params.checkedItems = checkedItems;
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new HistoryAdapter(params, (ContextThemeWrapper) getContext(),
                android.R.layout.simple_list_item_multiple_choice, items, list));
        list.setOnItemClickListener((parent, view, position, id) -> {
            boolean checked = list.isItemChecked(position);
            if (checkedItems != null) checkedItems[position] = checked;
            // The listener gets the dialog from the last create(), or null when create() has not
            // run, unlike AppCompat, which always passes the shown dialog.
            if (listener != null) listener.onClick(dialog, position, checked);
        });
        params.view = list;
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.title != null) setTitle(params.title);
        if (params.message != null) setMessage(params.message);
        if (params.icon != null) setIcon(params.icon);
        if (params.view != null) setView(params.view);
        if (params.onCancelListener != null) setOnCancelListener(params.onCancelListener);
        return dialog = super.create();
    }
}
