// Stands in for the ads SDK's mediation interstitial listener.
package f4;

public interface j_2 {
}
