// Stands in for the measurement session tracker: background state and session timer.
package app.flags;

import com.google.android.gms.internal.ads.SessionTimer;

public final class SessionTracker extends Component {
    public boolean inBackground;
    public final SessionTimer timer;

    public SessionTracker(ServiceScope scope) {
        super(scope);
        timer = new SessionTimer(new SessionJob(() -> scope.log.verbose.log("Session timed out")));
    }
}
