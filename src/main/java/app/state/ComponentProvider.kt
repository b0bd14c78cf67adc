package app.state

import javax.inject.Provider

/**
 * Returns a Provider of ProfileStore2 rather than a ProfileStore2 itself.
 */
interface ComponentProvider {
    fun provideComponent(): Provider<ProfileStore2>
}
