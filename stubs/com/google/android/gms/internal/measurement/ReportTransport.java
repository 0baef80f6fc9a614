// Stands in for the upload request holder: w is its transport context.
package com.google.android.gms.internal.measurement;

public class ReportTransport {
    public final Object w;

    public ReportTransport(Object w) {
        this.w = w;
    }
}
