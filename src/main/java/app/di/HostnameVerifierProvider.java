package app.di;

import javax.net.ssl.HostnameVerifier;

public final class HostnameVerifierProvider implements td.iobyxmoadg_2 {
    /**
     * Takes no inputs besides the module, so the returned verifier depends only on NetworkModule.
     */
    public static HostnameVerifier provide(NetworkModule module) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideHostnameVerifier());
    }
}
