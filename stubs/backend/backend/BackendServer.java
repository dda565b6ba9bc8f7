/*
 * Stand-in for the telco's backend (the self-care API server), for running the app and its tests
 * on this machine. Not part of the app.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the telco's backend: an HTTP server on 127.0.0.1 that keeps the account state in
 * memory, seeded from seed.json, and serves the app's API routes (see {@link Api}) over it.
 * Start with {@code java backend.BackendServer [port] [seed.json]}, or {@link #start} in tests.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Leading path segments that the app's version/locale headers may put before a route. */
    static final Pattern PREFIX = Pattern.compile(
            "^/(?i)(api|v\\d+|[a-z]{2}([-_][a-z]{2,4})?|mobile|user-service|discover|soltavia)(?=/)");

    final JsonObject state;
    /** The seed as it was read, for {@link #reset}. */
    private final JsonObject seed;
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Live access and refresh tokens, each to its subscriber's user id. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Pending OTP checks by auth id: user id, phone number, where it was sent, code, tries. */
    final Map<String, JsonObject> auths = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    final byte[] key = new byte[32];
    final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private long seq = 1000;

    record Route(String method, Pattern path, List<String> names, boolean open, Function<Req, JsonElement> fn) {}

    /** An error answered in the app's error form: {"error":{"code","title","message"}}. */
    static final class Fail extends RuntimeException {
        final int status, code;
        final String title;
        Fail(int status, int code, String title, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.title = title;
        }
    }

    private BackendServer(JsonObject seed, int port) throws IOException {
        state = seed;
        this.seed = seed.deepCopy();
        random.nextBytes(key);
        Api.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given port (0 picks a free one) with the seed at the given path. */
    public static BackendServer start(int port, Path seed) throws IOException {
        return new BackendServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject(), port);
    }

    /** Puts the account state back to the seed (the tests start each from it); sessions stay. */
    public void reset() {
        synchronized (state) {
            for (String k : new ArrayList<>(state.keySet())) state.remove(k);
            seed.deepCopy().entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        }
    }

    /** Starts on a free port with the seed from system property backend.seed or stubs/backend/seed.json. */
    public static BackendServer start() throws IOException {
        return start(0, Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with the trailing '/' that Retrofit needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Lines the server logged, e.g. each OTP it sent. */
    public List<String> log() {
        return log;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Path.of(args.length > 1 ? args[1] : System.getProperty("backend.seed", "stubs/backend/seed.json"));
        BackendServer s = start(port, seed);
        s.log("backend stand-in listening on " + s.baseUrl());
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    /** Adds a route: "[!]METHOD path/{param}"; '!' marks one that needs no session token. */
    void route(String spec, Function<Req, JsonElement> fn) {
        boolean open = spec.startsWith("!");
        String[] mp = spec.substring(open ? 1 : 0).split(" ");
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(mp[1]);
        while (m.find()) names.add(m.group(1));
        String rx = "/" + mp[1].replace(".", "\\.").replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(mp[0], Pattern.compile(rx), names, open, fn));
    }

    private Route match(String method, String path, Req r) {
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (rt.method.equals(method) && m.matches()) {
                for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), dec(m.group(i + 1)));
                return rt;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            Req r = new Req(this, ex);
            String path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            Route hit;
            // Try the whole path, then without each leading version/locale segment in turn.
            for (String p = path; (hit = match(ex.getRequestMethod(), p, r)) == null; ) {
                Matcher pre = PREFIX.matcher(p);
                if (!pre.find()) throw new Fail(404, 404, "Not found", "No endpoint " + ex.getRequestMethod() + " " + path);
                p = p.substring(pre.end());
            }
            if (!hit.open) r.me = session(ex);
            synchronized (state) {
                out = hit.fn.apply(r);
            }
            if (out == null) out = new JsonObject();
        } catch (Fail f) {
            status = f.status;
            out = json("error", json("code", f.code, "title", f.title, "message", f.getMessage()), "code", f.code);
        } catch (RuntimeException e) {
            status = 400;
            out = json("error", json("code", 400, "title", "Bad request", "message", String.valueOf(e)), "code", 400);
        }
        byte[] b = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    /** The subscriber whose token any request header carries (optionally after "Bearer "). */
    JsonObject session(HttpExchange ex) {
        for (List<String> vs : ex.getRequestHeaders().values())
            for (String v : vs) {
                String uid = tokens.get(v.replaceFirst("(?i)^bearer\\s+", "").trim());
                if (uid != null) return subscriber(uid);
            }
        throw new Fail(401, 401, "Session expired", "Please log in again.");
    }

    JsonObject subscriber(String uid) {
        for (JsonElement s : state.getAsJsonArray("subscribers"))
            if (uid.equals(str(s.getAsJsonObject().get("user_id")))) return s.getAsJsonObject();
        return null;
    }

    synchronized String id(String prefix) {
        return prefix + (++seq);
    }

    /** A signed JWT (issuer "example", external_id = user id) plus a refresh token, both live. */
    JsonObject issueToken(JsonObject me) {
        String uid = me.get("user_id").getAsString();
        long now = Instant.now().getEpochSecond();
        String h = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String p = b64(("{\"iss\":\"example\",\"sub\":\"" + uid + "\",\"external_id\":\"" + uid + "\",\"iat\":" + now
                + ",\"exp\":" + (now + 3600) + ",\"jti\":\"" + id("t") + "\"}").getBytes(StandardCharsets.UTF_8));
        String jwt = h + "." + p + "." + b64(hmac(h + "." + p));
        String refresh = secret();
        tokens.put(jwt, uid);
        tokens.put(refresh, uid);
        JsonObject t = new JsonObject();
        t.addProperty("auth_token", jwt);
        t.addProperty("refresh_token", refresh);
        t.addProperty("first_login", !me.has("logged_in"));
        me.addProperty("logged_in", true);
        return t;
    }

    /** A random token-sized string. */
    String secret() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return b64(b);
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** One request: path and query values, the parsed body, the session's subscriber. */
    static final class Req {
        final BackendServer s;
        final HttpExchange ex;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final JsonElement body;
        JsonObject me;

        Req(BackendServer s, HttpExchange ex) throws IOException {
            this.s = s;
            this.ex = ex;
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                String[] p = kv.split("=", 2);
                query.computeIfAbsent(dec(p[0]), k -> new ArrayList<>()).add(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("multipart/")) body = multipart(raw, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (ct.contains("x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                for (String kv : text.split("&")) if (!kv.isEmpty()) {
                    String[] p = kv.split("=", 2);
                    o.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                }
                body = o;
            } else body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }

        /** Text parts become fields; a file part becomes {filename, content_type, size}. */
        private static JsonObject multipart(byte[] raw, String boundary) {
            JsonObject o = new JsonObject();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int cut = part.indexOf("\r\n\r\n");
                if (cut < 0) continue;
                String head = part.substring(0, cut), data = part.substring(cut + 4).replaceFirst("\r\n$", "");
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                if (f.find()) {
                    JsonObject file = new JsonObject();
                    file.addProperty("filename", f.group(1));
                    file.addProperty("content_type", head.replaceFirst("(?s).*Content-Type:\\s*([^\r\n]+).*|(?s).*", "$1"));
                    file.addProperty("size", data.length());
                    o.add(n.group(1), file);
                } else o.addProperty(n.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return o;
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A body field as text, or null. */
        String f(String name) {
            JsonElement e = obj().get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        /** The node at a dotted path from "me." (the session's subscriber) or "g." (shared data). */
        JsonElement at(String path) {
            String[] segs = path.split("\\.");
            JsonElement cur = segs[0].equals("me") ? me : s.state;
            for (int i = 1; i < segs.length && cur != null; i++) {
                String seg = segs[i], k = seg.replaceAll("^\\{(.*)}$", "$1");
                if (!k.equals(seg)) seg = params.getOrDefault(k, q(k));
                cur = cur.isJsonObject() && seg != null ? cur.getAsJsonObject().get(seg) : null;
            }
            return cur;
        }

        /** Like at(), but a missing node is a 404 in the app's error form. */
        JsonElement need(String path, String what) {
            JsonElement e = at(path);
            if (e == null || e.isJsonNull()) throw new Fail(404, 404, "Not found", what + " was not found.");
            return e;
        }

        /** The object at path, created (with its parents) when missing. */
        JsonObject node(String path) {
            String[] segs = path.split("\\.");
            JsonObject cur = segs[0].equals("me") ? me : s.state;
            for (int i = 1; i < segs.length; i++) {
                if (!(cur.get(segs[i]) instanceof JsonObject)) cur.add(segs[i], new JsonObject());
                cur = cur.getAsJsonObject(segs[i]);
            }
            return cur;
        }

        JsonArray list(String path) {
            int dot = path.lastIndexOf('.');
            JsonObject parent = node(path.substring(0, dot));
            String k = path.substring(dot + 1);
            if (!(parent.get(k) instanceof JsonArray)) parent.add(k, new JsonArray());
            return parent.getAsJsonArray(k);
        }

        /** The element of a list whose field equals value, or a 404. */
        JsonObject find(String path, String field, String value, String what) {
            for (JsonElement e : list(path))
                if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject().get(field)))) return e.getAsJsonObject();
            throw new Fail(404, 404, "Not found", what + " " + value + " was not found.");
        }

        /** Appends a copy of item with a fresh id under idField and a created_at time. */
        JsonObject add(String path, JsonObject item, String idField, String prefix) {
            JsonObject o = item.deepCopy();
            if (!o.has(idField)) o.addProperty(idField, s.id(prefix));
            o.addProperty("created_at", Instant.now().toString());
            list(path).add(o);
            return o;
        }

        /** Deep copy of e with "{{path}}" strings filled from the state (a whole-string hole keeps the value's type). */
        JsonElement render(JsonElement e) {
            if (e.isJsonObject()) {
                JsonObject o = new JsonObject();
                e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), render(en.getValue())));
                return o;
            }
            if (e.isJsonArray()) {
                JsonArray a = new JsonArray();
                e.getAsJsonArray().forEach(x -> a.add(render(x)));
                return a;
            }
            if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString() || !e.getAsString().contains("{{")) return e;
            String t = e.getAsString();
            Matcher m = Pattern.compile("\\{\\{([\\w.{}-]+)}}").matcher(t);
            if (m.matches()) return render(orNull(at(m.group(1))));
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(str(at(m.group(1))))));
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A small JSON object from alternating keys and values. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
