package host;

import android.app.Activity;

/**
 * Holds the activity an activity component was built for.
 */
public final class ActivityHolder {

    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
