package app.state

import javax.inject.Provider

/**
 * Returns a Provider of ProfileBinder rather than a ProfileBinder itself.
 */
interface ComponentProvider {
    fun provideComponent(): Provider<ProfileBinder>
}
