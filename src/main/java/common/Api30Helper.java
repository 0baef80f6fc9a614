package common;

import android.content.pm.PackageManager;

/** Calls that exist from API 30. */
public final class Api30Helper {
    /** The system's label for "Allow all the time". */
    public static CharSequence getBackgroundPermissionLabel(PackageManager pm) {
        return pm.getBackgroundPermissionOptionLabel();
    }
}
