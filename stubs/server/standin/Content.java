package standin;

import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend server (not app code): news and announcements of the data set in
 * the asked language (English when it has none), the small HTML pages they link to, and the remote-config values.
 */
final class Content {
    private Content() {
    }

    static List<Map<String, Object>> inLanguage(StandInServer server, String key, String lang) {
        String l = lang.length() >= 2 ? lang.substring(0, 2).toLowerCase() : "en";
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> m : list(server.data.get(key))) if (str(m, "lang").equals(l)) items.add(m);
        return items.isEmpty() && !l.equals("en") ? inLanguage(server, key, "en") : items;
    }

    /** v2/news/?lang=: newest first, each with its date. */
    static List<Object> news(StandInServer server, String lang) {
        List<Map<String, Object>> items = inLanguage(server, "news", lang);
        items.sort(StandInServer.byNumber("days_ago"));
        ZonedDateTime today = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).plusHours(9);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : items) {
            out.add(map("id", n.get("id"), "title", n.get("title"),
                    "date", StandInServer.ISO.format(today.minusDays((long) num(n, "days_ago"))), "content", n.get("content")));
        }
        return out;
    }

    /** v2/announcements/?lang=: in the remote-config shape, the content URL on this server. */
    static List<Object> announcements(StandInServer server, StandInServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : inLanguage(server, "announcements", r.q("lang", "en"))) {
            out.add(map("", a.get("id"), "id", a.get("id"), "content", r.base + "announcements/" + a.get("id") + ".html",
                    "valid_for", a.get("valid_for"), "buttons", a.get("buttons")));
        }
        return out;
    }

    /** v2/config/?lang=: the remote-config values of the data set, ANNOUNCEMENTS (v2/announcements' list) as JSON text. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> config(StandInServer server, StandInServer.Req r) {
        Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) server.data.get("config"));
        out.put("ANNOUNCEMENTS", Json.write(announcements(server, r)));
        return out;
    }

    /** announcements/{id}.html, the app's own announcement-{name}-{lang} and webcams/{id}: the page an announcement or a webcam links to. */
    static StandInServer.Res page(StandInServer server, String kind, String id) {
        for (Map<String, Object> m : list(server.data.get(kind))) {
            if (!(str(m, "id") + (kind.equals("announcements") ? ".html" : "")).equals(id)) continue;
            String title = str(m, kind.equals("webcams") ? "name" : "title");
            String text = str(m, kind.equals("webcams") ? "desc" : "html");
            StandInServer.Res res = new StandInServer.Res(200, null);
            res.bytes = ("<html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            res.type = "text/html; charset=utf-8";
            return res;
        }
        return StandInServer.error(404, "#40400");
    }
}
