/*
 * Base for binder proxies: it holds the IBinder and descriptor string passed in by a subclass, and
 * asBinder returns that same binder.
 */
package auth2;

import android.os.IBinder;
import android.os.IInterface;

public class AuthBinderProxy implements IInterface {

    private final IBinder iBinder;
    private final String interfaceDescriptor;

    protected AuthBinderProxy(IBinder iBinder, String str) {
        this.iBinder = iBinder;
        this.interfaceDescriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.iBinder;
    }

}
