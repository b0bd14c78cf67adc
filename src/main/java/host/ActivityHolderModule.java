package host;

import android.app.Activity;

/**
 * Provides the holder of the activity component's activity.
 */
public final class ActivityHolderModule {

    public static ActivityHolder provideActivityHolder(Activity activity) {
        return new ActivityHolder(activity);
    }
}
