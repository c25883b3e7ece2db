/*
 * Changes the status bar's appearance for a given activity.
 */
package app.framework.ui.statusbar;

import android.app.Activity;
import android.view.View;

/** Status-bar look. */
public class StatusBarUtils {
    /** Dark status-bar icons, for screens with a light top. */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag into the current value, so other system-UI flags on the decor view stay
        // set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
