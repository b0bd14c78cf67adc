/*
 * Delegates store creation to the provider singleton, rejecting a null result with
 * NullPointerException.
 */
package app.purchases.legalinformation;

import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore;

import dagger.internal.Preconditions;

public final class LegalInformationStoreFactory {

    /**
     * The same-named parameter class from another package must be fully qualified.
     */
    public static LegalInformationStore createLegalInformationStore(legalinformation.LegalInformationStoreFactory builder) {
        return Preconditions.checkNotNullFromProvides(LegalInformationStoreProvider.INSTANCE.createStore(builder));
    }
}
