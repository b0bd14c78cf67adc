/*
 * Returns the provider's getUnconfined result typed as AppDispatchers, rejecting null through
 * Dagger's provides-method check.
 */
package app.dispatchers;

import app.dispatchers2.AppDispatchers;

import dagger.internal.Preconditions;

import inject.ProviderFactory;

public final class SessionProvider implements ProviderFactory {

	public static AppDispatchers get(DispatcherProvider dispatcherProvider) {
		return Preconditions.checkNotNullFromProvides(dispatcherProvider.getUnconfined());
	}
}
