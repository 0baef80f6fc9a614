// Stands in for the ads SDK's rewarded-ad load callback: b() on load, a() on failure.
package e4;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(t3.k_2 error);
}
