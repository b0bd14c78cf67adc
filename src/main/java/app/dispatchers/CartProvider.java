package app.dispatchers;

import app.coroutines.core.CoroutineDispatcher;

import checks.StoreFactory;

import di.Provider;

public final class CartProvider implements Provider {

	/**
	 * Passes the provider's main dispatcher through StoreFactory.provide.
	 */
	public static CoroutineDispatcher get(DispatcherProvider dispatcherProvider) {
		return StoreFactory.provide(dispatcherProvider.getMain());
	}
}
