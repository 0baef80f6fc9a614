// Stands in for Crashlytics' report sender: h is its upload request holder.
package z7;

import com.google.android.gms.internal.measurement.fe;

public class ReportQueue {
    public final fe h;

    public ReportQueue(fe h) {
        this.h = h;
    }
}
