// Stand-in for androidx.appcompat; Debian's aapt refuses its AAR.
package androidx.appcompat.app;

/**
 * Adds nothing to Activity, whereas the AndroidX AppCompatActivity extends FragmentActivity and
 * adds action bar and AppCompat theme support.
 */
public class AppCompatActivity extends android.app.Activity {
}
