/*
 * Client-side Binder proxy whose methods each marshal a wrapper, a string and further arguments
 * into a parcel, send it under a fixed transaction code, and unwrap the strong binder in the reply
 * as an IObjectWrapper. The order of the writes is the layout the remote side reads, so reordering
 * or adding a write breaks the call. Each reply parcel is recycled once its binder is read. Any
 * RemoteException from the call propagates to the caller.
 */
package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ModuleServiceClient extends zza {
    public ModuleServiceClient(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    public final IObjectWrapper loadModuleWithFlags(IObjectWrapper wrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        // The boolean is sent as an int: 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        Parcel obtain = zzB(7, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }

    public final IObjectWrapper createModuleContext(IObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel obtain = zzB(2, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }

    public final IObjectWrapper createModuleContextWithFallback(IObjectWrapper wrapper, String str, int i, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        // The second wrapper is written after the int, and this call uses transaction code 8
        // rather than 2.
        zzc.zze(parcel, extraWrapper);
        Parcel obtain = zzB(8, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }

    public final IObjectWrapper createModuleContextLegacy(IObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(i);
        Parcel obtain = zzB(4, parcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return asInterface;
    }
}
