/* Stand-in for the channel service's AIDL interface IChannelInfoService, in the form AIDL generates:
   a local Stub, and a binder Proxy that calls getChannelInfo across processes. */
package com.channel.remote.aidl.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IChannelInfoService extends IInterface {
    String getChannelInfo() throws RemoteException;

    abstract class Stub extends Binder implements IChannelInfoService {
        private static final String DESCRIPTOR = "com.channel.remote.aidl.service.IChannelInfoService";
        static final int TRANSACTION_getChannelInfo = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IChannelInfoService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IChannelInfoService ? (IChannelInfoService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_getChannelInfo) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            String result = getChannelInfo();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        private static class Proxy implements IChannelInfoService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getChannelInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getChannelInfo, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
