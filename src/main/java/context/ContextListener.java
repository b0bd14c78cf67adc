/*
 * Single callback receiving the Android Context whenever the current one changes.
 */
package context;

import android.content.Context;

public interface ContextListener {

    void onContextChanged(Context context);
}
