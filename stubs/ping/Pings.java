// Stands in for the ads SDK's ping reporter: pings are kept locally, in the order sent.
package ping;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class Pings {
    public final List<String> sent = new ArrayList<>();

    public static void send(Pings reporter, String action, Pair[] params) {
        StringBuilder sb = new StringBuilder(action);
        for (int i = 0; i < params.length; i++) {
            sb.append(i == 0 ? '?' : '&').append(params[i].first).append('=').append(params[i].second);
        }
        reporter.sent.add(sb.toString());
    }
}
