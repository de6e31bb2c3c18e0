// Stand-in for the Qiniu cloud storage service that the real qiniu-android-sdk talks to: answers the
// SDK's zone query (https://uc.qbox.me/v1/query), takes its form upload (multipart token/key/file),
// keeps the files in memory and serves them at http://<imgHost>/<key>. Tokens are minted and checked
// in Qiniu's form: accessKey:urlsafe-base64(HMAC-SHA1(encodedPolicy)):urlsafe-base64(policy JSON).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Keeps seeded and uploaded files in one concurrent map that the HTTP handlers share: seed and
 * upload write it, while download and has read it. token signs a one-hour policy scoped to the
 * bucket with the secret key. upload stores a multipart file only when checkToken finds that
 * signature, an unexpired deadline and a scope of either the bucket or bucket:key. It also checks
 * that any crc32 field matches and, when the scope names a key, that it equals the key being
 * stored. Without a key field the file is stored under its etag. zoneQuery answers only for the
 * configured access key and bucket, and every reply closes the exchange.
 */
public class Cloud {
    final String ak, sk, bucket, upHost, imgHost;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Cloud(JsonObject conf) {
        ak = conf.get("accessKey").getAsString();
        sk = conf.get("secretKey").getAsString();
        bucket = conf.get("bucket").getAsString();
        upHost = conf.get("upHost").getAsString();
        imgHost = conf.get("imgHost").getAsString();
    }

    /** Upload token for the bucket, valid one hour. */
    String token() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ak + ":" + b64(hmac(encoded)) + ":" + encoded;
    }

    boolean has(String key) {
        return key != null && files.containsKey(key);
    }

    String url(String key) {
        return key == null || key.isEmpty() ? "" : "http://" + imgHost + "/" + key;
    }

    /** A plain picture for a seed key, so the seed URLs serve an image. */
    void seed(String key) throws Exception {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(key.hashCode() & 0xffffff).getRGB();
        for (int y = 0; y < 100; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put(key, out.toByteArray());
    }

    /** https://uc.qbox.me/v1/query or /v2/query ?ak=..&bucket=.. : the bucket's upload hosts (this machine), in both shapes. */
    void zoneQuery(HttpExchange ex, Map<String, String> q) throws Exception {
        if (!ak.equals(q.get("ak")) || !bucket.equals(q.get("bucket"))) {
            reply(ex, 612, error("no such bucket"));
            return;
        }
        JsonObject http = new JsonObject(), https = new JsonObject(), zone = new JsonObject();
        http.add("up", array("http://" + upHost, "http://" + upHost, "-H " + upHost + " http://" + StandIns.ADDRESS));
        http.add("io", array("http://" + imgHost));
        https.add("up", array("https://" + upHost));
        https.add("io", array("https://" + imgHost));
        JsonObject v2 = new JsonObject(), hosts = new JsonObject();
        hosts.add("main", array(upHost));
        hosts.add("backup", array(upHost));
        for (String k : new String[]{"acc", "src", "old_acc", "old_src"}) v2.add(k, hosts);
        zone.addProperty("ttl", 86400);
        zone.add("http", http);
        zone.add("https", https);
        zone.add("up", v2);
        reply(ex, 200, zone);
    }

    /** Form upload: multipart with token, optional key and crc32, and file. */
    void upload(HttpExchange ex) throws Exception {
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new ConcurrentHashMap<>();
        byte[] data = null;
        // ISO-8859-1 maps every byte to one char and back, so the file part survives the split.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String boundary = ctype == null || !ctype.contains("boundary=") ? null : ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "");
        if (boundary != null) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
                if (head < 0 || n < 0 || n > head) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                if ("file".equals(name)) data = value.getBytes(StandardCharsets.ISO_8859_1);
                else fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        String scope = checkToken(fields.get("token"));
        if (data == null || scope == null) {
            reply(ex, data == null ? 400 : 401, error(data == null ? "file not specified" : "bad token"));
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(data);
        if (fields.containsKey("crc32") && !fields.get("crc32").equals(Long.toString(crc.getValue()))) {
            reply(ex, 406, error("crc32 not match"));
            return;
        }
        String hash = etag(data);
        String key = fields.containsKey("key") ? fields.get("key") : hash;
        if (scope.contains(":") && !scope.substring(scope.indexOf(':') + 1).equals(key)) {
            reply(ex, 403, error("key doesn't match with scope"));
            return;
        }
        // Files live only in this map and are lost when the JVM exits, whereas the real service
        // keeps them.
        files.put(key, data);
        System.out.println("[qiniu stand-in] stored " + key + " (" + data.length + " bytes)");
        JsonObject ret = new JsonObject();
        ret.addProperty("hash", hash);
        ret.addProperty("key", key);
        reply(ex, 200, ret);
    }

    /** GET http://<imgHost>/<key> */
    void download(HttpExchange ex) throws Exception {
        byte[] data = files.get(ex.getRequestURI().getPath().substring(1));
        if (data == null) {
            reply(ex, 404, error("no such file or directory"));
            return;
        }
        boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N';
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    /** The token's scope when it is signed with our key and not expired, else null. */
    private String checkToken(String token) throws Exception {
        String[] p = token == null ? new String[0] : token.split(":");
        if (p.length != 3 || !ak.equals(p[0]) || !b64(hmac(p[2])).equals(p[1])) return null;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        String scope = policy.get("scope").getAsString();
        boolean ok = policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000
                && (scope.equals(bucket) || scope.startsWith(bucket + ":"));
        return ok ? scope : null;
    }

    /** Qiniu's etag: 0x16 + SHA-1 of the data up to 4 MB, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        if (data.length <= block) return b64(concat((byte) 0x16, MessageDigest.getInstance("SHA-1").digest(data)));
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        for (int off = 0; off < data.length; off += block) {
            MessageDigest one = MessageDigest.getInstance("SHA-1");
            one.update(data, off, Math.min(block, data.length - off));
            all.update(one.digest());
        }
        return b64(concat((byte) 0x96, all.digest()));
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(sk.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static JsonArray array(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", msg);
        return o;
    }

    static void reply(HttpExchange ex, int status, JsonObject json) throws Exception {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
