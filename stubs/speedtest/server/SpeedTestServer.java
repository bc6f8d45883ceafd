// Stand-in for the remote speed-test servers (no network): a loopback HTTPS server on 127.0.0.1
// serving, in speedtest.TestState's format, the client position and a list of several servers at
// different places, each pointing back at this server (GET /speedtest/servers); download payloads
// of the size asked for (GET /speedtest/download?bytes=N); an upload sink that reads all it is sent
// (POST /speedtest/upload). HTTPS because the app turns the servers' addresses into https ones;
// its self-signed certificate (made by the JDK's keytool) is trusted through sslContext().
package speedtest.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SpeedTestServer {
    /** The client's position: Paris. */
    private static final String CLIENT = "48.8566\t2.3522";
    /** city, lat, lon, country, cc, name; the nearest to the client first. */
    private static final String[][] SERVERS = {
            {"Paris", "48.8534", "2.3488", "France", "FR", "Loopback Paris"},
            {"London", "51.5074", "-0.1278", "United Kingdom", "GB", "Loopback London"},
            {"Berlin", "52.5200", "13.4050", "Germany", "DE", "Loopback Berlin"},
            {"New York", "40.7128", "-74.0060", "United States", "US", "Loopback New York"},
    };

    /** Made once a process: keytool takes a second or so. */
    private static SSLContext sslContext;
    private HttpsServer server;

    public void start() throws Exception {
        if (sslContext == null) {
            sslContext = selfSigned();
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/speedtest/servers", exchange -> reply(exchange, list().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/speedtest/download", exchange ->
                reply(exchange, new byte[Integer.parseInt(exchange.getRequestURI().getQuery().substring("bytes=".length()))]));
        server.createContext("/speedtest/upload", exchange -> {
            long size;
            try (InputStream in = exchange.getRequestBody()) {
                size = in.transferTo(OutputStream.nullOutputStream());
            }
            reply(exchange, ("size=" + size).getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** host:port of this server. */
    public String hostPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The server-list address, for the speedtest_server_list_url preference. */
    public String url() {
        return "https://" + hostPort() + "/speedtest/servers";
    }

    /** Trusts this server's certificate, e.g. for HttpsURLConnection.setDefaultSSLSocketFactory. */
    public SSLContext sslContext() {
        return sslContext;
    }

    private String list() {
        StringBuilder text = new StringBuilder("client\t" + CLIENT + "\n");
        for (String[] s : SERVERS) {
            text.append(String.join("\t", "server", "https://" + hostPort() + "/speedtest/upload",
                    s[1], s[2], s[0], s[3], s[4], s[5], hostPort())).append('\n');
        }
        return text.toString();
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static SSLContext selfSigned() throws Exception {
        char[] password = "loopback".toCharArray();
        File file = File.createTempFile("speedtest", ".p12");
        file.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                "-J-XX:TieredStopAtLevel=1", "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", "loopback", "-alias", "loopback",
                "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-validity", "2")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password);
        }
        file.delete();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("loopback", keys.getCertificate("loopback"));
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
        trustManagers.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }
}
