// Stands in for the ads SDK's runtime services; the exception reporter keeps reports locally.
package adruntime;

import java.util.ArrayList;
import java.util.List;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final Reporter exceptionReporter = new Reporter();

    public static final class Reporter {
        public final List<String> reported = new ArrayList<>();

        public void report(String where, Throwable th) {
            reported.add(where + ": " + th.getMessage());
        }
    }
}
