// Stands in for the shrunk name of AndroidX's ContextCompat.checkSelfPermission.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Permissions {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
