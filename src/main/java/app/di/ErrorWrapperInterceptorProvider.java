package app.di;

import app.sync.AuthCallback;
import okhttp3.Interceptor;

public final class ErrorWrapperInterceptorProvider implements td.iobyxmoadg_2 {
    /**
     * The same AuthCallback type is shared with the auth, storage and version-check providers in
     * this package.
     */
    public static Interceptor provide(NetworkModule module, AuthCallback callback) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideErrorWrapperInterceptor(callback));
    }
}
