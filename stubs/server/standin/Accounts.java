package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.obj;
import static standin.StandInServer.str;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend server (not app code): what signed-in clients write, kept in
 * memory per user (alert configs, favorites and settings sync, device tokens, purchases), and the
 * wind alerts computed from the alert configs and the forecast.
 */
final class Accounts {
    static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private Accounts() {
    }

    /** v2/users/{id}/alertconfigs/[{configId}]: GET the list, POST one, PUT all or one, DELETE one. */
    static StandInServer.Res alertConfigs(StandInServer server, StandInServer.User user, StandInServer.Req r, int id) {
        List<Map<String, Object>> configs = user.alertConfigs;
        switch (r.method + (id < 0 ? "" : " id")) {
            case "GET": {
                int minVersion = Integer.parseInt(r.q("min_version", "0"));
                if ("true".equals(r.q.get("upgrade"))) {
                    for (Map<String, Object> c : configs) if (num(c, "cv") < minVersion) c.put("cv", minVersion);
                }
                return new StandInServer.Res(200, new ArrayList<>(configs));
            }
            case "POST": {
                Map<String, Object> c = checked(server, obj(r.body));
                if (c == null) return error(400, "#40000");
                for (Map<String, Object> old : configs) {
                    if (str(old, "sid").equals(str(c, "sid")) && str(old, "src").equals(str(c, "src"))
                            && Json.write(old.get("c")).equals(Json.write(c.get("c")))) {
                        return new StandInServer.Res(409, map("payload", map("id", old.get("id"))));
                    }
                }
                c.put("id", user.nextAlertId++);
                configs.add(c);
                return new StandInServer.Res(201, map("payload", map("id", c.get("id"))));
            }
            case "PUT": {
                List<Map<String, Object>> all = new ArrayList<>();
                for (Object o : (List<?>) Json.parse(r.body)) {
                    Map<String, Object> c = checked(server, obj(Json.write(o)));
                    if (c == null) return error(400, "#40000");
                    if (!c.containsKey("id") || num(c, "id") < 0) c.put("id", user.nextAlertId++);
                    all.add(c);
                }
                configs.clear();
                configs.addAll(all);
                return new StandInServer.Res(200, new ArrayList<>(configs));
            }
            case "PUT id":
            case "DELETE id":
                for (int i = 0; i < configs.size(); i++) {
                    if ((int) num(configs.get(i), "id") != id) continue;
                    if (r.method.equals("DELETE")) {
                        configs.remove(i);
                        return new StandInServer.Res(200, new LinkedHashMap<>());
                    }
                    Map<String, Object> c = checked(server, obj(r.body));
                    if (c == null) return error(400, "#40000");
                    c.put("id", id);
                    configs.set(i, c);
                    return new StandInServer.Res(200, map("payload", map("id", id)));
                }
                return error(404, "#40430");
            default:
                return error(405, null);
        }
    }

    /** A config the server keeps: a known spot, a version and the condition object "c". */
    private static Map<String, Object> checked(StandInServer server, Map<String, Object> c) {
        if (server.spot(str(c, "sid")) == null || !(c.get("c") instanceof Map) || !c.containsKey("cv")) return null;
        c.putIfAbsent("src", "gfs");
        c.putIfAbsent("on", true);
        c.putIfAbsent("ord", 0);
        return c;
    }

    /**
     * v2/users/{id}/favorites/ and .../settings/: GET gives what was stored with its checksum; PUT
     * stores the body when its sync_checksum is the stored one (or nothing is stored yet), else 409.
     */
    static StandInServer.Res sync(StandInServer.User user, String kind, StandInServer.Req r) {
        Map<String, Object> state = user.synced.get(kind);
        String current = state == null ? "" : str(state, "sync_checksum");
        if (r.method.equals("GET")) {
            Map<String, Object> payload = state == null ? map(kind, kind.equals("favorites") ? new ArrayList<>() : new LinkedHashMap<>(),
                    "sync_checksum", "", "changed_at", "") : state;
            return new StandInServer.Res(200, map("payload", payload));
        }
        if (!r.method.equals("PUT") && !r.method.equals("POST")) return error(405, null);
        Map<String, Object> body = obj(r.body);
        String previous = str(body, "sync_checksum");
        if (!current.isEmpty() && !current.equals(previous)) {
            return new StandInServer.Res(409, map("payload", map("sync_checksum", current, "needsRefresh", true)));
        }
        body.remove("sync_checksum");
        String changedAt = str(body, "");
        if (changedAt.isEmpty()) changedAt = str(body, "changed_at");
        if (changedAt.isEmpty()) changedAt = Instant.now().toString();
        body.remove("changed_at");
        body.remove("");
        String checksum = sha1(Json.write(body) + changedAt);
        body.put("sync_checksum", checksum);
        body.put("changed_at", changedAt);
        user.synced.put(kind, body);
        return new StandInServer.Res(200, map("payload", map("sync_checksum", checksum, "needsRefresh", false)));
    }

