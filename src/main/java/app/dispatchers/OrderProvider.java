package app.dispatchers;

import app.coroutines.core.CoroutineScope;

import checks.StoreFactory;

import di.Provider;

public final class OrderProvider implements Provider {
	/**
	 * Passes the provider's default dispatcher through StoreFactory.provide.
	 */
	public static CoroutineScope get(DispatcherProvider dispatcherProvider) {
		return StoreFactory.provide(dispatcherProvider.getDefault());
	}
}
