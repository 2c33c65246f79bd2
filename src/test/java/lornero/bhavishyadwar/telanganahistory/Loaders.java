/*
 * Test helper that lets a screen's own thread finish and returns the intent it hands on to the
 * next screen.
 */
package lornero.bhavishyadwar.telanganahistory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Runs a loading screen and waits, in real time, for the screen its worker thread starts. */
final class Loaders {

    private Loaders() {
    }

    static Intent run(Class<? extends Activity> loader, Intent extras) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(loader, extras).setup().get();
        // Polls up to 200 rounds with 50 ms sleeps, about ten seconds in all. Idling the main
        // looper each round runs whatever the worker thread posted back, so the start request can
        // appear.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the loader started nothing");
    }
}
