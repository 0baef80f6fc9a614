// Stands in for the ads SDK's mediation listener bridge: w is the remote listener it forwards to.
package com.google.android.gms.internal.ads;

public class up0 implements f4.j_2 {
    public final Object w;

    public up0(jr remote) {
        this.w = remote;
    }
}
