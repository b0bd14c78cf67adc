/*
 * bindView takes the View and returns the builder, and build creates a Hilt ViewComponent.
 */
package builder;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

public interface ViewComponentBuilder {
  ViewComponentBuilder bindView(View view);

  ViewComponent build();
}
