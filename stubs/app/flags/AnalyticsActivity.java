// Stands in for the measurement record of the current screen.
package app.flags;

public class AnalyticsActivity {
    public final long screenId;
    public final String screenName;
    public final String screenClass;

    public AnalyticsActivity(long screenId, String screenName, String screenClass) {
        this.screenId = screenId;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
