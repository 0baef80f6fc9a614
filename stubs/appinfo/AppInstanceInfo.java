// Stands in for the shrunk holder that gives a page command its ViewPager2.
package appinfo;

public final class AppInstanceInfo {
    public final Object viewPager;

    public AppInstanceInfo(Object viewPager) {
        this.viewPager = viewPager;
    }
}
