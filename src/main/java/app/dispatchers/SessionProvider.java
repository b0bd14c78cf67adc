package app.dispatchers;

import app.dispatchers2.ThemeColors;

import checks.StoreFactory;

import di.Provider;

public final class SessionProvider implements Provider {

	/**
	 * Passes the provider's unconfined dispatcher through StoreFactory.provide.
	 */
	public static ThemeColors get(DispatcherProvider dispatcherProvider) {
		return StoreFactory.provide(dispatcherProvider.getUnconfined());
	}
}
