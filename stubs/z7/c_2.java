// Stands in for Crashlytics' report sender: h is its upload request holder.
package z7;

import com.google.android.gms.internal.measurement.fe;

public class c_2 {
    public final fe h;

    public c_2(fe h) {
        this.h = h;
    }
}
