/*
 * Provides the main coroutine dispatcher from the dispatcher provider, failing with Dagger's
 * null-from-provides error if it returns null.
 */
package app.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import inject.ProviderFactory;

public final class CartProvider implements ProviderFactory {

	public static CoroutineDispatcher get(DispatcherProvider dispatcherProvider) {
		return Preconditions.checkNotNullFromProvides(dispatcherProvider.getMain());
	}
}
