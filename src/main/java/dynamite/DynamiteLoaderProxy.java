/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method writes its arguments
 * into a parcel from obtainParcel in a fixed order, sends it under its own transaction code, and
 * reads one strong binder back, wrapped as an IObjectWrapper. The argument order and codes must
 * match what the remote side reads, or the call misreads its data. Each method recycles the reply
 * after reading it, and none keeps state between calls.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends RemoteProxy {

    public DynamiteLoaderProxy(IBinder iBinder) {
        // The descriptor string given to RemoteProxy names the remote interface these calls are
        // aimed at.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper loadModuleWithContext(IObjectWrapper objectWrapper, String str, int version, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(version);
        ParcelUtils.writeInterface(parcel, objectWrapper2);
        // Transaction 8 carries two wrappers around the name and version, unlike code 2 below,
        // which sends only one.
        Parcel reply = this.transact(8, parcel);
        // Stub.asInterface returns null when the reply holds a null binder, so callers can receive
        // null.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read; it must not be used after
        // this.
        reply.recycle();
        return result;
    }

    public final IObjectWrapper getModuleVersion(IObjectWrapper objectWrapper, String str, int version) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(version);
        Parcel reply = this.transact(4, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleVersioned(IObjectWrapper objectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        // The boolean is sent as an int, 1 for true and 0 for false, followed by the long as eight
        // bytes.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        Parcel parcel2 = this.transact(7, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return result;
    }

    public final IObjectWrapper loadModule(IObjectWrapper objectWrapper, String str, int version) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeInterface(parcel, objectWrapper);
        parcel.writeString(str);
        parcel.writeInt(version);
        Parcel reply = this.transact(2, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
