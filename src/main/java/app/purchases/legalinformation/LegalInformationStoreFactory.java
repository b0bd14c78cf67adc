package app.purchases.legalinformation;

import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore;

import di.Provider;
import factory.StoreFactory;

public final class LegalInformationStoreFactory implements Provider {

    /**
     * The parameter type is the fully qualified factory from another package, distinct from this
     * class of the same name.
     */
    public static LegalInformationStore createLegalInformationStore(legalinformation.LegalInformationStoreFactory builder) {
        return StoreFactory.create(LegalInformationModule.INSTANCE.provideStore(builder));
    }
}
