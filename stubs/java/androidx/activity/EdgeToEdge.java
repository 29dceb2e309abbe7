// Stand-in for androidx.activity: Debian's aapt refuses its AAR.
package androidx.activity;

public class EdgeToEdge {

    public static void enable(android.app.Activity activity) {
        // Only stops the window fitting the system bars; the AndroidX enable also makes the status
        // and navigation bars transparent and sets their icon colours.
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
