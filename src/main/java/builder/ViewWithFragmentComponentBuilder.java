/*
 * bindView takes the View and returns the builder, and build creates a Hilt
 * ViewWithFragmentComponent for a view tied to a fragment.
 */
package builder;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;

public interface ViewWithFragmentComponentBuilder {
  ViewWithFragmentComponentBuilder bindView(View view);

  ViewWithFragmentComponent build();
}
