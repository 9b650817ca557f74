package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import U4.a_2;
import U4.b_2;

/**
 * Same argument layout as the fallback call in ModuleServiceClient, sent under transaction code 2
 * or 3 instead of 8.
 */
public final class ModuleServiceClientLegacy extends zza {
    public ModuleServiceClientLegacy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final a_2 createModuleContextWithFallback(b_2 wrapper, String str, int i, b_2 extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, extraWrapper);
        Parcel obtain = zzB(2, parcel);
        a_2 asInterface = b_2.a(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }

    public final a_2 createModuleContextWithFallbackAlt(b_2 wrapper, String str, int i, b_2 extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, extraWrapper);
        // Only the transaction code differs from createModuleContextWithFallback. The argument
        // order must stay identical.
        Parcel obtain = zzB(3, parcel);
        a_2 asInterface = b_2.a(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }
}
