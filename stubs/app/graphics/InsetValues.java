// Stands in for the shrunk name of AndroidX's Insets: the four edges in pixels.
package app.graphics;

public final class InsetValues {
    public final int left, top, right, bottom;

    public InsetValues(android.graphics.Insets insets) {
        left = insets.left;
        top = insets.top;
        right = insets.right;
        bottom = insets.bottom;
    }
}
