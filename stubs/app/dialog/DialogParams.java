// Stands in for the shrunk name of AppCompat's AlertController.AlertParams: the values the app writes before the dialog is built.
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public View view;
    public DialogInterface.OnCancelListener onCancelListener;
    public boolean[] checkedItems;

    public DialogParams(Context context) {
        this.context = context;
    }
}
