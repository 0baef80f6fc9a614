// Stands in for Crashlytics' controller: the open session, its cut flag, report persistence and logged keys.
package s7;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsController {
    public String session;
    public SessionCut n;
    public final y7.ReportPersistence m = new y7.ReportPersistence();
    public final Map<String, Boolean> keys = new LinkedHashMap<>();

    public String e() {
        return session;
    }

    public void c(String key, Boolean value) {
        keys.put(key, value);
    }
}
