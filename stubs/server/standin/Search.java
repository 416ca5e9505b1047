package standin;

import static standin.StandInServer.distance;
import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in backend server (not app code): search in the data set by name, by
 * bounding box and by distance.
 */
final class Search {
    private Search() {
    }

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Spots, regions and countries whose name (or a word of it) starts with the query. */
    static StandInServer.Res autoComplete(StandInServer server, String query) {
        String q = fold(query.trim());
        List<Object> spots = new ArrayList<>(), regions = new ArrayList<>(), countries = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Map<String, Object> spot : server.spots) {
                if (matches(str(spot, "name"), q) || matches(str(spot, "keyword"), q)) spots.add(server.spotJson(spot));
            }
            for (Map<String, Object> r : list(server.data.get("regions"))) {
                if (matches(str(r, "name"), q)) regions.add(location(server, r, "region"));
            }
            for (Map<String, Object> c : list(server.data.get("countries"))) {
                if (matches(str(c, "name"), q)) countries.add(location(server, c, "country"));
            }
        }
        return new StandInServer.Res(200, map("suggestions", map("spot", spots, "country", countries, "region", regions)));
    }

    private static boolean matches(String name, String q) {
        for (String word : fold(name).split("[\\s\\-]+")) if (word.startsWith(q)) return true;
        return fold(name).startsWith(q);
    }

    /** A region or country as the client's location parser reads it, with its spot count. */
    static Map<String, Object> location(StandInServer server, Map<String, Object> loc, String field) {
        int count = 0;
        for (Map<String, Object> spot : server.spots) {
            String regionId = str(spot, "region");
            String id = field.equals("region") ? regionId : str(server.region(regionId), "country");
            if (id.equals(str(loc, "id"))) count++;
        }
        return map("id", loc.get("id"), "name", loc.get("name"), "lat", loc.get("lat"), "lon", loc.get("lon"),
                "sw", loc.get("sw"), "ne", loc.get("ne"), "spot_count", count);
    }

    /** Spots inside the box, at most "limit" of them (default and -1: all). */
    static List<Object> inBox(StandInServer server, double[] box, StandInServer.Req r) {
        int limit = Integer.parseInt(r.q("limit", "-1"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> spot : server.spots) {
            if (StandInServer.inBox(box, num(spot, "lat"), num(spot, "lon")) && (limit < 0 || out.size() < limit)) {
                out.add(server.spotJson(spot));
            }
        }
        return out;
    }

    /** Spots by distance from lat/lon, nearest first, with distance "d" in km and bearing "dir". */
    static List<Object> nearbySpots(StandInServer server, StandInServer.Req r) {
        double lat = Double.parseDouble(r.q("lat", "")), lon = Double.parseDouble(r.q("lon", ""));
        int limit = Integer.parseInt(r.q("limit", "20"));
        List<Map<String, Object>> sorted = new ArrayList<>(server.spots);
        sorted.sort(Comparator.comparingDouble(s -> distance(lat, lon, num(s, "lat"), num(s, "lon"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> spot : sorted) {
            double d = distance(lat, lon, num(spot, "lat"), num(spot, "lon"));
            if (out.size() >= limit || d > 500) break;
            Map<String, Object> m = server.spotJson(spot);
            m.put("d", d);
            m.put("dir", StandInServer.bearing(lat, lon, num(spot, "lat"), num(spot, "lon")));
            out.add(m);
        }
        return out;
    }

    /** Tide stations within 100 km of a spot, nearest first. */
    static StandInServer.Res tideStations(StandInServer server, Map<String, Object> spot) {
        if (spot == null) return StandInServer.error(404, "#40410");
        double lat = num(spot, "lat"), lon = num(spot, "lon");
        List<Map<String, Object>> sorted = new ArrayList<>(list(server.data.get("tidestations")));
        sorted.sort(Comparator.comparingDouble(s -> distance(lat, lon, num(s, "lat"), num(s, "lon"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> st : sorted) {
            double d = distance(lat, lon, num(st, "lat"), num(st, "lon"));
            if (d > 100) break;
            out.add(map("n", st.get("name"), "dir", StandInServer.bearing(lat, lon, num(st, "lat"), num(st, "lon")),
                    "d", d, "lat", st.get("lat"), "lon", st.get("lon")));
        }
        return new StandInServer.Res(200, out);
    }
}
