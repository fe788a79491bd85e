/*
 * Gives callers a typed handle on a device-ID service reached through a binder. asInterface
 * chooses between an implementation in the same process and a Proxy that marshals calls. The
 * proxy's getDeviceId sends transaction 1 with the interface token and reads one string back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    abstract class Stub extends Binder implements IDeviceIdService {
        /**
         * A null binder yields null. A binder with no matching local object gets a new Proxy on
         * every call.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin == null || !(iin instanceof IDeviceIdService)) {
                return new Proxy(obj);
            }
            return (IDeviceIdService) iin;
        }

        public static class Proxy implements IDeviceIdService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result = "";
                try {
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    mRemote.transact(1, _data, _reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply
                    // before the string is read. Both parcels are recycled in finally on every
                    // exit.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
