// Stand-in for play-services-basement's Binder proxy base (com.google.android.gms.internal.common.zza) under the names the dynamite/ copies call.
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy extends com.google.android.gms.internal.common.zza {

    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel obtainParcel() {
        return zza();
    }

    public final Parcel transact(int code, Parcel data) throws RemoteException {
        return zzB(code, data);
    }
}
