// Stand-in for the weather servers the app fetches from (www.weather.go.kr, www.kma.go.kr, www.khoa.go.kr,
// rainviewer, imocwx, the *.example hosts ...): a local web server on 127.0.0.1, http on 80 and https on 443,
// serving the documents placed under its folder as DOCROOT/<host>/<path>[?<query>], and nothing else.
// Clients reach it through -Djdk.net.hosts.file=stubs/server/hosts and trust it through stubs/server/truststore.p12.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeatherServer {
    /** Key and certificate of the https side, relative to the project folder (see make-cert.sh). */
    static final Path KEY_STORE = Path.of("stubs/server/server.p12");
    static final char[] PASSWORD = "changeit".toCharArray();
    static final Map<String, String> TYPES = Map.of(
            "html", "text/html; charset=UTF-8", "json", "application/json; charset=UTF-8",
            "xml", "application/xml; charset=UTF-8", "png", "image/png", "jpg", "image/jpeg",
            "gif", "image/gif", "txt", "text/plain");

    /**
     * Documents tests write: those whose URL holds the current date or time, and those that stand in for
     * DOCROOT's during one test. They are served before DOCROOT's.
     */
    public static final Path GENERATED = Path.of("target/stand-in-www");

    private static WeatherServer running;

    final Path docRoot;

    private WeatherServer(Path docRoot) {
        this.docRoot = docRoot;
    }

    /** Starts the server once per JVM; later calls return the running one. Its threads are daemons. */
    public static synchronized WeatherServer start(Path docRoot) throws Exception {
        if (running != null) return running;
        WeatherServer server = new WeatherServer(docRoot);
        Exception[] failure = new Exception[1];
        // The servers' dispatcher threads take their daemon flag from the thread that starts them.
        Thread starter = new Thread(() -> {
            try {
                server.bind();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        if (failure[0] != null) throw failure[0];
        running = server;
        return server;
    }

    private void bind() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        // Robolectric puts Conscrypt first among the JVM's security providers when a test starts, and the JDK's own TLS
        // then fails in the handshake; the server's TLS is Conscrypt's, wherever it is started from.
        SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serve);
        https.createContext("/", this::serve);
        http.start();
        https.start();
    }

    /**
     * GET/HEAD http(s)://HOST/PATH?QUERY → the file DOCROOT/HOST/PATH?QUERY, or DOCROOT/HOST/PATH when there is no
     * query; path and query as sent (still %-encoded), a '/' in the query written %2F in the file name.
     */
    void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            String name = query == null ? path : path + "?" + query.replace("/", "%2F");
            Path file = GENERATED.resolve(host.toLowerCase()).resolve(name.substring(1));
            if (!Files.isRegularFile(file)) file = docRoot.resolve(host.toLowerCase()).resolve(name.substring(1));
            if (name.endsWith("/") || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(path, body));
            if (method.equals("HEAD")) {
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** By extension; other names (.do, .php, .jsp ...) by their first byte: '<' is html, '{' or '[' json. */
    static String contentType(String path, byte[] body) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (TYPES.containsKey(ext)) return TYPES.get(ext);
        String start = new String(body, 0, Math.min(body.length, 64)).strip();
        if (start.startsWith("<")) return TYPES.get("html");
        if (start.startsWith("{") || start.startsWith("[")) return TYPES.get("json");
        return "application/octet-stream";
    }

    /** args[0] = document folder (default stubs/server/www). Run from the project folder. */
    public static void main(String[] args) throws Exception {
        WeatherServer server = start(Path.of(args.length > 0 ? args[0] : "stubs/server/www"));
        System.out.println("Stand-in weather server: http://127.0.0.1:80 and https://127.0.0.1:443 serving " + server.docRoot);
        Thread.currentThread().join();
    }
}
