/*
 * Starts the backend at the app's base URL and waits, on the main looper, for asynchronous answers
 * to land.
 */
package app.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.my.yykd.R;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test support: the backend stand-in on the app's base URL, and waiting for its answers. */
public final class Backend {
    /** Starts the backend afresh from its data file. */
    public static void start() throws Exception {
        // The URL comes from the app's own resources, so the app's requests reach exactly this
        // server.
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /** Runs the main looper until condition holds; answers arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Idling runs main-thread callbacks, where answers are applied; the condition is then
            // checked, polling every 10 ms for up to 10 s before failing.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
