package ru.ralvitor.rtcore.bluetooth.device;

// Gives the connection retry chain access to the connection state and to connect()
public final class ConnectionHandle {
    public final BtConnection connection;

    public ConnectionHandle(BtConnection connection) {
        this.connection = connection;
    }

    public final boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * connect() is private in BtConnection, so it is reached through the static connectFrom.
     */
    public final void connect() {
        BtConnection.connectFrom(connection);
    }
}
