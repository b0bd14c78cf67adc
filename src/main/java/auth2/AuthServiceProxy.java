/*
 * Binder proxy that passes a fixed descriptor string to AuthBinderProxy for the given IBinder.
 */
package auth2;

import android.os.IBinder;

public final class AuthServiceProxy extends AuthBinderProxy {
    AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}
