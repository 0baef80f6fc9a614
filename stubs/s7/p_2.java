// Stands in for Crashlytics' core: g is its controller.
package s7;

public class p_2 {
    public final CrashlyticsController g;

    public p_2(CrashlyticsController g) {
        this.g = g;
    }
}
