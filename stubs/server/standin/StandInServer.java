package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's forecast backend (not app code, the real backend is not reachable here).
 * JDK only. It answers the paths the client code calls (README, section "Stand-in server"):
 * reads are computed from the data set it ships (data.json: spots in two regions, webcams, tide
 * stations, a weather warning, news, announcements) and from the request (search by name,
 * bounding box, nearest spots, spot ids, time spans); what clients write (users, favorites,
 * settings, alert configs, device tokens) is kept in memory. Error answers follow the client's
 * status handling: 401 "#40140" for an unknown user, 429 with Retry-After past a rate limit, 503
 * with Retry-After in maintenance, and any status/code a test queues with {@link #failNext}.
 */
public final class StandInServer {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;

    final Map<String, Object> data;
    final List<Map<String, Object>> spots;
    private HttpServer http;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Deque<Object[]> faults = new ArrayDeque<>();
    private final List<String> received = new ArrayList<>();
    private final Map<String, long[]> rateWindows = new HashMap<>();
    private int rateLimit;
    private long maintenanceUntil;
    private int nextUserId = 1000;

    /** What the server keeps of one registered user. */
    static final class User {
        final String id;
        final String uid;
        final List<Map<String, Object>> alertConfigs = new ArrayList<>();
        int nextAlertId = 1;
        final Map<String, Map<String, Object>> synced = new HashMap<>();
        final Map<String, Object> deviceTokens = new LinkedHashMap<>();
        final List<Object> purchases = new ArrayList<>();

        User(String id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    @SuppressWarnings("unchecked")
    public StandInServer() {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("data.json not readable", e);
        }
        spots = list(data.get("spots"));
    }

    /** Starts on the given port of the loopback address (0: a free one) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The base URL clients put in front of the relative API paths (AppConfig's setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The next request whose path starts with pathPrefix is answered with status and body
     * {"code": code} (code may be null), and Retry-After seconds when retryAfterSeconds > 0.
     */
    public synchronized void failNext(String pathPrefix, int status, String code, int retryAfterSeconds) {
        faults.add(new Object[] {pathPrefix, status, code, retryAfterSeconds});
    }

    /** "METHOD path?query" of every request received and handled so far (its writes stored), oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** At most this many requests a minute for one path and query (0: no limit); past it 429. */
    public synchronized void setRateLimit(int requestsPerMinute) {
        rateLimit = requestsPerMinute;
        rateWindows.clear();
    }

    /** Answers everything with 503 and Retry-After for the given seconds (0 ends it). */
    public synchronized void setMaintenance(int seconds) {
        maintenanceUntil = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    /** One request: method, path without leading '/', decoded query, body, base URL. */
    static final class Req {
        String method;
        String path;
        String[] seg;
        Map<String, String> q = new HashMap<>();
        String body;
        String base;
        StandInServer server;

        String q(String name, String fallback) {
            String v = q.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }
    }

    /** An answer: status, JSON (or raw bytes with a content type), extra headers. */
    static final class Res {
        final int status;
        final Object json;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        int retryAfter;

        Res(int status, Object json) {
            this.status = status;
            this.json = json;
        }

        static Res png(byte[] bytes) {
            Res r = new Res(200, null);
            r.bytes = bytes;
            r.type = "image/png";
            return r;
        }
    }

    static Res error(int status, String code) {
        return new Res(status, code == null ? new LinkedHashMap<>() : map("code", code));
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req();
            req.server = this;
            req.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            req.path = raw.startsWith("/") ? raw.substring(1) : raw;
            req.seg = Arrays.stream(req.path.split("/")).filter(s -> !s.isEmpty())
                    .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    req.q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            req.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            req.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            String pathAndQuery = req.path + (query == null ? "" : "?" + query);
            // under one lock: received() lists a request only once what it writes is stored
            synchronized (this) {
                res = gate(req, pathAndQuery);
                if (res == null) {
                    res = route(req);
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException | NullPointerException e) {
            res = error(400, "#40000");
        }
        byte[] out = res.bytes != null ? res.bytes
                : res.json == null ? new byte[0] : Json.write(res.json).getBytes(StandardCharsets.UTF_8);
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Date", HTTP_DATE.format(now));
        ex.getResponseHeaders().set("Expires", HTTP_DATE.format(now.plusMinutes(10)));
        ex.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(now.truncatedTo(ChronoUnit.HOURS)));
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if (res.retryAfter > 0) ex.getResponseHeaders().set("Retry-After", String.valueOf(res.retryAfter));
        boolean noBody = res.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, noBody ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!noBody) os.write(out);
        }
    }

    /** Queued faults, maintenance and the rate limit, before any routing. */
    private synchronized Res gate(Req req, String pathAndQuery) {
        received.add(req.method + " " + pathAndQuery);
        for (Iterator<Object[]> it = faults.iterator(); it.hasNext(); ) {
            Object[] f = it.next();
            if (req.path.startsWith((String) f[0])) {
                it.remove();
                Res r = error((Integer) f[1], (String) f[2]);
                r.retryAfter = (Integer) f[3];
                return r;
            }
        }
        long now = System.currentTimeMillis();
        if (maintenanceUntil > now) {
            Res r = error(503, null);
            r.retryAfter = (int) ((maintenanceUntil - now + 999) / 1000);
            return r;
        }
        if (rateLimit > 0) {
            long[] w = rateWindows.computeIfAbsent(req.method + " " + pathAndQuery, k -> new long[] {now, 0});
            if (now - w[0] >= 60_000) {
                w[0] = now;
                w[1] = 0;
            }
            if (++w[1] > rateLimit) {
                Res r = error(429, null);
                r.retryAfter = (int) ((w[0] + 60_000 - now + 999) / 1000);
                return r;
            }
        }
        return null;
    }

    private Res route(Req r) {
        String[] s = r.seg;
        String p = String.join("/", s);
        boolean get = r.method.equals("GET");
        if (s.length >= 2 && s[1].equals("users") && (s[0].equals("v2") || s[0].equals("v3"))) return users(r);
        if (get && p.startsWith("v3/currentconditions/") && s.length == 3) return currentConditions(r, s[2]);
        if (get && s.length >= 3 && p.startsWith("v2/spots/")) return spotPaths(r);
        if (get && p.equals("v2/spots")) return spotMap(findByKeyword(r.q("keyword", r.q("name", ""))));
        if (get && p.equals("v2/search/autocomplete")) return Search.autoComplete(this, r.q("q", ""));
        if (get && p.equals("v2/search/boundingbox")) return new Res(200, map("spots", Search.inBox(this, box(r), r)));
        if (get && p.equals("v2/nearby/spots")) return new Res(200, Search.nearbySpots(this, r));
        if (get && p.equals("v2/nearby/tidestations")) return Search.tideStations(this, spot(r.q("spot_id", "")));
        if (get && p.equals("v2/weatherwarnings")) return Weather.warnings(this, spot(r.q("spot_id", "")));
        if (get && p.equals("v3/maps/templates")) return Maps.templates(r);
        if (get && (p.equals("v3/maps/models/meta") || p.equals("v2/maps/particles/meta"))) return Maps.models(r);
        if (get && s.length == 4 && p.startsWith("v3/maps/") && s[3].equals("boundingbox")) {
            return Maps.layer(this, r, s[2], box(r), Integer.parseInt(r.q("z", "10")));
        }
        if (get && s.length == 7 && p.startsWith("v3/maps/") && s[3].equals("tiles")) {
            int z = Integer.parseInt(s[4]);
            return Maps.layer(this, r, s[2], Maps.tileBox(z, Integer.parseInt(s[5]), Integer.parseInt(s[6])), z);
        }
        if (get && p.startsWith("v2/maps/tiles/") && s.length == 10) return Maps.dataTile(this, s);
        if (get && p.startsWith("v2/maps/domains/") && s.length == 7) return Maps.domainMask(s);
        if (get && p.startsWith("v3/webcams/") && s.length == 4) return Maps.webcamImage(this, s[2], s[3]);
        if (get && p.equals("v2/news")) return new Res(200, map("news", Content.news(this, r.q("lang", "en"))));
        if (get && p.equals("v2/announcements")) return new Res(200, Content.announcements(this, r));
        if (get && p.equals("v2/config")) return new Res(200, Content.config(this, r));
        if (get && s.length == 2 && (s[0].equals("announcements") || s[0].equals("webcams"))) return Content.page(this, s[0], s[1]);
        if (get && s.length == 1 && p.startsWith("announcement-")) return Content.page(this, "announcement_pages", p);
        return error(404, "#40400");
    }

    // ---------------------------------------------------------------- spots

    private Res spotPaths(Req r) {
        String[] s = r.seg;
        if (s.length == 3) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String id : s[2].split(",")) {
                Map<String, Object> spot = spot(id.trim());
                if (spot != null) found.add(spot);
            }
            return found.isEmpty() ? error(404, "#40410") : spotMap(found);
        }
        Map<String, Object> spot = spot(s[2]);
        if (spot == null) return error(404, "#40410");
        switch (s[3]) {
            case "forecasts":
                return Weather.forecast(this, spot, r.q("model", "gfs").toLowerCase(Locale.US), r.q("lang", "en"));
            case "reports":
                return Weather.reports(this, spot, r.q("timespan", ""), r.q("step", "10m"));
            case "tides":
                return Weather.tides(this, spot, Integer.parseInt(r.q("days", "3")));
            default:
                return error(404, "#40400");
        }
    }

    Res spotMap(List<Map<String, Object>> found) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, Object> spot : found) m.put(str(spot, "id"), spotJson(spot));
        return new Res(200, map("spots", m));
    }

    Map<String, Object> spot(String id) {
        for (Map<String, Object> spot : spots) if (str(spot, "id").equals(id)) return spot;
        return null;
    }

    List<Map<String, Object>> findByKeyword(String name) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> spot : spots) {
            if (str(spot, "keyword").equalsIgnoreCase(name) || str(spot, "name").equalsIgnoreCase(name)) found.add(spot);
        }
        return found;
    }

    Map<String, Object> region(String id) {
        for (Map<String, Object> m : list(data.get("regions"))) if (str(m, "id").equals(id)) return m;
        return null;
    }

    Map<String, Object> country(String id) {
        for (Map<String, Object> m : list(data.get("countries"))) if (str(m, "id").equals(id)) return m;
        return null;
    }

    /** A spot as the client's spot parser reads it (README). */
    Map<String, Object> spotJson(Map<String, Object> spot) {
        Map<String, Object> region = region(str(spot, "region"));
        Map<String, Object> country = country(str(region, "country"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", spot.get("id"));
        m.put("name", spot.get("name"));
        m.put("lat", spot.get("lat"));
        m.put("lon", spot.get("lon"));
        m.put("country", country.get("name"));
        m.put("country_id", Integer.parseInt(str(country, "id")));
        m.put("abbreviation", country.get("abbreviation"));
        m.put("region", region.get("name"));
        m.put("region_id", Integer.parseInt(str(region, "id")));
        m.put("elevation", spot.get("elevation"));
        m.put("keyword", spot.get("keyword"));
        m.put("tz", spot.get("tz"));
        m.put("tags", spot.get("tags"));
        m.put("products", spot.get("products"));
        return m;
    }

    // ---------------------------------------------------------------- current conditions

    private Res currentConditions(Req r, String ids) {
        Map<String, Object> cc = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (String id : ids.split(",")) {
            Map<String, Object> spot = spot(id.trim());
            if (spot == null) continue;
            boolean measured = list(spot.get("tags")).contains("meteo.has_report");
            long t = measured ? now - now % 600_000 : now - now % 3_600_000;
            Map<String, Object> hour = Weather.hour(spot, t, measured);
            String source = measured ? "report" : "forecast";
            hour.put("", source);
            hour.put("src", source);
            cc.put(str(spot, "id"), hour);
        }
        return new Res(200, map("cc", cc));
    }

    // ---------------------------------------------------------------- users

    private Res users(Req r) {
        String[] s = r.seg;
        if (s.length == 2) {
            if (!r.method.equals("POST") && !r.method.equals("PUT")) return error(405, null);
            String uid = str(obj(r.body), "f_uid");
            if (uid.isEmpty()) return error(400, "#40000");
            User user = null;
            for (User u : users.values()) if (u.uid.equals(uid)) user = u;
            if (user == null) {
                user = new User(String.valueOf(nextUserId++), uid);
                users.put(user.id, user);
            }
            return new Res(200, map("payload", map("id", user.id, "f_uid", uid)));
        }
        User user = users.get(s[2]);
        if (user == null) return error(401, "#40140");
        if (s.length == 3) {
            if (r.method.equals("DELETE")) {
                users.remove(user.id);
                return new Res(200, new LinkedHashMap<>());
            }
            return new Res(200, map("payload", map("id", user.id, "f_uid", user.uid)));
        }
        switch (s[3]) {
            case "alertconfigs":
                return Accounts.alertConfigs(this, user, r, s.length > 4 ? Integer.parseInt(s[4]) : -1);
            case "favorites":
            case "settings":
                return Accounts.sync(user, s[3], r);
            case "devicetokens":
                return Accounts.deviceTokens(user, r, s.length > 4 ? s[4] : null);
            case "entitlements":
                return Accounts.entitlements(user, r);
            case "purchases":
                return Accounts.validatePurchase(user, r);
            case "windalerts":
                return new Res(200, Accounts.windAlerts(this, user));
            default:
                return error(404, "#40400");
        }
    }

    synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    // ---------------------------------------------------------------- helpers

    /** ne/sw query values "lat,lon" as {swLat, swLon, neLat, neLon}. */
    static double[] box(Req r) {
        String[] ne = r.q("ne", "").split(",");
        String[] sw = r.q("sw", "").split(",");
        return new double[] {Double.parseDouble(sw[0]), Double.parseDouble(sw[1]),
                Double.parseDouble(ne[0]), Double.parseDouble(ne[1])};
    }

    static boolean inBox(double[] b, double lat, double lon) {
        boolean inLon = b[1] <= b[3] ? lon >= b[1] && lon <= b[3] : lon >= b[1] || lon <= b[3];
        return lat >= b[0] && lat <= b[2] && inLon;
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Initial bearing in whole degrees from the first point to the second. */
    static int bearing(double lat1, double lon1, double lat2, double lon2) {
        double f1 = Math.toRadians(lat1), f2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(f2);
        double x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    static String iso(long millis, String tz) {
        return ISO.format(Instant.ofEpochMilli(millis).atZone(ZoneId.of(tz)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(String body) {
        Object o = Json.parse(body);
        if (!(o instanceof Map)) throw new IllegalArgumentException("object expected");
        return (Map<String, Object>) o;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    static double num(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).doubleValue();
    }

    static Comparator<Map<String, Object>> byNumber(String key) {
        return Comparator.comparingDouble(m -> num(m, key));
    }
}
