// Stands in for the ads SDK's full-screen content callback: c() when the ad is closed.
package t3;

public abstract class t_2 {
    public void c() {
    }
}
