// Stands in for Crashlytics' controller: the open session, its cut flag, report persistence and logged keys.
package s7;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsController {
    public String session;
    public SessionCut sessionCut;
    public final y7.ReportPersistence reports = new y7.ReportPersistence();
    public final Map<String, Boolean> keys = new LinkedHashMap<>();

    public String getCurrentSessionId() {
        return session;
    }

    public void setKey(String key, Boolean value) {
        keys.put(key, value);
    }
}
