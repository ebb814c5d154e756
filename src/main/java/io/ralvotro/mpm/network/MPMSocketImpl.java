/*
 * Implements a SocketImpl that forwards each socket operation to the platform's PlainSocketImpl
 * through a Delegator, while building one HttpData record per exchange. The connect overloads set
 * the host name, start time and port-derived protocol, then start a fresh HttpData. The input and
 * output streams are wrapped in monitoring streams that share networkCallback and post STATUS_MSG
 * or PATH_MSG messages. Once HttpData reports complete, it is handed to CollectorManager and a new
 * record begins. A connect must run first: callbacks that arrive while httpData is null are
 * dropped.
 */
package io.ralvotro.mpm.network;

import android.os.Build;
import android.os.Message;

import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.NetworkCallback;
import io.ralvotro.core.http.NetworkOption;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

public class MPMSocketImpl extends SocketImpl {
    /**
     * STATUS_MSG and PATH_MSG are the msg.what values the callback handles. Any other value skips
     * the switch but still reaches the completeness check.
     */
    static public final int STATUS_MSG = 101;
    static public final int PATH_MSG = 102;

    /**
     * Every forwarded SocketImpl call in this class goes through this delegator. It is built once
     * in the constructor.
     */
    private Delegator delegator;
    private Delegator Ndelegator;

    private boolean http;
    private long startTime;

    /**
     * name and protocol stay "NA" until a bind or connect sets them. protocol changes only for
     * ports 80 and 443, so any other port keeps the previous value.
     */
    private String name = "NA";
    private String protocol = "NA";
    private String method;
    private HttpData httpData;

    private boolean readingDone = false;

    /**
     * This callback is passed to both monitoring streams, so status and path reports from either
     * side update the same httpData.
     */
    public NetworkCallback networkCallback;



    /**
     * Class.forName throws ClassNotFoundException if the named platform classes are absent, so
     * construction fails instead of producing a socket with no delegate.
     */
    public MPMSocketImpl() throws ClassNotFoundException, NullPointerException {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Socket impl Create");
        // if android os version lower then N, PlainSocketImpl does not extends AbstractPlainSocketImpl.

        if (Build.VERSION.SDK_INT < 24) {
            delegator = new Delegator(this, SocketImpl.class, "java.net.PlainSocketImpl");

        } else {
            // From API 24 on, both AbstractPlainSocketImpl and SocketImpl are given to the
            // Delegator alongside the PlainSocketImpl target name.
            delegator = new Delegator(this, Class.forName("java.net.AbstractPlainSocketImpl"),
                    Class.forName("java.net.SocketImpl"), "java.net.PlainSocketImpl");
        }

        networkCallback = new NetworkCallback() {
            @Override
            public void complete(Message msg) {
                if (httpData == null) {
                    return;
                }
                switch (msg.what) {
                    case STATUS_MSG:
                        HttpData d = (HttpData) msg.obj;

                        // The status is stored as a string by concatenation. The start time is the
                        // one captured at connect or at the last collection.
                        httpData.setStatus("" + d.getStatus());
                        httpData.setStartTime(startTime);
                        httpData.setEndTime(System.currentTimeMillis());
                        httpData.setHostName(name);

                        break;

                    case PATH_MSG:
                        d = (HttpData) msg.obj;

                        // The path and method come from the message's HttpData, which lets a
                        // separate report fill in the request side of the same record.
                        httpData.setPathName(d.getPathName());
                        httpData.setMethod(d.getMethod());

                        // Request parameters are copied only when NetworkOption.getParam() is
                        // true; otherwise the record keeps whatever params it already had.
                        if (NetworkOption.getParam()) {
                            httpData.setParams(d.getParams());
                        }

                        break;
                }

                // Runs after either message, so whichever of status or path arrives second
                // triggers collection. httpData is only assigned by a connect overload; a callback
                // before any connect is ignored.
                if(httpData.isComplete()) {
                    Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Network callback");

                    CollectorManager.getInstance().collect(new HttpResponseData(httpData));

                    // Resetting here means a later exchange on the same connection starts from an
                    // empty record. That record reuses the connection's protocol and takes its
                    // start time from the moment of collection.
                    httpData = new HttpData(protocol);
                    startTime = System.currentTimeMillis();
                }

            }
        };
    }

