// Stands in for Crashlytics' controller: the open session, its cut flag, report persistence and logged keys.
package s7;

import java.util.LinkedHashMap;
import java.util.Map;

public class l_2 {
    public String session;
    public r_2 n;
    public final y7.c_2 m = new y7.c_2();
    public final Map<String, Boolean> keys = new LinkedHashMap<>();

    public String e() {
        return session;
    }

    public void c(String key, Boolean value) {
        keys.put(key, value);
    }
}
