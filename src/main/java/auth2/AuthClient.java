package auth2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the auth service; it binds by action name and wraps the returned binder as an
 * IAuthService proxy.
 */
public final class AuthClient extends GmsClient<IInterface> {
    private final Bundle extras;

    public AuthClient(Context context, Looper looper, ClientSettings clientSettings, AuthProxyOptions authOptionsProvider, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionListener) {
        // 16 is passed to the superclass constructor unchanged.
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionListener);
        Bundle extras2;
        // With no options provider the extras fall back to an empty Bundle, so getGetServiceRequestExtraArgs never
        // returns null.
        if (authOptionsProvider == null) {
            extras2 = new Bundle();
        } else {
            extras2 = authOptionsProvider.zza();
        }
        this.extras = extras2;
    }

    // sign-in is needed only when an account is set and the auth API has scopes
    @Override
    public final boolean requiresSignIn() {
        ClientSettings clientSettings = getClientSettings();
        return !TextUtils.isEmpty(clientSettings.getAccountName())
                && !clientSettings.getApplicableScopes(AuthProxy.API).isEmpty();
    }

    /**
     * Always returns true.
     */
    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    protected final String getStartServiceAction() {
        // Action string used to locate the auth service.
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return this.extras;
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must equal the descriptor used in createServiceInterface and AuthServiceProxy, or the local lookup
        // would miss.
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final int getMinApkVersion() {
        // Constant version value reported to the superclass.
        return 12451000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        AuthServiceProxy authServiceProxy;
        // A null binder yields a null interface rather than a proxy around nothing.
        if (iBinder == null) {
            authServiceProxy = null;
        } else {
            // reuse the local implementation when the service lives in this process
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            // The local object is reused only when it is already an AuthServiceProxy; anything
            // else gets a new proxy.
            if (queryLocalInterface instanceof AuthServiceProxy) {
                authServiceProxy = (AuthServiceProxy) queryLocalInterface;
            } else {
                authServiceProxy = new AuthServiceProxy(iBinder);
            }
        }
        return authServiceProxy;
    }
}
