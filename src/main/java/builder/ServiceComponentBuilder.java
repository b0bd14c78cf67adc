/*
 * bindService takes the Service and returns the builder, and build then creates the Hilt
 * ServiceComponent.
 */
package builder;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public interface ServiceComponentBuilder {
  ServiceComponentBuilder bindService(Service service);

  ServiceComponent build();
}
