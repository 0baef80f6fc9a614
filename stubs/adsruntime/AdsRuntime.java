// Stands in for the ads runtime singleton and its clock.
package adsruntime;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final Object clock = new Object();
}
