/*
 * Starts the app from its launcher intent and prints the id name and text of each shown text view.
 * A system property named after a view's id fills an EditText or clicks any other view. AppTest
 * reuses launch and settle.
 */
package com.example.jdpannel;

import static org.robolectric.shadows.ShadowLooper.*;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The app's start (README), the host's part; not in the test run.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static Activity launch() throws Exception {
        // The launcher intent comes from the manifest, so launch follows whichever activity the
        // manifest marks.
        Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.jdpannel");
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity a = launch();
        show(a.findViewById(android.R.id.content));
        System.out.println("started: " + Shadows.shadowOf(a).getNextStartedActivity());
    }

    // runs what the app's threads post to the UI thread
    static void settle() throws Exception {
        // Polls up to 100 times at 100 ms, about ten seconds in all, until a background thread
        // queues work, then runs everything that is queued.
        for (int i = 0; i < 100 && shadowMainLooper().isIdle(); i++) Thread.sleep(100);
        idleMainLooper();
    }

    static void show(View v) throws Exception {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) show(((ViewGroup) v).getChildAt(i));
        if (!(v instanceof TextView) || !v.isShown()) return;
        TextView t = (TextView) v;
        String id = t.getResources().getResourceEntryName(t.getId()), given = System.getProperty(id);
        if (given != null && t instanceof EditText) t.setText(given);
        else if (given != null && t.performClick()) settle();
        System.out.println(id + ": " + t.getText());
    }
}
