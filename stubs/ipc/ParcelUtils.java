// Stand-in for play-services-basement's parcel helper (com.google.android.gms.internal.common.zzc) under the name the dynamite/ copies call.
package ipc;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        com.google.android.gms.internal.common.zzc.zzf(parcel, value);
    }
}
