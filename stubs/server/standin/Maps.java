package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Part of the stand-in backend server (not app code): map templates, forecast model metadata,
 * data tiles and domain masks (PNGs made by code, in the layout the client's DataTile decodes),
 * webcams with their images, and the reports shown on the map.
 */
final class Maps {
    /** Model domains: {swLat, swLon, neLat, neLon}. */
    static final Map<String, double[]> DOMAINS = Map.of("gfs", new double[] {-85, -180, 85, 180}, "sfc", new double[] {30, -20, 70, 40});

    private Maps() {
    }

    static StandInServer.Res templates(StandInServer.Req r) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (String type : new String[] {"favorites", "reports", "webcams", "spots"}) {
            t.put(type, map("tiles", r.base + "v3/maps/" + type + "/tiles/{z}/{x}/{y}",
                    "bounding_box", r.base + "v3/maps/" + type + "/boundingbox/?ne={ne}&sw={sw}&z={z}", "max_zoom", 14));
        }
        return new StandInServer.Res(200, map("templates", t));
    }

    /** The runs of both models: today's 00 UTC run, the tile URL template and the parameters. */
    static StandInServer.Res models(StandInServer.Req r) {
        ZonedDateTime run = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        List<Object> models = new ArrayList<>();
        for (String type : new String[] {"gfs", "sfc"}) {
            boolean sfc = type.equals("sfc");
            double[] d = DOMAINS.get(type);
            List<Object> params = new ArrayList<>();
            for (String p : new String[] {"windgusts", "temperature", "rainsnow"}) params.add(map("name", p, "version", 2, "suffix", "png"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            m.put("s_hor", 0);
            m.put("e_hor", sfc ? 72 : 180);
            m.put("int", sfc ? 1 : 3);
            m.put("run_dt", StandInServer.ISO.format(run));
            m.put("dt", StandInServer.ISO.format(run.plusHours(4)));
            m.put("valid_dt", StandInServer.ISO.format(run.plusHours(sfc ? 72 : 180)));
            m.put("data_zoom_min", 0);
            m.put("data_zoom_max", sfc ? 8 : 6);
            m.put("p", params);
            m.put("domain_mask", r.base + "v2/maps/domains/" + type + "/{z}/{x}/{y}.png");
            m.put("d", List.of(map("sw", List.of(d[0], d[1]), "ne", List.of(d[2], d[3]))));
            models.add(m);
        }
        return new StandInServer.Res(200, map("t_url_v2", r.base + "v2/maps/tiles/{model}/{param}/{version}/{hour}/{z}/{x}/{y}.{suffix}",
                "models", models));
    }

    static double tileLon(double x, int z) {
        return x / (1 << z) * 360 - 180;
    }

    static double tileLat(double y, int z) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / (1 << z)))));
    }

    /** {swLat, swLon, neLat, neLon} of a tile. */
    static double[] tileBox(int z, int x, int y) {
        return new double[] {tileLat(y + 1, z), tileLon(x, z), tileLat(y, z), tileLon(x + 1, z)};
    }

    /**
     * A data tile v2/maps/tiles/{model}/{param}/{version}/{hour}/{z}/{x}/{y}: 257 x 265 pixels, an
     * 8-row header whose row 4 holds the six min/max floats, then the 257 x 257 grid (R: u, G: v or
     * the rain/snow flag, B: w) of the field at run time + hour.
     */
    static StandInServer.Res dataTile(StandInServer server, String[] s) {
        String model = s[3], param = s[4];
        if (!DOMAINS.containsKey(model)) return error(404, "#40400");
        int hour = Integer.parseInt(s[6]), z = Integer.parseInt(s[7]), x = Integer.parseInt(s[8]);
        int y = Integer.parseInt(s[9].replaceAll("\\..*", ""));
        long t = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli() + hour * 3_600_000L;
        int n = 257;
        float[][] f = new float[3][n * n];
        for (int py = 0; py < n; py++) {
            for (int px = 0; px < n; px++) {
                double lat = tileLat(y + py / 256.0, z), lon = tileLon(x + px / 256.0, z);
                double h = t / 3_600_000.0;
                double speed = 6 + 4 * Math.sin(Math.toRadians(lat * 3) + h / 11) * Math.cos(Math.toRadians(lon * 2) - h / 17);
                double dir = Math.toRadians(240 + 60 * Math.sin(Math.toRadians(lon * 4) + h / 23));
                double temp = 15 - 0.6 * (Math.abs(lat) - 30) + 5 * Math.sin(2 * Math.PI * (h + lon / 15 - 9) / 24);
                double rain = Math.max(0, 3 * Math.sin(Math.toRadians(lat * 5 + lon * 3) + h / 7) - 1.5);
                int i = py * n + px;
                switch (param) {
                    case "windgusts":
                        f[0][i] = (float) (-speed * Math.sin(dir));
                        f[1][i] = (float) (-speed * Math.cos(dir));
                        f[2][i] = (float) (speed * 1.4);
                        break;
                    case "temperature":
                        f[0][i] = (float) temp;
                        break;
                    case "rainsnow":
                        f[0][i] = (float) rain;
                        f[1][i] = rain > 0 && temp < 1 ? 255 : 0;
                        break;
                    default:
                        return error(404, "#40400");
                }
            }
        }
        BufferedImage img = new BufferedImage(n, n + 8, BufferedImage.TYPE_INT_ARGB);
        float[] minMax = new float[6];
        for (int c = 0; c < 3; c++) {
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            for (float v : f[c]) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            boolean flag = param.equals("rainsnow") && c == 1;
            minMax[2 * c] = c > 0 && !param.equals("windgusts") && !flag ? 0 : min;
            minMax[2 * c + 1] = c > 0 && !param.equals("windgusts") && !flag ? 0 : max;
        }
        for (int k = 0; k < 6; k++) {
            byte[] b = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(minMax[k]).array();
            for (int j = 0; j < 4; j++) {
                int v = b[j] & 0xFF;
                img.setRGB((k * 4 + j) * 4 + 2, 4, 0xFF000000 | ((v >> 6 & 3) * 64) << 16 | ((v >> 2 & 15) * 16) << 8 | (v & 3) * 64);
            }
        }
        for (int i = 0; i < n * n; i++) {
            int rgb = 0xFF000000;
            for (int c = 0; c < 3; c++) {
                float lo = minMax[2 * c], hi = minMax[2 * c + 1];
                int q = param.equals("rainsnow") && c == 1 ? (int) f[c][i]
                        : hi > lo ? Math.round((f[c][i] - lo) / (hi - lo) * 255) : 0;
                rgb |= q << (16 - 8 * c);
            }
            img.setRGB(i % n, 8 + i / n, rgb);
        }
        return StandInServer.Res.png(png(img));
    }

    /** A domain mask v2/maps/domains/{model}/{z}/{x}/{y}: white where the model has data, else black. */
    static StandInServer.Res domainMask(String[] s) {
        double[] d = DOMAINS.get(s[3]);
        if (d == null) return error(404, "#40400");
        int z = Integer.parseInt(s[4]), x = Integer.parseInt(s[5]), y = Integer.parseInt(s[6].replaceAll("\\..*", ""));
        BufferedImage img = new BufferedImage(257, 257, BufferedImage.TYPE_INT_RGB);
        for (int py = 0; py < 257; py++) {
            for (int px = 0; px < 257; px++) {
                boolean in = StandInServer.inBox(d, tileLat(y + py / 256.0, z), tileLon(x + px / 256.0, z));
                img.setRGB(px, py, in ? 0xFFFFFF : 0);
            }
        }
        return StandInServer.Res.png(png(img));
    }

    static final int[][] SIZES = {{160, 120}, {320, 240}, {640, 480}};

    /** Webcams in the box, nearest to its centre first, with image URLs on this server. */
    static List<Object> webcams(StandInServer server, StandInServer.Req r, double[] box) {
        double cLat = (box[0] + box[2]) / 2, cLon = (box[1] + box[3]) / 2;
        List<Map<String, Object>> out = new ArrayList<>();
        long updated = System.currentTimeMillis() / 1000 / 600 * 600;
        for (Map<String, Object> w : list(server.data.get("webcams"))) {
            if (!StandInServer.inBox(box, num(w, "lat"), num(w, "lon"))) continue;
            Map<String, Object> m = map("n", w.get("name"), "desc", w.get("desc"),
                    "dist", StandInServer.distance(cLat, cLon, num(w, "lat"), num(w, "lon")),
                    "lat", w.get("lat"), "lon", w.get("lon"), "url", r.base + w.get("url"));
            String[] names = {"s", "m", "l"};
            for (int i = 0; i < 3; i++) {
                m.put("img_" + names[i], r.base + "v3/webcams/" + w.get("id") + "/" + names[i] + ".png");
                m.put("img_" + names[i] + "_width", SIZES[i][0]);
                m.put("img_" + names[i] + "_height", SIZES[i][1]);
            }
            m.put("copyright", w.get("copyright"));
            m.put("updated", updated);
            out.add(m);
        }
        out.sort(StandInServer.byNumber("dist"));
        return new ArrayList<>(out);
    }

    /** A webcam picture v3/webcams/{id}/{s|m|l}.png: sky over water, lighter by day. */
    static StandInServer.Res webcamImage(StandInServer server, String id, String file) {
        int size = "sml".indexOf(file.charAt(0));
        boolean known = list(server.data.get("webcams")).stream().anyMatch(w -> str(w, "id").equals(id));
        if (!known || size < 0) return error(404, "#40400");
        int w = SIZES[size][0], h = SIZES[size][1];
        int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        boolean day = hour >= 6 && hour < 19;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            int rgb = y < h / 2 ? (day ? 0x87CEEB : 0x1A2340) : (day ? 0x2E6F9E : 0x0B1626);
            for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        }
        return StandInServer.Res.png(png(img));
    }

    /**
     * Reports on the map: below zoom 8 clusters of the report spots in the box (countries below
     * zoom 5, regions from 5), from zoom 8 each report spot with its current measurement "cc".
     */
    static StandInServer.Res reports(StandInServer server, double[] box, int zoom) {
        List<Object> reports = new ArrayList<>();
        Map<String, Map<String, Object>> clusters = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        for (Map<String, Object> spot : server.spots) {
            if (!list(spot.get("tags")).contains((Object) "meteo.has_report")) continue;
            if (!StandInServer.inBox(box, num(spot, "lat"), num(spot, "lon"))) continue;
            Map<String, Object> cc = Weather.hour(spot, now - now % 600_000, true);
            if (zoom >= 8) {
                Map<String, Object> m = server.spotJson(spot);
                m.put("cc", cc);
                reports.add(m);
                continue;
            }
            Map<String, Object> region = server.region(str(spot, "region"));
            Map<String, Object> loc = zoom < 5 ? server.country(str(region, "country")) : region;
            Map<String, Object> c = clusters.computeIfAbsent(str(loc, "id"), k -> map("id", k, "name", loc.get("name"),
                    "lat", loc.get("lat"), "lon", loc.get("lon"), "type", zoom < 5 ? "c" : "rg",
                    "count", 0, "count_ws", 0, "count_at", 0, "count_p", 0, "count_wah", 0));
            c.put("count", (Integer) c.get("count") + 1);
            for (String k : new String[] {"ws", "at", "p", "wah"}) {
                if (cc.containsKey(k)) c.put("count_" + k, (Integer) c.get("count_" + k) + 1);
            }
        }
        return new StandInServer.Res(200, map("reports", reports, "clusters", new ArrayList<>(clusters.values())));
    }

    /**
     * Markers of one template type (reports, webcams, favorites, spots) in a box, for the box
     * search v3/maps/{type}/boundingbox/ and the tiles v3/maps/{type}/tiles/{z}/{x}/{y}.
     */
    static StandInServer.Res layer(StandInServer server, StandInServer.Req r, String type, double[] box, int z) {
        switch (type) {
            case "reports":
                return reports(server, box, z);
            case "webcams":
                return new StandInServer.Res(200, webcams(server, r, box));
            case "favorites":
            case "spots":
                return new StandInServer.Res(200, map("spots", Search.inBox(server, box, r)));
            default:
                return error(404, "#40400");
        }
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
