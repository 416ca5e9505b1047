package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.iso;
import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend server (not app code): the weather of the data set's spots,
 * computed for any time from each spot's climate values (mean wind, gust factor, prevailing
 * direction, mean temperature), a daily cycle and slow weather swings; forecasts, reports,
 * current conditions, tides and weather warnings are all read off it.
 */
final class Weather {
    private static final long HOUR = 3_600_000L;

    private Weather() {
    }

    /** The weather of a spot at time t in the client's hour fields (SI units, Kelvin). */
    static Map<String, Object> hour(Map<String, Object> spot, long t, boolean measured) {
        double h = t / (double) HOUR;
        int seed = str(spot, "id").hashCode() % 97;
        double localHour = (h + num(spot, "lon") / 15.0) % 24;
        double daily = Math.sin((localHour - 8) / 24 * 2 * Math.PI);
        double swing = 0.7 * Math.sin(2 * Math.PI * h / 67 + seed) + 0.3 * Math.sin(2 * Math.PI * h / 29 + seed / 7.0);
        double noise = measured ? 0.15 * Math.sin(t / 600_000.0 * 1.7 + seed) : 0;
        double ws = Math.max(0.3, num(spot, "wind") * (0.75 + 0.3 * daily + 0.35 * swing + noise));
        double cloud = Math.max(0, Math.min(100, 50 - 55 * Math.sin(2 * Math.PI * h / 41 + seed)));
        double season = -9 * Math.cos(2 * Math.PI * (h / 24 - 20) / 365.25);
        double at = num(spot, "temp") + season + 4 * daily + 2.5 * swing;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dtl", iso(t, str(spot, "tz")));
        m.put("ws", ws);
        m.put("wg", ws * num(spot, "gust"));
        m.put("wd", (int) Math.round((num(spot, "dir") + 40 * swing + 360) % 360));
        m.put("at", at);
        m.put("fl", at - 0.6 * ws);
        m.put("cl", (int) Math.round(cloud));
        m.put("rh", (int) Math.round(70 - 15 * daily + 0.15 * cloud - 7));
        m.put("ap", 1013 + 12 * swing);
        if (cloud > 85) {
            m.put("pt", at < 272.5 ? "sn" : at < 274.5 ? "ra sn" : "ra");
            m.put("p", (cloud - 85) / 10);
        } else {
            m.put("p", 0.0);
        }
        if (Boolean.TRUE.equals(spot.get("sea"))) {
            m.put("wah", 0.2 + 0.12 * ws);
            m.put("wad", m.get("wd"));
            m.put("wap", 3.5 + 0.45 * ws);
        }
        return m;
    }

