/*
 * bindLifecycleOwner takes a SavedStateHandle and returns the builder, and build then creates the
 * Hilt ViewModelComponent.
 */
package builder;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

public interface LifecycleComponentBuilder {
  LifecycleComponentBuilder bindLifecycleOwner(
      SavedStateHandle lifecycleOwner);

  ViewModelComponent build();
}