    /** v2/users/{id}/devicetokens/[{token}]: GET the list, PUT/POST one (body "deviceToken"), DELETE one. */
    static StandInServer.Res deviceTokens(StandInServer.User user, StandInServer.Req r, String token) {
        switch (r.method) {
            case "GET":
                return new StandInServer.Res(200, new ArrayList<>(user.deviceTokens.values()));
            case "PUT":
            case "POST": {
                Map<String, Object> body = obj(r.body);
                String t = str(body, "deviceToken");
                if (t.isEmpty()) return error(400, "#40000");
                user.deviceTokens.put(t, body);
                return new StandInServer.Res(200, map("success", true));
            }
            case "DELETE":
                return new StandInServer.Res(200, map("success", user.deviceTokens.remove(token) != null));
            default:
                return error(405, null);
        }
    }

    /**
     * v2/users/{id}/entitlements/: PUT/POST the store purchases ({"entitlements": [{productId,
     * purchaseToken, ...}]}), GET the entitlements. The store cannot be asked from here, so no
     * purchase is ever verified: each one is listed inactive with a validation error.
     */
    static StandInServer.Res entitlements(StandInServer.User user, StandInServer.Req r) {
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            for (Object p : (List<?>) obj(r.body).get("entitlements")) if (!user.purchases.contains(p)) user.purchases.add(p);
        }
        List<Object> entitlements = new ArrayList<>(), errors = new ArrayList<>();
        for (Object p : user.purchases) {
            String product = str(obj(Json.write(p)), "productId");
            entitlements.add(map("", product, "product", product, "isActive", false));
            errors.add(map("type", "validation", "message", "purchase of " + product + " not verified"));
        }
        return new StandInServer.Res(200, map("entitlements", entitlements, "offersAvailable", true, "errors", errors));
    }

    /**
     * v2/users/{id}/purchases/validate: a token another user sent already gives 403 naming that
     * user; any other is unknown to the store stand-in and not valid (400).
     */
    static StandInServer.Res validatePurchase(StandInServer.User user, StandInServer.Req r) {
        Map<String, Object> body = obj(r.body);
        String token = str(body, "purchaseToken");
        for (StandInServer.User other : r.server.users()) {
            if (other == user) continue;
            for (Object p : other.purchases) {
                if (str(obj(Json.write(p)), "purchaseToken").equals(token)) {
                    return new StandInServer.Res(403, map("payload", map("subscription_user", map("user", map("pid", other.uid, "email", "")))));
                }
            }
        }
        return new StandInServer.Res(400, map("valid", false, "product", str(body, "productId"), "subscriptionEnabled", false,
                "errorMessage", "purchase token not known to the store"));
    }

    /**
     * v2/users/{id}/windalerts/: for each switched-on config, the first forecast hour in its days,
     * hours, directions and wind range (knots, gusts if asked) within the days ahead.
     */
    static List<Object> windAlerts(StandInServer server, StandInServer.User user) {
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, Object> c : user.alertConfigs) {
            Map<String, Object> spot = server.spot(str(c, "sid"));
            if (spot == null || Boolean.FALSE.equals(c.get("on"))) continue;
            Map<String, Object> cond = obj(Json.write(c.get("c")));
            Map<String, Object> options = cond.get("options") == null ? map() : obj(Json.write(cond.get("options")));
            Map<String, Object> wind = cond.get("wind_fc") == null ? map() : obj(Json.write(cond.get("wind_fc")));
            List<?> days = options.get("include_days") == null ? List.of(7.0) : (List<?>) options.get("include_days");
            List<?> hours = options.get("include_hours") == null ? List.of(24.0) : (List<?>) options.get("include_hours");
            List<?> dirs = wind.get("directions") == null ? List.of(DIRECTIONS) : (List<?>) wind.get("directions");
            double from = wind.get("windspeed_from") == null ? 0 : num(wind, "windspeed_from");
            double to = wind.get("windspeed_to") == null ? 1000 : num(wind, "windspeed_to");
            int ahead = options.get("notification_days_ahead") == null ? 2 : (int) num(options, "notification_days_ahead");
            String src = str(c, "src").toLowerCase();
            int step = src.equals("sfc") ? 1 : 3;
            ZoneId tz = ZoneId.of(str(spot, "tz"));
            for (long t = now - now % (step * 3_600_000L) + step * 3_600_000L; t < now + (ahead + 1) * 86_400_000L; t += step * 3_600_000L) {
                ZonedDateTime local = Instant.ofEpochMilli(t).atZone(tz);
                Map<String, Object> h = Weather.hour(spot, t, false);
                double knots = num(h, Boolean.TRUE.equals(wind.get("include_gusts")) ? "wg" : "ws") * 1.9438444;
                String dir = DIRECTIONS[(int) Math.round(num(h, "wd") / 45.0) % 8];
                if ((days.contains(7.0) || days.contains((double) (local.getDayOfWeek().getValue() - 1)))
                        && (hours.contains(24.0) || hours.contains((double) local.getHour()))
                        && dirs.contains(dir) && knots >= from && knots <= to) {
                    out.add(map("tp", "wind_fc", "ac_id", c.get("id"), "sid", spot.get("id"), "src", src,
                            "dt", StandInServer.ISO.format(local),
                            "vu", StandInServer.ISO.format(local.toLocalDate().plusDays(1).atStartOfDay(tz))));
                    break;
                }
            }
        }
        return out;
    }

    static String sha1(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(String.format("%02x", d[i]));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