    /** Model gfs: 10 days in 3-hour steps; sfc: 3 days in hours; from the spot's midnight today. */
    static StandInServer.Res forecast(StandInServer server, Map<String, Object> spot, String model, String lang) {
        if (!list(spot.get("products")).contains((Object) model)) return error(404, "#40420");
        boolean sfc = model.equals("sfc");
        long start = LocalDateTime.now(ZoneId.of(str(spot, "tz"))).toLocalDate()
                .atStartOfDay(ZoneId.of(str(spot, "tz"))).toInstant().toEpochMilli();
        int step = sfc ? 1 : 3;
        int hours = sfc ? 72 : 240;
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < hours; i += step) out.add(hour(spot, start + i * HOUR, false));
        return new StandInServer.Res(200, map("model", model, "forecasts", out));
    }

    /**
     * Measured values of report spots from timespan (yyyy-MM-dd'T'HH:mm'Z', may carry more after it;
     * empty: the last 24 hours) until now, every step ("10m", "1h").
     */
    static StandInServer.Res reports(StandInServer server, Map<String, Object> spot, String timespan, String step) {
        List<Object> out = new ArrayList<>();
        if (!list(spot.get("tags")).contains((Object) "meteo.has_report")) return new StandInServer.Res(200, out);
        long now = System.currentTimeMillis();
        long from = now - 24 * HOUR;
        if (timespan.length() >= 17) {
            from = LocalDateTime.parse(timespan.substring(0, 16), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"))
                    .toInstant(ZoneOffset.UTC).toEpochMilli();
        }
        long stepMillis = Long.parseLong(step.substring(0, step.length() - 1)) * (step.endsWith("h") ? HOUR : 60_000L);
        from = Math.max(from - from % stepMillis, now - 7 * 24 * HOUR);
        for (long t = from; t <= now; t += stepMillis) out.add(hour(spot, t, true));
        return new StandInServer.Res(200, out);
    }

    /**
     * Tide of the station nearest to a spot with tag meteo.has_tide: the height every hour for the
     * given days from today, the hours named rising or falling, plus each high and low water.
     */
    static StandInServer.Res tides(StandInServer server, Map<String, Object> spot, int days) {
        List<Object> out = new ArrayList<>();
        if (!list(spot.get("tags")).contains((Object) "meteo.has_tide")) return new StandInServer.Res(200, out);
        Map<String, Object> station = nearestStation(server, spot);
        double period = 12.42;
        double range = num(station, "range");
        double phase = num(station, "phase") * period;
        String tz = str(spot, "tz");
        long start = LocalDateTime.now(ZoneId.of(tz)).toLocalDate().atStartOfDay(ZoneId.of(tz)).toInstant().toEpochMilli();
        for (int i = 0; i <= days * 24; i++) {
            double h = (start + i * HOUR) / (double) HOUR - phase;
            double height = range / 2 * Math.cos(2 * Math.PI * h / period);
            boolean rising = Math.sin(2 * Math.PI * h / period) < 0;
            out.add(map("dtl", iso(start + i * HOUR, tz), "th", height, "tp", rising ? "rising" : "falling"));
            // a high or low water falls into this hour when the cosine peaks before the next one
            double k0 = Math.ceil(h / (period / 2)), tk = k0 * (period / 2);
            if (tk < h + 1) {
                long at = Math.round((tk + phase) * HOUR);
                boolean high = ((long) k0) % 2 == 0;
                out.add(map("dtl", iso(at - at % 60_000, tz), "th", high ? range / 2 : -range / 2, "tp", high ? "high" : "low"));
            }
        }
        return new StandInServer.Res(200, out);
    }

    static Map<String, Object> nearestStation(StandInServer server, Map<String, Object> spot) {
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> st : list(server.data.get("tidestations"))) {
            double d = StandInServer.distance(num(spot, "lat"), num(spot, "lon"), num(st, "lat"), num(st, "lon"));
            if (d < bestD) {
                bestD = d;
                best = st;
            }
        }
        return best;
    }

    /** The warnings of the spot's region that are valid now, grouped by category, with a summary. */
    static StandInServer.Res warnings(StandInServer server, Map<String, Object> spot) {
        if (spot == null) return error(404, "#40410");
        long hourStart = System.currentTimeMillis() / HOUR * HOUR;
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        Map<String, Object> worst = null;
        List<Object> providers = new ArrayList<>(), senders = new ArrayList<>(), disclaimers = new ArrayList<>();
        for (Map<String, Object> w : list(server.data.get("weatherwarnings"))) {
            if (!str(w, "region").equals(str(spot, "region"))) continue;
            String tz = str(spot, "tz");
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("valid_from", iso(hourStart + (long) num(w, "from_h") * HOUR, tz));
            e.put("valid_to", iso(hourStart + (long) num(w, "to_h") * HOUR, tz));
            e.put("rec", iso(hourStart + (long) num(w, "from_h") * HOUR, tz));
            e.put("sent", iso(hourStart + (long) num(w, "from_h") * HOUR, tz));
            for (String k : new String[] {"s", "u", "ce", "l", "ht", "sender", "provider", "h", "d", "i", "ev", "disc"}) e.put(k, w.get(k));
            byCategory.computeIfAbsent(str(w, "category"), k -> new ArrayList<>()).add(e);
            if (worst == null) worst = w;
            if (!providers.contains(w.get("provider"))) providers.add(w.get("provider"));
            if (!senders.contains(w.get("sender"))) senders.add(w.get("sender"));
            if (!disclaimers.contains(w.get("disc"))) disclaimers.add(w.get("disc"));
        }
        List<Object> categories = new ArrayList<>();
        int count = byCategory.values().stream().mapToInt(List::size).sum();
        byCategory.forEach((c, l) -> categories.add(map("category", c, "weatherwarnings", l)));
        Map<String, Object> body = map("categories", categories);
        if (worst != null) {
            body.put("summary", map("headline1", worst.get("h"), "headline2", worst.get("ev"), "s", worst.get("s"),
                    "l", worst.get("l"), "ht", worst.get("ht"), "num", count,
                    "providers", providers, "senders", senders, "disclaimers", disclaimers));
        }
        return new StandInServer.Res(200, body);
    }
}
