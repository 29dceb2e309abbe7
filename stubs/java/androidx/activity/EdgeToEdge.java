// Stand-in for androidx.activity: Debian's aapt refuses its AAR.
package androidx.activity;

public class EdgeToEdge {

    // the window draws behind the system bars
    public static void enable(android.app.Activity activity) {
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
