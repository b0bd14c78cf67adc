package builder;

import androidx.lifecycle.pkzmftpjix_2;

import component.LifecycleComponent;

/**
 * Builds a LifecycleComponent once a lifecycle owner has been bound.
 */
public interface LifecycleComponentBuilder {
  LifecycleComponentBuilder bindLifecycleOwner(
      pkzmftpjix_2 lifecycleOwner);

  LifecycleComponent build();
}
