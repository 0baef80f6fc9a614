// Stands in for Crashlytics' report sender: h is its upload request holder.
package z7;

import com.google.android.gms.internal.measurement.ReportTransport;

public class c_2 {
    public final ReportTransport h;

    public c_2(ReportTransport h) {
        this.h = h;
    }
}
