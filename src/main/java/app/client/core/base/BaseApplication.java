/*
 * Keeps the running Application in a static field that onCreate fills, so code without a Context
 * can still reach one.
 */
package app.client.core.base;

import android.app.Application;

/** The application; its context outlives the screens, for toasts and the backend's address. */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
