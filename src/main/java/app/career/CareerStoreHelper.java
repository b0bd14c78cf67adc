/*
 * Gets a CareerStore from the shared CareerStoreProvider instance and the given factory, and
 * throws Dagger's provides-method error rather than return null.
 */
package app.career;

import career.CareerStoreFactory;

import dagger.internal.Preconditions;


import ru.caldefen.domain.feature.career.store.CareerStore;

public final class CareerStoreHelper {

	public static CareerStore get(CareerStoreFactory factory) {
		return Preconditions.checkNotNullFromProvides(CareerStoreProvider.INSTANCE.createCareerStore(factory));
	}

}
