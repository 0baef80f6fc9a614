// Stands in for the shrunk name of AndroidX's WindowInsetsCompat: wraps the platform insets; types are WindowInsets.Type masks.
package app.insets;

import android.view.WindowInsets;

import app.graphics.InsetValues;

public final class InsetsSnapshot {
    public final WindowInsets insets;
    public final Impl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
        this.impl = new Impl();
    }

    public final class Impl {
        /** Insets of the given types whether or not those bars are shown. */
        public InsetValues rawInsetsForType(int types) {
            return new InsetValues(insets.getInsetsIgnoringVisibility(types));
        }

        public InsetValues insetsForType(int types) {
            return new InsetValues(insets.getInsets(types));
        }
    }
}