    /**
     * Port 443 gives "HTTPS" and port 80 gives "HTTP". A port such as 8080 leaves protocol
     * unchanged, so it stays "NA" or keeps an earlier value.
     */
    private void setProtocolFromPort(int port) {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Port : " + port);

        if (port == 80) {
            protocol = "HTTP";
        } else if(port == 443) {
            protocol = "HTTPS";
        }
    }

    public boolean isHttp()
    {
        return http;
    }

    public String getMethod()
    {
        return method;
    }

    /**
     * When the caught exception's cause is an IOException, that cause is rethrown. Any other
     * failure is logged and swallowed, so accept returns normally.
     */
    public void accept(SocketImpl s) throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "accept");
        try {
            delegator.invoke(s);
        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                e.printStackTrace();

            }
        }
    }

    /**
     * An IOException caught directly is rethrown. Any other failure, including a failed Integer
     * cast, falls through and returns 0.
     */
    public int available() throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "available");
        try {
            Object isAvailable = delegator.invoke();

            return (Integer) isAvailable;
        } catch(IOException ioe) {
            throw ioe;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * name is set before forwarding, so it is recorded even if bind fails. startTime is reset
     * whenever bind returns normally, which includes the case where a non-IOException failure was
     * swallowed.
     */
    public void bind(InetAddress host, int port) throws IOException
    {
        name = host.getHostName();
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Bind with : " + name);

        try {
            delegator.invoke(host, port);
        } catch(Exception e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                e.printStackTrace();
            }
        }
        startTime = System.currentTimeMillis();
    }

    /**
     * Close failures follow the same pattern: an IOException cause is rethrown and anything else
     * is only printed.
     */
    public void close() throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "close");

        try {
            delegator.invoke();
        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();

            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * delegateTo names the method and its parameter types explicitly, which selects the
     * connect(InetAddress, int) overload. Unlike accept, non-IOException failures are wrapped in
     * an IOException, so the caller always sees a failed connect.
     */
    public void connect(InetAddress host, int port) throws IOException
    {
        name = host.getHostName();

        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Inetconnect with : " + name);

        // getCanonicalHostName may perform a name-service lookup, so this logging can add network
        // delay before the connect.
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HOST INFO : " + host.toString());
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HostAddress : " + host.getHostAddress());
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "CanonicalHostName : " + host.getCanonicalHostName());
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HostName : " + host.getHostName());

        try {
            delegator.delegateTo("connect", InetAddress.class, int.class).invoke(host, port);
        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                throw new IOException(e);
            }
        }

        // Order matters here: the protocol must be derived from the port before HttpData is built
        // with it. httpData exists only after a successful connect, so callbacks before this point
        // are ignored.
        startTime = System.currentTimeMillis();
        setProtocolFromPort(port);
        httpData = new HttpData(protocol);
    }

    /**
     * The stream/datagram flag s is forwarded unchanged. Only a cause of type IOException escapes.
     */
    public void create(boolean s) throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "create(" + s + ")");

        try {
            delegator.invoke(s);
        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException)e.getCause();
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the forwarded call fails.
     */
    public FileDescriptor getFileDescriptor()
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getFileDescriptor");
        Object isFileDescriptor = null;

        try {
            isFileDescriptor = delegator.invoke();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return (FileDescriptor) isFileDescriptor;

    }

    /**
     * Returns null when the forwarded call fails.
     */
    public InetAddress getInetAddress()
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getInetAddress");
        Object isInetAddress = null;

        try {
            isInetAddress = delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return (InetAddress) isInetAddress;
    }

    /**
     * On a failure that is not an IOException, this returns is. That is null if the forwarded call
     * failed, or the unwrapped stream if only the wrapping failed.
     */
    public InputStream getInputStream() throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "get input stream");
        InputStream is = null;

        try {
            is = (InputStream) delegator.invoke();

            // The wrapper reports through networkCallback, which is how status and path data reach
            // httpData.
            return new SocketMonitoringInputStream(is, networkCallback);

        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                e.printStackTrace();
            }

        }
        return is;
    }

    /**
     * Returns -1 when the forwarded call or the Integer cast fails.
     */
    public int getLocalPort()
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getLocalPort");

        Object isLocalPort = null;

        try {
            isLocalPort = delegator.invoke();

            return (Integer) isLocalPort;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A SocketException cause is rethrown; any other failure returns null instead of the option
     * value.
     */
    public Object getOption(int optID) throws SocketException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getOption(" + optID + ")");
        Object isGetOption = null;
        try {
            isGetOption = delegator.invoke(optID);
        } catch (Exception e) {
            if(e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            } else {
                e.printStackTrace();
                return null;
            }
        }

        return isGetOption;

    }

    /**
     * On a non-IOException failure this returns null rather than a stream.
     */
    public OutputStream getOutputStream() throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "get output stream");

        try {
            OutputStream os = (OutputStream) delegator.invoke();

            // Both monitoring streams share one callback, so reports from either direction update
            // the same httpData.
            return new SocketMonitoringOutputStream(os, networkCallback);

        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Returns -1 when the forwarded call or the Integer cast fails.
     */
    public int getPort()
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "getPort");

        Object isPort = null;

        try {
            isPort = delegator.invoke();

            return (Integer) isPort;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same rethrow rule as accept, but without writing the stack trace to the Logger.
     */
    public void listen(int backlog) throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "listen");

        try {
            delegator.invoke(backlog);
        } catch(Exception e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * An IOException cause is rethrown; any other failure is printed and the urgent byte may not
     * be sent.
     */
    public void sendUrgentData(int data) throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "sendUrgentData");

        try {
            delegator.invoke(data);
        } catch(Exception e) {
            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * o must be non-null, because its toString is logged before forwarding. A SocketException
     * cause is rethrown; any other failure is swallowed.
     */
    public void setOption(int optID, Object o) throws SocketException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "setOption(" + optID + ", ");

        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", o.toString());

        try {
            delegator.invoke(optID, o);
        } catch(Exception e) {
            if(e.getCause() instanceof SocketException) {
                throw (SocketException) e.getCause();
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are only printed; no exception reaches the caller.
     */
    public void setPerformancePreferences(int arg0, int arg1, int arg2)
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "setPerformancePreferences");

        try {
            delegator.invoke(arg0, arg1, arg2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The input-side shutdown follows the same rule: only an IOException cause is rethrown.
     */
    public void shutdownInput()  throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "shutdownInput");

        try {
            delegator.invoke();
        } catch(Exception e) {
            if(e.getCause() instanceof IOException) {
                throw (IOException)e.getCause();
            } else {
                e.printStackTrace();
            }
        }

    }

    /**
     * The output-side shutdown follows the same rule: only an IOException cause is rethrown.
     */
    public void shutdownOutput() throws IOException
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "shutdownOutput");

        try {
            delegator.invoke();
        } catch(Exception e) {
            if(e.getCause() instanceof IOException) {
                throw (IOException)e.getCause();
            } else {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns false when the forwarded call or the Boolean cast fails.
     */
    public boolean supportsUrgentData()
    {
        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "supportsUrgentData");

        try {
            return (Boolean) delegator.invoke();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Unlike the other connect overloads, this one sets httpData before forwarding, so a failed
     * connect still replaces the record. startTime is updated only after success.
     */
    public void connect(SocketAddress address, int timeout) throws IOException
    {
        if (address instanceof InetSocketAddress) {

            InetSocketAddress host = (InetSocketAddress) address;

            name = host.getHostName();

            Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HOST INFO : " + host.toString());

            // For example, an InetSocketAddress on port 443 yields "HTTPS". Port 8080 keeps the
            // previous protocol.
            setProtocolFromPort(host.getPort());
            httpData = new HttpData(protocol);

        } else {
            Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "HOST INFO : " + address.toString());

            // A non-Inet address is named by its toString and treated as port 80, so its protocol
            // becomes "HTTP".
            name = address.toString();
            setProtocolFromPort(80);
            httpData = new HttpData(protocol);
        }

        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Socket connect with : " + name);

        try {
            // The address and timeout are forwarded unchanged. Non-IOException failures are
            // wrapped so the caller always gets an IOException.
            delegator.invoke(address, timeout);
        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                throw new IOException(e);
            }

        }

        startTime = System.currentTimeMillis();
    }

    /**
     * name is the raw host string, with no resolution done here. As with the InetAddress overload,
     * the protocol and httpData are set only after a successful forward.
     */
    public void connect(String host, int port) throws IOException {

        name = host;

        Logger.d("MPM", LogOption.Type.SOCKET, "SOCKET", "Host connect with : " + name);

        try {
            delegator.invoke(host, port);
        } catch(Exception e) {

            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.e("MPM", LogOption.Type.SOCKET, "MPMSocketImpl", writer.toString());

            if(e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            } else {
                throw new IOException(e);
            }
        }

        startTime = System.currentTimeMillis();
        setProtocolFromPort(port);
        httpData = new HttpData(protocol);
    }


}
