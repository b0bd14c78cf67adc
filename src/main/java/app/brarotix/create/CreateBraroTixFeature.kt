package app.brarotix.create

import di.Provider

/**
 * Hands out a provider, not an entry instance.
 */
public interface CreateBraroTixFeature {
    public fun entryProvider(): Provider<CreateBraroTixEntry>
}
