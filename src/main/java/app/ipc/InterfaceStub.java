package app.ipc;

/**
 * Binder base that checks the interface token and hands transactions to {@link #dispatchTransact}.
 */
public abstract class InterfaceStub extends android.os.Binder implements android.os.IInterface {
    /**
     * Constructs an empty binder object and registers the Descriptor of the interface for this binder.
     *
     * @param descriptor Interface descriptor
     */
    public InterfaceStub(String descriptor) {
        // Registering this object lets queryLocalInterface return it directly to callers in the
        // same process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this;
    }

    /**
     * Handles a transaction; returns false unless overridden.
     *
     * @param  code  Transaction code
     * @param  data  Input Parcel
     * @param  reply Result Parcel
     * @return       Result of the IPC
     */
    public boolean dispatchTransact(int code, android.os.Parcel data, android.os.Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions that Binder handles first, and
        // unhandled ones still fall through to dispatchTransact.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // User codes must carry this interface's token, and a mismatched descriptor throws
            // SecurityException before dispatch.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransact(code, data, reply);
    }
}
