package app.inject.mirinex

import di.Provider

interface ComponentHolder {

  /**
   * Exposes the binder through a Provider rather than as a plain instance.
   */
  fun getComponent(): Provider<MiriNexSuccessRetryBinder>
}
