// Stands in for the app's backend: the API host whose URLs WeatherState builds and, as an HTTP proxy
// target, the current-conditions host of WeatherFetchTask. Replies are computed from data.txt (beside
// this file), today's date and what each request carries; posted comments, likes and push ids are kept
// in memory while it runs. Run: java stubs/server/stub/ApiServer.java [port]
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class ApiServer {

    record City(String name, String postal, double lat, double lon, double temp, int hum, int wind, int dir, int rain, boolean tides) {}
    record Town(String name, String postal, double lat, double lon) {}
    record Article(int id, String cat, String type, String field, String sub, int age, int likes, int noComment,
                   int noLike, int images, String video, String source, String country, String title,
                   String imageText, String shortText, String text) {}
    record Comment(int id, int article, LocalDateTime at, String name, String title, String text) {}
    record W(int tp, int hm, int sp, int dir, int p, double qpf, String cd) {}
    record Alert(int level, String cat, String city, String value, LocalDate day) {}
    record Reply(int code, String type, byte[] body) {}

    static final ZoneId NL = ZoneId.of("Europe/Amsterdam");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSO", "SO", "OSO", "O", "ONO", "NO", "NNO"};
    static final String[] PHASES = {"NEW", "WAXING_CRESCENT", "FIRST_QUARTER", "WAXING_GIBBOUS", "FULL", "WANING_GIBBOUS", "LAST_QUARTER", "WANING_CRESCENT"};
    static final int[] HOURS = {6, 12, 18, 0};
    static final double SYNODIC = 29.530588853;

    private final List<City> cities = new ArrayList<>();
    private final List<Town> towns = new ArrayList<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, String> conds = new HashMap<>();
    private final Map<Integer, String> levels = new HashMap<>();
    private final Map<String, String[]> alerts = new HashMap<>();
    private final Map<Integer, String> maps = new HashMap<>();
    private final Map<Integer, String> graphs = new HashMap<>();
    private final Map<Integer, Integer> likes = new HashMap<>();
    private final Map<String, String> pushIds = new HashMap<>();
    private final Deque<String> challenges = new ArrayDeque<>();
    private final Random random = new Random();
    private int nextCommentId = 1;
    private boolean verbose;
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port, Path data) throws IOException {
        load(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), data from -Dstub.data or stubs/server/stub/data.txt. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Path.of(System.getProperty("stub.data", "stubs/server/stub/data.txt")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The push ids posted to the gcm route, with their app names. */
    public synchronized Map<String, String> pushIds() {
        return new HashMap<>(pushIds);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.verbose = true;
        System.out.println("port " + server.port());
        Thread.currentThread().join();
    }

    private void load(Path file) throws IOException {
        LocalDate today = LocalDate.now();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "city" -> cities.add(new City(f[1], f[2], dbl(f[3]), dbl(f[4]), dbl(f[5]), num(f[6]), num(f[7]), num(f[8]), num(f[9]), f[10].equals("1")));
                case "town" -> towns.add(new Town(f[1], f[2], dbl(f[3]), dbl(f[4])));
                case "cond" -> conds.put(f[1], f[2]);
                case "article" -> articles.add(new Article(num(f[1]), f[2], f[3], f[4], f[5], num(f[6]), num(f[7]), num(f[8]), num(f[9]),
                        num(f[10]), f[11], f[12], f[13], f[14], f[15], f[16], f[17]));
                case "comment" -> comments.add(new Comment(nextCommentId, num(f[1]), today.minusDays(num(f[2])).atTime(8 + nextCommentId++ % 12, 30), f[3], f[4], f[5]));
                case "level" -> levels.put(num(f[1]), f[2]);
                case "alert" -> alerts.put(f[1], new String[] {f[2], f[3]});
                case "map" -> maps.put(num(f[1]), f[2]);
                case "graph" -> graphs.put(num(f[1]), f[2]);
                default -> throw new IOException("unknown record in " + file + ": " + line);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, String> q = params(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            boolean post = ex.getRequestMethod().equals("POST");
            String path = ex.getRequestURI().getPath();
            r = switch (path) {
                case "/api/netherlandsweather/register.php" -> post ? register(q) : notPost();
                case "/api/netherlandsweather/index.php" -> post ? index(q) : notPost();
                case "/api/netherlandsweather/lookupfornearbycity.php" -> lookup(q);
                case "/api/netherlandsweather/graphs/graphs.php" -> graphs(q, base);
                case "/api/netherlandsweather/gcm/register.php" -> post ? gcm(q) : notPost();
                case "/api/infos/articleslist.php" -> articleList(q, base);
                case "/api/infos/articledetails.php" -> articleDetail(q, base);
                case "/api/infos/weatherdetail.php" -> weatherDetail(q, base);
                case "/api/infos/alertdetail.php" -> alertDetail(base);
                case "/api/infos/technicalmaps.php" -> technicalMaps(base);
                case "/api/comments/commentslist.php" -> commentList(q);
                case "/api/comments/addcom.php" -> post ? addComment(q) : notPost();
                case "/api/likes/add_like.php" -> post ? addLike(q) : notPost();
                case "/api/currentworldweather.php" -> observation(q);
                default -> path.startsWith("/img/") && path.endsWith(".png")
                        ? new Reply(200, "image/png", png(path)) : text(404, "no route " + path);
            };
        } catch (IllegalArgumentException e) {
            r = text(400, "bad request: " + e.getMessage());
        } catch (Exception e) {
            r = text(500, "error: " + e);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code());
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        if (r.body().length > 0) ex.getResponseBody().write(r.body());
        ex.close();
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        if (ex.getRequestMethod().equals("POST")) form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), m);
        return m;
    }

    private static void form(String s, Map<String, String> m) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // the app appends some values unencoded
        }
    }

    private synchronized Reply register(Map<String, String> q) {
        if (q.getOrDefault("idel", "").isEmpty()) return text(400, "idel missing");
        String c = (1 + random.nextInt(99)) + "-" + (1 + random.nextInt(99)) + "-" + (1 + random.nextInt(99)) + "-" + (1 + random.nextInt(99));
        challenges.addLast(c);
        if (challenges.size() > 256) challenges.removeFirst();
        return text(200, c);
    }

    /** WeatherState.formatName, which the app sends back as {@code data}. */
    static String formatName(String challenge) {
        String[] p = challenge.split("-");
        return String.valueOf(num(p[0]) * 7 + num(p[1]) * 3 - 5 + num(p[2]) * 9 - num(p[3]));
    }

    private synchronized boolean answered(String data) {
        for (Iterator<String> it = challenges.iterator(); it.hasNext(); ) {
            if (formatName(it.next()).equals(data)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private Reply index(Map<String, String> q) {
        if (!answered(q.getOrDefault("data", ""))) return text(403, "challenge not answered");
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        String usr = q.getOrDefault("usrid", "");
        if (usr.isEmpty() || usr.equals("netherlandsusrid")) usr = "nl" + Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        Alert alert = alert(today);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<weatherdata");
        attrs(x, "version", System.getProperty("stub.version", "2.0"), "date", today, "hour", now.getHour(),
                "ad", "no", "adsmall", 0, "adbig", 0, "adarticles", 0, "readyload", 0,
                "weatheralert", alert.level(), "alert", alerts.get(alert.cat())[0],
                "morninghour", 10, "noonhour", 15, "eveninghour", 20, "nighthour", 23,
                "season", NL.getRules().isDaylightSavings(Instant.now()) ? "SUMMER" : "WINTER",
                "weathertext", 1, "technicalmap", 1, "graphsdisplay", 1,
                "maxbigads", 2, "actionsadtrigger1", 3, "actionsadtrigger2", 6,
                "localnews", count("LOCAL"), "regionalnews", count("ARABWORLD"), "worldnews", count("WORLD"), "usrid", usr);
        for (int i = 1; i <= 7; i++) {
            double age = moonAge(today.plusDays(i - 1));
            int coef = (int) Math.round(70 + 40 * Math.cos(4 * Math.PI * age / SYNODIC)); // spring tides at new and full moon
            attrs(x, "moonillumination" + i, Math.round(50 * (1 - Math.cos(2 * Math.PI * age / SYNODIC))),
                    "moonphase" + i, PHASES[(int) Math.round(age / SYNODIC * 8) % 8],
                    "coef" + i, coef, "fishing" + i, clamp(1 + (coef - 30) / 20, 1, 5));
        }
        x.append(">\n");
        for (City c : cities) {
            x.append(" <city");
            attrs(x, "name", c.name());
            x.append(">\n");
            for (int day = 0; day < 8; day++) { // eight days: the night of day seven is read from day eight
                LocalDate d = today.plusDays(day);
                x.append("  <data");
                attrs(x, "day", "DAY" + (day + 1), "date", d, "sunrise", sun(c, d, true), "sunset", sun(c, d, false));
                if (c.tides()) tides(x, c, d);
                x.append(">\n");
                for (int hr : HOURS) {
                    W w = weather(c, d, hr);
                    StringJoiner alrt = new StringJoiner(",");
                    if (w.sp() >= 60) alrt.add("wind");
                    if (w.qpf() >= 10) alrt.add("flood");
                    x.append("   <d");
                    attrs(x, "hr", String.format("%02d", hr), "cd", w.cd(), "tp", w.tp(), "hm", w.hm(), "sp", w.sp(), "dir", w.dir(),
                            "p", w.p(), "qpf", w.qpf(), "alrt", alrt.length() == 0 ? "none" : alrt.toString());
                    x.append("/>\n");
                }
                x.append("  </data>\n");
            }
            x.append(" </city>\n");
        }
        return xml(x.append("</weatherdata>\n").toString());
    }

    /** td1..td4: high and low waters of the day as "HH:mm/height m" (height above 1.6 reads as a HIGH notice). */
    private static void tides(StringBuilder x, City c, LocalDate d) {
        double age = moonAge(d), range = 0.5 + 0.5 * (1 + Math.cos(4 * Math.PI * age / SYNODIC)) / 2;
        double first = ((c.lat() - 51.4) * 150 + age * 50.47) % 745.2;
        for (int i = 0; i < 4; i++) {
            double minute = first + i * 372.6;
            if (minute >= 1440) break;
            double height = i % 2 == 0 ? 1.0 + range : -0.4 - range / 2;
            attrs(x, "td" + (i + 1), String.format(Locale.ROOT, "%02d:%02d/%.1f", (int) minute / 60, (int) minute % 60, height));
        }
    }

    W weather(City c, LocalDate d, int hour) {
        long day = d.toEpochDay();
        double front = 0.65 * rnd("front", day) + 0.35 * rnd("front", day - 1); // shared by all cities
        double gust = 0.6 * rnd("gust", day) + 0.4 * rnd("gust", day - 1);
        double n = rnd(c.name(), day, hour);
        double season = Math.sin(2 * Math.PI * (d.getDayOfYear() - 110) / 365.0);
        double daily = Math.cos(2 * Math.PI * (hour - 14) / 24.0);
        int tp = (int) Math.round(c.temp() + 7.5 * season + 3.5 * daily + 3 * rnd("temp", day) + 1.2 * n);
        int p = clamp((int) Math.round(c.rain() + 40 * front + 10 * n), 0, 100);
        int hm = clamp((int) Math.round(c.hum() - 8 * daily + p / 8.0 - 6 + 4 * n), 25, 100);
        int sp = Math.max(0, (int) Math.round(c.wind() * (1 + 0.7 * gust) + 3 * daily + 4 * n));
        int dir = Math.floorMod((int) Math.round(c.dir() + 60 * front + 20 * n), 360);
        double qpf = p < 45 ? 0 : Math.round((p - 45) / 8.0 * (1.2 + n) * 10) / 10.0;
        String cd = tp <= 0 && p >= 55 ? (p >= 70 ? "snow" : "chancesnow")
                : p >= 80 && sp >= 40 ? "tstorms" : p >= 88 ? "heavyrain" : p >= 70 ? "rain" : p >= 55 ? "chancerain"
                : hm >= 95 && sp <= 10 ? "fog" : p >= 40 ? "mostlycloudy" : p >= 25 ? "partlycloudy" : p >= 12 ? "mostlysunny" : "clear";
        return new W(tp, hm, sp, dir, p, Math.max(0, qpf), cd);
    }

    /** Deterministic value in [-1, 1] for the given key. */
    static double rnd(Object... key) {
        long z = Arrays.deepToString(key).hashCode() * 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        return (z >>> 11) / (double) (1L << 53) * 2 - 1;
    }

    /** Sunrise or sunset, Dutch clock time (NOAA approximation). */
    static String sun(City c, LocalDate d, boolean rise) {
        double g = 2 * Math.PI / 365 * (d.getDayOfYear() - 1);
        double eq = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g) - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        double lat = Math.toRadians(c.lat());
        double ha = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(decl)) - Math.tan(lat) * Math.tan(decl)));
        double minutes = 720 - 4 * (c.lon() + (rise ? ha : -ha)) - eq;
        return d.atStartOfDay(ZoneOffset.UTC).plusSeconds(Math.round(minutes * 60)).withZoneSameInstant(NL).format(HM);
    }

    /** Days since the last new moon, at noon UTC of the date. */
    static double moonAge(LocalDate d) {
        double days = d.toEpochDay() + 0.5 - LocalDate.of(2000, 1, 6).toEpochDay() - 0.76;
        return (days % SYNODIC + SYNODIC) % SYNODIC;
    }

    private Alert alert(LocalDate today) {
        Alert best = new Alert(0, "NONE", "", "", today);
        for (int day = 0; day < 2; day++) {
            for (City c : cities) {
                for (int hr : new int[] {6, 12, 18}) {
                    W w = weather(c, today.plusDays(day), hr);
                    int wl = w.sp() >= 75 ? 3 : w.sp() >= 60 ? 2 : w.sp() >= 45 ? 1 : 0;
                    int rl = w.qpf() >= 15 ? 3 : w.qpf() >= 8 ? 2 : w.qpf() >= 4 ? 1 : 0;
                    boolean storm = w.cd().equals("tstorms");
                    int level = storm ? Math.max(2, Math.max(wl, rl)) : Math.max(wl, rl);
                    if (level <= best.level()) continue;
                    String cat = storm ? "STORM" : wl > 0 && rl > 0 ? "RAIN_WIND" : wl > 0 ? "WIND" : rl >= 3 ? "FLOOD" : "RAIN";
                    String v = cat.equals("WIND") ? "" + w.sp() : cat.equals("RAIN_WIND") ? w.qpf() + " mm, " + w.sp() + " km/h" : "" + w.qpf();
                    best = new Alert(level, cat, c.name(), v, today.plusDays(day));
                }
            }
        }
        return best;
    }

    private City city(String name) {
        if (name == null) return null;
        String k = name.replaceAll("[\\s'-]", "").toLowerCase(Locale.ROOT);
        for (City c : cities) if (c.name().toLowerCase(Locale.ROOT).equals(k)) return c;
        for (Town t : towns) if (t.name().replaceAll("[\\s'-]", "").toLowerCase(Locale.ROOT).equals(k)) return nearest(t.lat(), t.lon());
        return null;
    }

    private City nearest(double lat, double lon) {
        City best = cities.get(0);
        double bestD = Double.MAX_VALUE;
        for (City c : cities) {
            double dy = c.lat() - lat, dx = (c.lon() - lon) * Math.cos(Math.toRadians(lat)), dd = dx * dx + dy * dy;
            if (dd < bestD) {
                bestD = dd;
                best = c;
            }
        }
        return best;
    }

    private Reply lookup(Map<String, String> q) {
        String want = q.getOrDefault("city", "").trim().toLowerCase(Locale.ROOT);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cities>\n");
        for (City c : cities) {
            if (!c.name().toLowerCase(Locale.ROOT).contains(want)) continue;
            x.append(" <city");
            attrs(x, "name", c.name(), "nearby", c.name(), "code_postal", c.postal());
            x.append("/>\n");
        }
        for (Town t : towns) {
            if (!t.name().toLowerCase(Locale.ROOT).contains(want)) continue;
            x.append(" <city");
            attrs(x, "name", t.name(), "nearby", nearest(t.lat(), t.lon()).name(), "code_postal", t.postal());
            x.append("/>\n");
        }
        return xml(x.append("</cities>\n").toString());
    }

    private Reply observation(Map<String, String> q) throws Exception {
        City c = city(q.get("cityname"));
        if (c == null) return text(404, "unknown city " + q.get("cityname"));
        LocalDateTime now = LocalDateTime.now();
        W w = weather(c, now.toLocalDate(), now.getHour());
        LocalDateTime dutch = LocalDateTime.now(NL); // sun times are Dutch clock times
        String clock = dutch.format(HM), hm = now.format(HM);
        double season = Math.sin(2 * Math.PI * (now.getDayOfYear() - 110) / 365.0);
        int uv = clock.compareTo(sun(c, dutch.toLocalDate(), true)) < 0 || clock.compareTo(sun(c, dutch.toLocalDate(), false)) > 0 ? 0
                : (int) Math.round((1.5 + 2.75 * (season + 1)) * Math.max(0, Math.cos(2 * Math.PI * (dutch.getHour() - 13) / 24.0)) * (1 - w.p() / 130.0));
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<weatherdata><city");
        attrs(x, "name", c.name());
        x.append("/><observation");
        attrs(x, "cd", w.cd(), "temp", w.tp(), "hum", w.hm(), "time", hm, "precipitation", w.p(), "cdtext", conds.getOrDefault(w.cd(), w.cd()),
                "pressure", Math.round(1030 - w.p() / 4.0 + 3 * rnd("pressure", now.toLocalDate().toEpochDay())), "uv", uv,
                "sp", w.sp(), "dir", compass(w.dir()));
        x.append("/></weatherdata>");
        byte[] plain = x.toString().getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16); // NoPadding: fill the block with spaces
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec("abcdefghijklmnop".getBytes(StandardCharsets.US_ASCII)));
        return text(200, Base64.getEncoder().withoutPadding().encodeToString(cipher.doFinal(padded)));
    }

    private Article article(Map<String, String> q, String key) {
        int id = num(q.getOrDefault(key, ""));
        for (Article a : articles) if (a.id() == id) return a;
        return null;
    }

    private int count(String cat) {
        return (int) articles.stream().filter(a -> a.cat().equals(cat)).count();
    }

    private synchronized String articleJson(Article a, String base, boolean detail) {
        int commentCount = (int) comments.stream().filter(c -> c.article() == a.id()).count();
        StringJoiner more = new StringJoiner(";");
        for (int i = 1; i <= a.images(); i++) more.add(base + "/img/article-" + a.id() + "-" + i + ".png");
        String json = obj("id", a.id(), "title", a.title(), "type", a.type(), "field", a.field(), "subcategory", a.sub(),
                "smallimage", base + "/img/article-" + a.id() + "-small.png",
                "image", a.type().equals("VIDEO") ? base + "/video/" + a.video() + ".mp4" : base + "/img/article-" + a.id() + ".png",
                "imagetext", a.imageText(), "shorttext", a.shortText(), "date", LocalDate.now().minusDays(a.age()).toString(),
                "source", a.source(), "country", a.country(), "comments", commentCount,
                "likes", a.likes() + likes.getOrDefault(a.id(), 0), "secondaryimages", more.toString());
        if (!detail) return json;
        return json.substring(0, json.length() - 1) + "," + obj("text", a.text(), "commentallowed", a.noComment(), "likeallowed", a.noLike()).substring(1);
    }

    private Reply articleList(Map<String, String> q, String base) {
        String cat = q.getOrDefault("cat", "");
        boolean videos = cat.equalsIgnoreCase("VIDEO") || cat.equalsIgnoreCase("VIDEOS");
        StringJoiner arr = new StringJoiner(",", "[", "]");
        for (Article a : articles) {
            if (videos ? a.type().equals("VIDEO") : a.cat().equalsIgnoreCase(cat)) arr.add(articleJson(a, base, false));
        }
        return json(arr.toString());
    }

    private Reply articleDetail(Map<String, String> q, String base) {
        Article a = article(q, "articleid");
        return a == null ? text(404, "no article " + q.get("articleid")) : json("[" + articleJson(a, base, true) + "]");
    }

    private synchronized Reply commentList(Map<String, String> q) {
        int id = num(q.getOrDefault("id", ""));
        StringJoiner arr = new StringJoiner(",", "[", "]");
        comments.stream().filter(c -> c.article() == id).sorted((a, b) -> b.at().compareTo(a.at()))
                .forEach(c -> arr.add(obj("id", c.id(), "title", c.title(), "name", c.name(), "comment", c.text(), "date", c.at().format(STAMP))));
        return json(arr.toString());
    }

    private synchronized Reply addComment(Map<String, String> q) {
        Article a = article(q, "articleid");
        if (a == null) return text(404, "no article " + q.get("articleid"));
        if (a.noComment() > 0) return text(403, "comments not allowed");
        if (q.getOrDefault("message", "").isBlank()) return text(400, "message missing");
        comments.add(new Comment(nextCommentId++, a.id(), LocalDateTime.now(), q.getOrDefault("name", ""), q.getOrDefault("title", ""), q.get("message")));
        return text(200, "OK");
    }

    private synchronized Reply addLike(Map<String, String> q) {
        Article a = article(q, "articleid");
        if (a == null) return text(404, "no article " + q.get("articleid"));
        if (a.noLike() > 0) return text(403, "likes not allowed");
        likes.merge(a.id(), 1, Integer::sum);
        return text(200, "OK");
    }

    private synchronized Reply gcm(Map<String, String> q) {
        if (q.getOrDefault("regId", "").isEmpty()) return text(400, "regId missing");
        pushIds.put(q.get("regId"), q.getOrDefault("appname", ""));
        return text(200, "OK");
    }

    private Reply weatherDetail(Map<String, String> q, String base) {
        City c = city(q.get("nearby"));
        if (c == null) c = city(q.get("city"));
        if (c == null) return text(404, "unknown city " + q.get("city"));
        String place = q.getOrDefault("city", c.name());
        LocalDate today = LocalDate.now();
        StringBuilder t = new StringBuilder("<h3>Prévisions pour " + esc(place) + "</h3>");
        for (int day = 0; day < 7; day++) {
            LocalDate d = today.plusDays(day);
            W noon = weather(c, d, 12);
            int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            for (int hr : HOURS) {
                int tp = weather(c, hr == 0 ? d.plusDays(1) : d, hr).tp();
                min = Math.min(min, tp);
                max = Math.max(max, tp);
            }
            t.append("<p><b>").append(dayName(d.getDayOfWeek())).append(' ').append(d.format(DMY)).append("</b> : ")
                    .append(conds.getOrDefault(noon.cd(), noon.cd())).append(", de ").append(min).append(" à ").append(max)
                    .append(" °C, vent ").append(compass(noon.dir())).append(' ').append(noon.sp()).append(" km/h, risque de pluie ")
                    .append(noon.p()).append(" %.</p>");
        }
        return json("[" + obj("text", t.toString(), "smallimage", base + "/img/cond-" + weather(c, today, 12).cd() + ".png") + "]");
    }

    private Reply alertDetail(String base) {
        LocalDate today = LocalDate.now();
        Alert a = alert(today);
        String[] cat = alerts.get(a.cat());
        String text = cat[1].replace("{city}", a.city()).replace("{v}", a.value()).replace("{day}", a.day().equals(today) ? "aujourd'hui" : "demain");
        return json("[" + obj("text", text, "smallimage", base + "/img/alert-" + a.cat().toLowerCase(Locale.ROOT) + "-" + a.level() + ".png",
                "imagetext", "Carte de vigilance du " + today.format(DMY), "validity", "Du " + today.format(DMY) + " au " + today.plusDays(1).format(DMY),
                "leveltext", levels.getOrDefault(a.level(), "" + a.level()), "categorytext", cat[0], "level", a.level(), "category", a.cat()) + "]");
    }

    private Reply technicalMaps(String base) {
        String date = LocalDate.now().format(DMY);
        List<Object> kv = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            kv.addAll(List.of("text" + i, maps.getOrDefault(i, "").replace("{date}", date), "image" + i, base + "/img/map-" + i + "-" + LocalDate.now() + ".png"));
        }
        return json("[" + obj(kv.toArray()) + "]");
    }

    private Reply graphs(Map<String, String> q, String base) {
        City c = city(q.get("nearby"));
        if (c == null) c = city(q.get("city"));
        if (c == null) return text(404, "unknown city " + q.get("city"));
        String place = q.getOrDefault("city", c.name());
        List<Object> kv = new ArrayList<>();
        for (int i = 1; i <= 4; i++) { // no '?' in these URLs: the app appends its own query
            kv.addAll(List.of("text" + i, graphs.getOrDefault(i, "").replace("{city}", place).replace("{nearby}", c.name()),
                    "image" + i, base + "/img/graph-" + c.name().toLowerCase(Locale.ROOT) + "-" + i + ".png"));
        }
        return json("[" + obj(kv.toArray()) + "]");
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x406080 ^ (path.hashCode() & 0x3F3F3F);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void attrs(StringBuilder x, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            x.append(' ').append(kv[i]).append("=\"").append(esc(String.valueOf(kv[i + 1])).replace("\"", "&quot;")).append('"');
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String obj(Object... kv) {
        StringJoiner o = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) {
            o.add(str(kv[i]) + ":" + (kv[i + 1] instanceof Number ? kv[i + 1] : str(kv[i + 1])));
        }
        return o.toString();
    }

    private static String str(Object v) {
        StringBuilder s = new StringBuilder("\"");
        for (char ch : String.valueOf(v).toCharArray()) {
            if (ch == '"' || ch == '\\') s.append('\\').append(ch);
            else if (ch < 0x20) s.append(String.format("\\u%04x", (int) ch));
            else s.append(ch);
        }
        return s.append('"').toString();
    }

    private static String compass(int deg) {
        return COMPASS[(int) Math.round(deg / 22.5) % 16];
    }

    private static String dayName(DayOfWeek d) {
        String s = d.getDisplayName(TextStyle.FULL, Locale.FRENCH);
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static Reply xml(String s) {
        return new Reply(200, "text/xml; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply json(String s) {
        return new Reply(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int code, String s) {
        return new Reply(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply notPost() {
        return text(405, "POST only");
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + s);
        }
    }

    private static double dbl(String s) {
        return Double.parseDouble(s.trim());
    }
}
