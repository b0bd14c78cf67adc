/*
 * Has a single build method producing a Hilt ActivityRetainedComponent, with nothing bound
 * beforehand.
 */
package builder;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface ComponentBuilder {
  ActivityRetainedComponent build();
}
