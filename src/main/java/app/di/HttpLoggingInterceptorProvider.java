package app.di;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements td.iobyxmoadg_2 {
    /**
     * Hands the logger to the module unchanged; whatever the module returns is exposed as a plain
     * Interceptor.
     */
    public static Interceptor provide(NetworkModule module, HttpLoggingInterceptor.Logger logger) {
        return fd.zoijcleaow_2.wkgbmnqykc(module.provideLoggingInterceptor(logger));
    }
}
