// Stand-in for the engagement (MoEngage) data server: device authorization (JWT), authorities,
// report batches and in-app campaign meta, served on loopback with the JDK's HTTP server.
package stubs.engagement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Endpoints:
 * POST /v1/sdk/device/authorize {app_id, device_id} -> {token}: an HS256-signed JWT.
 * GET  /v1/sdk/authorities?blocked=a,b -> {authorities}: this server's hosts minus the blocked ones.
 * POST /v1/report/batch (Bearer token) -> stores the batch, {status, stored}; 401 on a bad token.
 * POST /v1/sdk/logs (Bearer token) -> keeps the remote log's entries ({logs: [...]}), {status, stored}.
 * GET  /v1/inapp/meta?app_id=.. (Bearer token) -> {campaigns}: kept in a plain JSON file.
 * GET  /v1/sdk/config?app_id=.. (Bearer token) -> the app's SDK configuration (the short keys the SDK's
 *      ConfigPayload reads; missing keys take its defaults), set with {@link #setConfiguration}.
 * A token can be revoked ({@link #revokeTokens}) so the next call gets 401.
 */
public final class EngagementServer implements AutoCloseable {

    private final HttpServer server;
    private final byte[] secret = new byte[32];
    private final Set<String> revokedTokens = Collections.synchronizedSet(new HashSet<>());
    private final List<JSONObject> batches = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<>());
    private final Path campaignsFile;
    private final List<String> extraAuthorities = Collections.synchronizedList(new ArrayList<>());
    private final java.util.concurrent.atomic.AtomicInteger unavailableBatches = new java.util.concurrent.atomic.AtomicInteger();
    private volatile JSONObject configuration = new JSONObject();

    /**
     * Starts on a free loopback port. {@code campaignsFile} holds {"campaigns": [...]}; a missing
     * file serves no campaigns.
     */
    public EngagementServer(Path campaignsFile) throws IOException {
        new SecureRandom().nextBytes(secret);
        this.campaignsFile = campaignsFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/sdk/device/authorize", exchange -> guard(exchange, this::authorize));
        server.createContext("/v1/sdk/authorities", exchange -> guard(exchange, this::authorities));
        server.createContext("/v1/sdk/logs", exchange -> guard(exchange, this::sdkLogs));
        server.createContext("/v1/report/batch", exchange -> guard(exchange, this::reportBatch));
        server.createContext("/v1/inapp/meta", exchange -> guard(exchange, this::inAppMeta));
        server.createContext("/v1/sdk/config", exchange -> guard(exchange, this::sdkConfig));
        server.start();
    }

    /** The campaigns file beside this class (setting {@code engagement.campaigns} overrides it). */
    public static Path defaultCampaignsFile() {
        return Path.of(System.getProperty("engagement.campaigns", "stubs/java/stubs/engagement/campaigns.json"));
    }

    public String baseUrl() {
        return "http://" + authority();
    }

    public String authority() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Another host name the authorities list offers (for example a second server's authority). */
    public void addAuthority(String authority) {
        extraAuthorities.add(authority);
    }

    public List<JSONObject> batches() {
        synchronized (batches) {
            return new ArrayList<>(batches);
        }
    }

    /** The remote log entries received so far, oldest first. */
    public List<JSONObject> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** The next {@code times} report batches are refused with 503, as an overloaded server does. */
    public void refuseBatches(int times) {
        unavailableBatches.set(times);
    }

    /** The configuration the config endpoint answers from now on. */
    public void setConfiguration(JSONObject configuration) {
        this.configuration = configuration;
    }

    public void revokeTokens(String... tokens) {
        Collections.addAll(revokedTokens, tokens);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void authorize(HttpExchange exchange) throws IOException, JSONException {
        JSONObject body = readJson(exchange);
        String appId = body == null ? "" : body.optString("app_id");
        String deviceId = body == null ? "" : body.optString("device_id");
        if (appId.isEmpty() || deviceId.isEmpty()) {
            send(exchange, 400, new JSONObject().put("error", "app_id and device_id are required"));
            return;
        }
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String payload = b64(new JSONObject().put("sub", deviceId).put("aud", appId)
                .put("iat", System.currentTimeMillis() / 1000).put("jti", java.util.UUID.randomUUID().toString()).toString());
        String token = header + "." + payload + "." + sign(header + "." + payload);
        send(exchange, 200, new JSONObject().put("token", token));
    }

    private void authorities(HttpExchange exchange) throws IOException, JSONException {
        Set<String> blocked = new HashSet<>();
        String list = query(exchange).get("blocked");
        if (list != null && !list.isEmpty()) Collections.addAll(blocked, list.split(","));
        JSONArray result = new JSONArray();
        List<String> all = new ArrayList<>();
        all.add(authority());
        synchronized (extraAuthorities) {
            all.addAll(extraAuthorities);
        }
        for (String candidate : all) if (!blocked.contains(candidate)) result.put(candidate);
        send(exchange, 200, new JSONObject().put("authorities", result));
    }

    private void reportBatch(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange)) return;
        JSONObject body = readJson(exchange);
        if (body == null || !body.has("data")) {
            send(exchange, 400, new JSONObject().put("error", "batch needs data"));
            return;
        }
        if (unavailableBatches.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            send(exchange, 503, new JSONObject().put("error", "service unavailable"));
            return;
        }
        body.put("app_id", query(exchange).get("app_id"));
        batches.add(body);
        send(exchange, 200, new JSONObject().put("status", "success").put("stored", batches.size()));
    }

    private void sdkLogs(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange)) return;
        JSONObject body = readJson(exchange);
        JSONArray entries = body == null ? null : body.optJSONArray("logs");
        if (entries == null) {
            send(exchange, 400, new JSONObject().put("error", "logs are required"));
            return;
        }
        for (int i = 0; i < entries.length(); i++) logs.add(entries.getJSONObject(i));
        send(exchange, 200, new JSONObject().put("status", "success").put("stored", logs.size()));
    }

    private void inAppMeta(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange)) return;
        JSONObject stored = Files.exists(campaignsFile)
                ? new JSONObject(new String(Files.readAllBytes(campaignsFile), StandardCharsets.UTF_8))
                : new JSONObject();
        send(exchange, 200, new JSONObject().put("campaigns", stored.optJSONArray("campaigns")));
    }

    private void sdkConfig(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange)) return;
        send(exchange, 200, configuration);
    }

    /** Checks the Bearer JWT's signature and revocation; answers 401 and returns false otherwise. */
    private boolean authorized(HttpExchange exchange) throws IOException, JSONException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        String[] parts = token == null ? new String[0] : token.split("\\.");
        boolean valid = parts.length == 3 && sign(parts[0] + "." + parts[1]).equals(parts[2])
                && !revokedTokens.contains(token);
        if (!valid) send(exchange, 401, new JSONObject().put("error", "unauthorized"));
        return valid;
    }

    private interface JsonHandler {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    private static void guard(HttpExchange exchange, JsonHandler handler) throws IOException {
        try {
            handler.handle(exchange);
        } catch (JSONException e) {
            byte[] bytes = ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isEmpty()) return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
