// Stands in for the measurement session tracker: background state and session timer.
package app.flags;

import com.google.android.gms.internal.ads.x5_2;

public final class SessionTracker extends Component {
    public boolean inBackground;
    public final x5_2 timer;

    public SessionTracker(ServiceScope scope) {
        super(scope);
        timer = new x5_2(new SessionJob(() -> scope.log.verbose.log("Session timed out")));
    }
}
