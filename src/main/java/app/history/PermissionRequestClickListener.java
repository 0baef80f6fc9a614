package app.history;

import android.content.DialogInterface;

/** OK on a permission rationale: asks for the permissions under the request code. */
public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final GeneralFragment fragment;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequestClickListener(GeneralFragment fragment, String[] permissions, int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
