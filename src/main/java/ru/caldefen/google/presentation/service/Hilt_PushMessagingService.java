/*
 * Injects dependencies into a Firebase push messaging service as it starts. onCreate calls inject
 * before the superclass runs. inject gets the component from a lazily built
 * ServiceComponentManager, casts it to ServiceInjector and passes it this service cast to
 * PushMessagingService. The manager is built at most once under a lock, and the injected flag
 * stops repeat injection.
 */
package ru.caldefen.google.presentation.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushMessagingService extends FirebaseMessagingService
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked read in componentManager sees a fully built manager once another
   * thread has published it.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injectMembers runs, so any later inject call skips injection.
   */
  private boolean injected = false;

  Hilt_PushMessagingService() {}

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ServiceInjector) generatedComponent()).injectMembers((PushMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Called only from componentManager under the lock, so an override runs at most once per
   * service.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second check stops two threads
    // that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate so the injected fields are already set when the superclass
    // start-up code runs.
    inject();
    super.onCreate();
  }
}
