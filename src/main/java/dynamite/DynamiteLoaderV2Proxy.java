/*
 * Binder proxy for the IDynamiteLoaderV2 interface, with two calls that send the same layout of
 * wrapper, name string, int and second wrapper. They differ only in transaction code, 2 versus 3,
 * and each returns the reply's strong binder wrapped as an IObjectWrapper before recycling the
 * reply.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderV2Proxy extends RemoteProxy {

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper objectWrapper, String str, int version, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(version);
        ParcelUtils.writeInterface(parcel, objectWrapper2);
        // Codes belong to each interface, so code 2 here is a different call from code 2 in the
        // first loader proxy.
        Parcel reply = this.transact(2, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleWithContextV2(IObjectWrapper objectWrapper, String str, int version, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(version);
        ParcelUtils.writeInterface(parcel, objectWrapper2);
        Parcel reply = this.transact(3, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
