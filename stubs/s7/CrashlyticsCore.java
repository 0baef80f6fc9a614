// Stands in for Crashlytics' core: g is its controller.
package s7;

public class CrashlyticsCore {
    public final CrashlyticsController g;

    public CrashlyticsCore(CrashlyticsController g) {
        this.g = g;
    }
}
