/*
 * Defines a Binder interface for six device-ID queries along with both ends of its transport. A
 * caller turns an IBinder into the interface with Stub.asInterface, which returns the object
 * itself when it lives in the same process and otherwise wraps it in a Proxy. Proxy writes the
 * interface token and any string argument into a Parcel, sends it under a transaction code, and
 * then reads back an exception header and the result. On the serving side, Stub.onTransact reads
 * the same fields in the same order and calls the abstract methods that a service implements. Both
 * sides must agree on the descriptor and codes, or calls are rejected or reach the wrong method.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends android.os.IInterface {
    public String getDeviceId() throws RemoteException;

    public String getAltDeviceId() throws RemoteException;

    public boolean isIdSupported() throws RemoteException;

    /**
     * The string is written into the request parcel unchanged, and a null is carried as a null
     * string.
     */
    public String getDeviceIdFor(String str) throws RemoteException;

    public String getAltDeviceIdFor(String str) throws RemoteException;

    public boolean isIdSupportedFor(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdInterface {
        /**
         * Every Proxy call writes this as the interface token, and enforceInterface checks it in
         * onTransact, so a peer built with a different value cannot complete any call.
         */
        public static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Codes are matched by number, not by declaration order: getAltDeviceIdFor is 4 and
         * getDeviceIdFor is 5. Proxy and onTransact must use the same constant for each method.
         */
        public static final int TRANSACTION_getAltDeviceId = 2;
        public static final int TRANSACTION_getAltDeviceIdFor = 4;
        public static final int TRANSACTION_getDeviceId = 1;
        public static final int TRANSACTION_getDeviceIdFor = 5;
        public static final int TRANSACTION_isIdSupported = 3;
        public static final int TRANSACTION_isIdSupportedFor = 6;

        /**
         * Returns null for a null binder. For a binder in the same process, queryLocalInterface
         * finds the Stub registered by the constructor, so calls skip parceling. A remote binder
         * yields null there and gets a new Proxy on each call.
         */
        public static DeviceIdInterface asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface localIInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((localIInterface != null) && (localIInterface instanceof DeviceIdInterface))
                return (DeviceIdInterface) localIInterface;
            return new Proxy(binder);
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface can hand it back directly
            // within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
                throws RemoteException {
            switch (paramInt1) {
                default:
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
                // Replies with the descriptor alone, with no interface check and no exception
                // header, unlike the method cases below.
                case 1598968902:
                    paramParcel2.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getDeviceId: {
                    // Reads the token that the proxy wrote first. A missing or different token
                    // throws before the implementation is called.
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    String result = getDeviceId();
                    // The exception header must come before the result, because Proxy calls
                    // readException before reading the value.
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_getAltDeviceId: {
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    String result = getAltDeviceId();
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_isIdSupported:
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    // Booleans travel as an int, 1 for true and 0 for false.
                    paramInt1 = isIdSupported() ? 1 : 0;
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(paramInt1);
                    return true;
                case TRANSACTION_getAltDeviceIdFor: {
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    // The argument is read after the token, in the same order that Proxy writes
                    // them.
                    String result = getAltDeviceIdFor(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_getDeviceIdFor: {
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    String result = getDeviceIdFor(paramParcel1.readString());
                    paramParcel2.writeNoException();
                    paramParcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_isIdSupportedFor:
                    paramParcel1.enforceInterface(DESCRIPTOR);
                    paramInt1 = isIdSupportedFor(paramParcel1.readString()) ? 1 : 0;
                    paramParcel2.writeNoException();
                    paramParcel2.writeInt(paramInt1);
                    return true;
            }
        }

        public static class Proxy implements DeviceIdInterface {
            /**
             * The binder that every call is sent to; asBinder returns it rather than the proxy.
             */
            public IBinder mRemote;

            public Proxy(IBinder paramIBinder) {
                this.mRemote = paramIBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not declared by the interface; returns the same descriptor that is written as the
             * token.
             */
            public String getInterfaceDescriptor() {
                return DeviceIdInterface.Stub.DESCRIPTOR;
            }

            public String getDeviceId() throws RemoteException {
                // Both parcels come from the shared pool and are returned in finally, even when
                // transact or readException throws.
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DeviceIdInterface.Stub.DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call, so the reply parcel is filled by
                    // the time transact returns.
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceId, localParcel1, localParcel2, 0);
                    // Rethrows an exception that the service reported, instead of reading a result
                    // from the reply.
                    localParcel2.readException();
                    String str = localParcel2.readString();
                    return str;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            public String getAltDeviceId() throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DeviceIdInterface.Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getAltDeviceId, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    String str = localParcel2.readString();
                    return str;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            public boolean isIdSupported() throws RemoteException {
                boolean bool = false;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DeviceIdInterface.Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_isIdSupported, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    // Any nonzero int counts as true, so the 1 or 0 written by onTransact maps
                    // back exactly.
                    int i = localParcel2.readInt();
                    if (i != 0)
                        bool = true;
                    return bool;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            public String getDeviceIdFor(String packageName) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DeviceIdInterface.Stub.DESCRIPTOR);
                    // The argument must follow the token, since onTransact checks the token before
                    // it reads the string.
                    localParcel1.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_getDeviceIdFor, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    packageName = localParcel2.readString();
                    return packageName;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            public String getAltDeviceIdFor(String packageName) throws RemoteException {
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DeviceIdInterface.Stub.DESCRIPTOR);
                    localParcel1.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_getAltDeviceIdFor, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    packageName = localParcel2.readString();
                    return packageName;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }

            public boolean isIdSupportedFor(String packageName) throws RemoteException {
                boolean bool = false;
                Parcel localParcel1 = Parcel.obtain();
                Parcel localParcel2 = Parcel.obtain();
                try {
                    localParcel1.writeInterfaceToken(DeviceIdInterface.Stub.DESCRIPTOR);
                    localParcel1.writeString(packageName);
                    this.mRemote.transact(Stub.TRANSACTION_isIdSupportedFor, localParcel1, localParcel2, 0);
                    localParcel2.readException();
                    int i = localParcel2.readInt();
                    if (i != 0)
                        bool = true;
                    return bool;
                } finally {
                    localParcel2.recycle();
                    localParcel1.recycle();
                }
            }
        }
    }
}
