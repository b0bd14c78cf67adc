package app.career;

import career.CareerStoreFactory;

import checks.StoreFactory;

import di.Provider;

import ru.caldefen.domain.feature.career.store.CareerStore;

public final class CareerStoreProvider2 implements Provider {

	/**
	 * Delegates creation to CareerStoreProvider.INSTANCE and passes the factory through unchanged.
	 */
	public static CareerStore get(CareerStoreFactory factory) {
		return StoreFactory.provide(CareerStoreProvider.INSTANCE.createCareerStore(factory));
	}

}
