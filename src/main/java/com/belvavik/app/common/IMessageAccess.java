/*
 * 与 aidl 工具由 IMessageAccess.aidl 生成的代码相同的接口：消息服务（MessageAccessService）的跨进程访问接口
 */
package com.belvavik.app.common;

/**
 * Declares the four calls a client can make to the message service across processes: login,
 * logout, accept and send. The serving side must extend the abstract Stub, and a remote caller
 * gets a Proxy from Stub.asInterface.
 */
public interface IMessageAccess extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.belvavik.app.common.IMessageAccess {
        /**
         * Interface token that every Proxy call writes first and every onTransact case checks with
         * enforceInterface. It is also the key under which the constructor registers the stub, so
         * both ends must use the identical string.
         */
        private static final java.lang.String DESCRIPTOR = "com.belvavik.app.common.IMessageAccess";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // hand back the stub itself when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.belvavik.app.common.IMessageAccess interface,
         * generating a proxy if needed.
         */
        public static com.belvavik.app.common.IMessageAccess asInterface(android.os.IBinder obj) {
            // A null binder yields null, so callers must check the result before using it.
            if ((obj == null)) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, and returning it
            // directly turns every call into a plain Java call with no parceling. Any other binder
            // is wrapped in a Proxy that marshals each call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.belvavik.app.common.IMessageAccess))) {
                return ((com.belvavik.app.common.IMessageAccess) iin);
            }
            return new com.belvavik.app.common.IMessageAccess.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case must read arguments in the same order and with the same types as the
            // matching Proxy method writes them; otherwise values land in the wrong parameters.
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR and needs no token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_login: {
                    // enforceInterface consumes the token written by the proxy and throws
                    // SecurityException when it differs from DESCRIPTOR, before any argument is
                    // read.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    java.lang.String _arg2 = data.readString();
                    java.lang.String _arg3 = data.readString();
                    java.lang.String _arg4 = data.readString();
                    java.lang.String _arg5 = data.readString();
                    boolean _result = this.login(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // The no-exception marker must precede the result, because Proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    // True is sent as 1 and false as 0; Proxy maps any non-zero int back to true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_logout: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    this.logout(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_accept: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.accept();
                    reply.writeNoException();
                    // A null result is carried through: writeString encodes it and the proxy's
                    // readString returns null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0 = data.readString();
                    java.lang.String _arg1 = data.readString();
                    java.lang.String _arg2 = data.readString();
                    // The fourth argument is an int, read after the three strings, matching the
                    // write order in Proxy.send.
                    int _arg3 = data.readInt();
                    boolean _result = this.send(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Codes not listed here fall to Binder's own handling, which returns false for
                    // codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.belvavik.app.common.IMessageAccess {
            /**
             * Binder of the remote service; every proxy call goes through its transact.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean login(java.lang.String userId, java.lang.String userToken, java.lang.String deviceToken, java.lang.String deviceBrand, java.lang.String host, java.lang.String port) throws android.os.RemoteException {
                // Both parcels come from the shared pool and go back in the finally block even
                // when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(userToken);
                    _data.writeString(deviceToken);
                    _data.writeString(deviceBrand);
                    _data.writeString(host);
                    _data.writeString(port);
                    // Flag 0 makes the call synchronous: the thread blocks until the service has
                    // filled _reply.
                    mRemote.transact(Stub.TRANSACTION_login, _data, _reply, 0);
                    // Rethrows here any exception the service wrote into the reply, before the
                    // result is read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void logout(java.lang.String activityName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(activityName);
                    mRemote.transact(Stub.TRANSACTION_logout, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String accept() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_accept, _data, _reply, 0);
                    _reply.readException();
                    // Can yield null, because onTransact passes a null result through unchanged.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean send(java.lang.String me, java.lang.String receiver, java.lang.String message, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(me);
                    _data.writeString(receiver);
                    _data.writeString(message);
                    // type is written last, after the three strings, exactly as the
                    // TRANSACTION_send case reads it.
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Call codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Proxy sends
         * these same constants and onTransact switches on them, so each new call needs its own
         * distinct value.
         */
        static final int TRANSACTION_login = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_logout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_accept = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    /** 登录im并开始接收消息 */
    public boolean login(java.lang.String userId, java.lang.String userToken, java.lang.String deviceToken, java.lang.String deviceBrand, java.lang.String host, java.lang.String port) throws android.os.RemoteException;

    /** 注销im */
    public void logout(java.lang.String activityName) throws android.os.RemoteException;

    /** 取一条接收到的消息的JSON，没有时返回null */
    public java.lang.String accept() throws android.os.RemoteException;

    /** 发送消息，type 1为个人消息，2、3、4为群消息 */
    public boolean send(java.lang.String me, java.lang.String receiver, java.lang.String message, int type) throws android.os.RemoteException;
}
