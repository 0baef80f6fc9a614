// Stands in for the shrunk name of AndroidX's ComponentActivity: e(a) is its back press fallback.
package androidx.activity;

public class l_2 extends ComponentActivity {
    public static void e(l_2 activity) {
        activity.onBackPressed();
    }
}
