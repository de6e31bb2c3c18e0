// Starter of the stand-ins for the app's outside services: the backend stand-in (standin.Backend) and the
// Qiniu cloud stand-in (standin.Cloud), on 127.0.0.1 port 80 (upload, images, the backend's review hook) and
// 443 (the backend's /loyi/wx/, which the app calls over HTTPS, and uc.qbox.me).
// The JVM finds them through -Djdk.net.hosts.file and trusts port 443 through -Djavax.net.ssl.trustStore;
// build/standins.sh makes both files and the server's keystore under target/standin/.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * start runs once per JVM, guarded by a system property rather than a static field, so a copy of
 * the class in another loader also skips it. It reads seed.json from the classpath or else from a
 * file, seeds a picture in Cloud for every banners and builds img and imgs key, and builds the
 * Backend. It then starts the servers on a daemon thread that it joins, rethrowing any failure on
 * the caller's thread, and sets the property only when that thread threw nothing. Every handler
 * runs through handle, which turns an exception into an empty 500. params merges query and body,
 * so a body pair overrides a query pair of the same name.
 */
public class StandIns {
    private static final String STARTED = "standin.started";
    private static Backend backend;
    /** The loopback address the stand-ins listen on; the hosts file maps the services' hosts to it. */
    static final String ADDRESS = System.getProperty("standin.address", "127.0.0.1");

    /** Starts both stand-ins once per JVM (a later call, from any class loader, does nothing). */
    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) return;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(open("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Cloud cloud = new Cloud(seed.getAsJsonObject("cloud"));
        for (String k : new String[]{"banners", "builds"})
            seed.getAsJsonArray(k).forEach(e -> {
                try {
                    cloud.seed(e.getAsJsonObject().get("img").getAsString());
                    if (e.getAsJsonObject().has("imgs")) for (com.google.gson.JsonElement i : e.getAsJsonObject().getAsJsonArray("imgs")) cloud.seed(i.getAsString());
                } catch (Exception x) {
                    throw new IllegalStateException(x);
                }
            });
        backend = new Backend(seed, cloud);
        HttpHandler files = ex -> handle(ex, () -> {
            if ("POST".equals(ex.getRequestMethod())) cloud.upload(ex);
            else cloud.download(ex);
        });
        Exception[] failed = new Exception[1];
        // Started from a daemon thread, so the servers' own threads are daemons too and never hold the JVM.
        Thread starter = new Thread(() -> {
            try {
                HttpHandler wx = ex -> handle(ex, () -> {
                    String name = ex.getRequestURI().getPath().substring("/loyi/wx/".length());
                    reply(ex, name.matches("\\w+") ? backend.call(name, params(ex)) : null);
                });
                HttpServer http = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 50);
                http.createContext("/loyi/admin/review", ex -> handle(ex, () -> reply(ex, backend.call("admin/review", params(ex)))));
                http.createContext("/", files);
                http.setExecutor(Executors.newCachedThreadPool(StandIns::daemon));
                http.start();
                File ks = new File(System.getProperty("standin.keystore", "target/standin/server.p12"));
                if (!ks.exists()) {
                    System.out.println("[stand-ins] no " + ks + " (run build/standins.sh): the backend and uc.qbox.me on 443 not started");
                    return;
                }
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(ks)) {
                    store.load(in, "standin".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, "standin".toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                for (String path : new String[]{"/v1/query", "/v2/query"})
                    https.createContext(path, ex -> handle(ex, () -> cloud.zoneQuery(ex, params(ex))));
                https.createContext("/log", ex -> handle(ex, () -> Cloud.reply(ex, 200, new JsonObject())));
                https.createContext("/loyi/wx/", wx);
                https.createContext("/", files);
                https.setExecutor(Executors.newCachedThreadPool(StandIns::daemon));
                https.start();
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        if (failed[0] != null) throw failed[0];
        System.setProperty(STARTED, "true");
        System.out.println("[stand-ins] backend and qiniu stand-ins listening on " + ADDRESS + ":80 and :443");
    }

    /** The last phone code the backend sent to that mobile (registration or reset), or null. */
    public static String code(String mobile) {
        return System.getProperty("standin.code." + mobile);
    }

    /** Back-office review of a customer's submitted record; returns the envelope's code (0 = done). */
    public static int review(long customerId, boolean pass) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDRESS + "/loyi/admin/review?customerId=" + customerId + "&pass=" + (pass ? 1 : 0)).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static InputStream open(String name) throws Exception {
        InputStream in = StandIns.class.getResourceAsStream(name);
        return in != null ? in : new FileInputStream(System.getProperty("standin.seed", "stubs/standin/" + name));
    }

    /** Query string and form body, URL-decoded. */
    private static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static void reply(HttpExchange ex, JsonObject json) throws Exception {
        if (json == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void handle(HttpExchange ex, Job job) {
        try {
            job.run();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
            ex.close();
        }
    }
}
