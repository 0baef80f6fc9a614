// Stands in for AndroidX's font request callback: keeps the typeface retrieved.
package e0;

import android.graphics.Typeface;

public class b_2 {
    public Typeface typeface;

    public void i(Typeface typeface) {
        this.typeface = typeface;
    }
}
