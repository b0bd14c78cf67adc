/*
 * Builds a GiftCardService by forwarding the certificate API, the certificates mapper and the
 * certificate order mapper, in that order, to provideCertificateRepository. A null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class GiftCardServiceProvider implements ProviderFactory
{
    public static app.api2.GiftCardService provideGiftCardService(app.di.RepositoryModule instance, app.api.CertificateApi api, app.certificate.mapper.CertificatesMapper mapper, app.certificate.mapper.CertificateOrderMapper mapper2) {
        return Preconditions.checkNotNullFromProvides(instance.provideCertificateRepository(api, mapper, mapper2));
    }
}
