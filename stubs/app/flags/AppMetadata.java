// Stands in for the app metadata sent to the measurement service.
package app.flags;

public final class AppMetadata {
    public final String packageName;
    public final boolean background;

    public AppMetadata(String packageName, boolean background) {
        this.packageName = packageName;
        this.background = background;
    }
}
