/*
 * bindActivity takes the Activity and returns the builder for chaining, and build then yields the
 * Hilt ActivityComponent.
 */
package builder;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {
  ActivityComponentBuilder bindActivity(Activity activity);

  ActivityComponent build();
}
