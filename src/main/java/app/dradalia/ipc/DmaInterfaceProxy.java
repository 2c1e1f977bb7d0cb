/*
 * Client-side Binder proxy that packs two event calls into parcels and sends them through the
 * remote binder. Each call writes the interface token, a leading zero int and its arguments in
 * order. It then transacts synchronously, rethrows any exception reported in the reply, and
 * returns the int that follows.
 */
package app.dradalia.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DmaInterfaceProxy implements DmaInterface {
    /**
     * Must be set before either call, because transact is invoked on it directly and a null value
     * throws NullPointerException.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final int sendLogEvent(String screenID, String eventID, long value, String extra) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
            data.writeInt(0);
            data.writeString(screenID);
            data.writeString(eventID);
            data.writeLong(value);
            data.writeString(extra);
            // Code 3 with flags 0 makes a blocking call, and the field order written above must
            // match the order the receiving side reads.
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            // Recycling in finally returns both pooled parcels even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final int sendSimpleEvent(String screenID, String eventID, String extra) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
            data.writeInt(0);
            data.writeString(screenID);
            data.writeString(eventID);
            data.writeString(extra);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
