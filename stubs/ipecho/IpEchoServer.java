// Stand-in for the IP-echo service behind loadServerIp: an HTTP server on 127.0.0.1 that answers
// the caller's address as {"ip": "..."} at its root and 404 elsewhere.
package ipecho;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpEchoServer {
    private static String url;

    // Starts the server once per process and gives its address.
    public static synchronized String url() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                if (!"/".equals(exchange.getRequestURI().getPath())) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                // The caller is always on loopback here, so the answer is a local address, not a
                // public one.
                byte[] body = ("{\"ip\":\"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return url;
    }
}
