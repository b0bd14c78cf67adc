/*
 * Provides the IO coroutine dispatcher from the dispatcher provider, rejecting a null result with
 * Dagger's provides-method null check.
 */
package app.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import inject.ProviderFactory;

public final class ReceiptProvider implements ProviderFactory {
	public static CoroutineDispatcher get(DispatcherProvider dispatcherProvider) {
		return Preconditions.checkNotNullFromProvides(dispatcherProvider.getIo());
	}
}
