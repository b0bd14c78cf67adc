/*
 * Returns the provider's getDefault result as a CoroutineScope, checked for null the way Dagger
 * checks values from provides methods.
 */
package app.dispatchers;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import inject.ProviderFactory;

public final class OrderProvider implements ProviderFactory {
	public static CoroutineScope get(DispatcherProvider dispatcherProvider) {
		return Preconditions.checkNotNullFromProvides(dispatcherProvider.getDefault());
	}
}
