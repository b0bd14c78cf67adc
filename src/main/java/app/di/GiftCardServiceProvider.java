package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class GiftCardServiceProvider implements Provider
{
    /**
     * The API, the certificates mapper and then the order mapper are forwarded in that order. The
     * two mapper types are distinct, so the order is enforced at compile time.
     */
    public static app.api2.GiftCardService provideGiftCardService(app.di.RepositoryModule instance, app.api.CertificateApi api, app.certificate.mapper.CertificatesMapper mapper, app.certificate.mapper.CertificateOrderMapper mapper2) {
        return StoreFactory.create(instance.provideCertificateRepository(api, mapper, mapper2));
    }
}
