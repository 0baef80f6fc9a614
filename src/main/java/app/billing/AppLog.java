package app.billing;

import common.AppUtils;

/** The app's log as the billing and camera code names it; the log itself is AppUtils'. */
public final class AppLog extends AppUtils {
}
