/*
 * Exposes a provider of the screen's binder as the feature's entry point.
 */
package app.brarotix.create

import javax.inject.Provider

public interface CreateBraroTixFeature {
    public fun entryProvider(): Provider<CreateBraroTixBinder>
}
