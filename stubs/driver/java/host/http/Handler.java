// Stand-in for the device's http URL connections: see host.https.Handler.
package host.http;

public class Handler extends host.https.Handler {
    public Handler() {
        super("http", 80);
    }
}
