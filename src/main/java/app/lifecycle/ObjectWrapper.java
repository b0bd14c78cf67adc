/*
 * Binder interface under the IObjectWrapper descriptor. fromBinder returns null for a null binder,
 * or the local object when queryLocalInterface finds an ObjectWrapper in this process, and
 * otherwise an ObjectWrapperProxy around the remote binder.
 */
package app.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
    public abstract static class Stub
    extends zzb
    implements ObjectWrapper {
        public static ObjectWrapper fromBinder(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper)iInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
