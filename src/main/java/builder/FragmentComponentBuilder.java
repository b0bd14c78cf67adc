/*
 * bindFragment takes the Fragment and returns the builder, and build then creates a Hilt
 * FragmentComponent.
 */
package builder;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {
  FragmentComponentBuilder bindFragment(Fragment fragment);

  FragmentComponent build();
}
