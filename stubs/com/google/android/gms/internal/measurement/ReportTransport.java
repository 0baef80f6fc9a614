// Stands in for the transport crash reports are sent through: context is its transport context.
package com.google.android.gms.internal.measurement;

public class ReportTransport {
    public final Object context;

    public ReportTransport(Object context) {
        this.context = context;
    }
}
