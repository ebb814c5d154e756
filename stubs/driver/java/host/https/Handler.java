// Stand-in for the device's URL connections (https here, http in host.http): a device's
// HttpURLConnection sends a URL's spaces and non-ASCII characters percent-encoded as UTF-8, the
// JDK's sends them raw (which servers refuse). The connection itself stays the JDK's own. Named by
// -Djava.protocol.handler.pkgs=host in surefire's argLine.
package host.https;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

public class Handler extends URLStreamHandler {
    private final URLStreamHandler jdk;
    private final int port;

    public Handler() {
        this("https", 443);
    }

    protected Handler(String protocol, int port) {
        this.port = port;
        try {
            jdk = (URLStreamHandler) Class.forName("sun.net.www.protocol." + protocol + ".Handler").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected int getDefaultPort() {
        return port;
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return openConnection(u, null);
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        StringBuilder s = new StringBuilder();
        for (byte b : u.toExternalForm().getBytes(StandardCharsets.UTF_8)) {
            s.append(b > ' ' && b < 0x7f ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        URL url = new URL(null, s.toString(), jdk);
        return p == null ? url.openConnection() : url.openConnection(p);
    }
}
