/*
 * Binder proxy with two calls that send the same argument layout: a wrapper, a string, an int and
 * a second wrapper. They differ only in transaction code, 2 or 3, and each reads back a strong
 * binder as an IObjectWrapper and recycles the reply.
 */
package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ModuleServiceClientLegacy extends zza {
    public ModuleServiceClientLegacy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    public final IObjectWrapper createModuleContextWithFallback(IObjectWrapper wrapper, String str, int i, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, extraWrapper);
        Parcel obtain = zzB(2, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }

    public final IObjectWrapper createModuleContextWithFallbackAlt(IObjectWrapper wrapper, String str, int i, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        zzc.zze(parcel, extraWrapper);
        // Code 3 is the only difference from createModuleContextWithFallback, so the parcel layout
        // must stay the same in both methods.
        Parcel obtain = zzB(3, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }
}
