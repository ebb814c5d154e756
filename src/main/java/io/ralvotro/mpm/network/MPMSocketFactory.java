package io.ralvotro.mpm.network;

import java.io.IOException;
import java.net.SocketImpl;
import java.net.SocketImplFactory;

/**
 * Gives every new socket an MPMSocketImpl. Made only where the platform socket class can be
 * reached; elsewhere the constructor fails and sockets stay as they are.
 */
public class MPMSocketFactory implements SocketImplFactory {
    public MPMSocketFactory() throws IOException {
        try {
            // A trial instance makes a missing platform class fail here, once, as an IOException,
            // rather than on every new socket.
            new MPMSocketImpl();
        } catch (ClassNotFoundException | RuntimeException e) {
            throw new IOException("socket monitoring unavailable: " + e.getMessage(), e);
        }
    }

    @Override
    public SocketImpl createSocketImpl() {
        try {
            return new MPMSocketImpl();
        } catch (ClassNotFoundException e) {
            // Wrapped because createSocketImpl cannot throw checked exceptions. The constructor
            // already made one instance, so the class was found then.
            throw new IllegalStateException(e);
        }
    }
}
