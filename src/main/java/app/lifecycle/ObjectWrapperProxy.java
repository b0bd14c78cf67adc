/*
 * Wraps a remote binder under the IObjectWrapper descriptor; created by Stub.fromBinder.
 */
package app.lifecycle;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.zza implements ObjectWrapper {
    ObjectWrapperProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
