/*
 * Stand-in for the app's backend server: NOT the real server. A small in-memory HTTP server written
 * from the app's own callers (api/, model/*ParamsMapUtils, beans), for runs and tests on the host.
 * It answers POST /app/index.php?...&Api_name=<action>&Api_data=<JSON> with {"error":200,"data":...}
 * (other codes carry the message in "data"), keeps every record in memory, starts from seed.json,
 * serves uploads (and files PUT to a path, as OSS uploads are, back by GET on that path), placeholder images (solid-colour PNGs) and a plain HTML page for web links.
 * The app keeps its fixed hosts; startAsProxy() points the JVM's http.proxyHost/Port here.
 * Payments are a billing service: recharge orders stay UNPAID. A summons (room/gatherUser) also goes to each
 * target logged in to signalling as a peer message over the Agora stand-in's relay.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

public class StubServer {
  static final String IMG = "http://app-server.example/";
  static final String[] AUTH = {"seat_auth", "text_auth", "picture_auth", "room_fist", "craps", "seat_number"};
  static final String[] AUTH_OPS = {"room_on", "room_text", "room_picture", "room_fist", "room_craps", "room_seat"};
  static final int PAGE = 20;
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  static class Err extends RuntimeException {
    final int code;
    Err(int code, String msg) { super(msg); this.code = code; }
  }

  static class U {
    int id, isSuper, spread, superior, at, streak, seen;
    String no, mobile = "", pwd = "", nick, avatar, sex = "0", birthday = "", countryId = "", city = "", sign = "",
        love = "", tip = "", talk, push = "", realname = "", zfb = "";
    double c1, c2, wealth, charm, promoOut, newIncome, newPromo;
    boolean banned, followsAll;
    long created = now(), rebind, signDay = -9, fansMark, seeMark;
    Map<Integer, Long> follows = new LinkedHashMap<>(), blocks = new LinkedHashMap<>(), visitors = new LinkedHashMap<>();
    Map<String, Integer> daily = new HashMap<>(), wall = new LinkedHashMap<>();
    List<Map<String, Object>> recs = new ArrayList<>(), msgs = new ArrayList<>();
    List<double[]> promo = new ArrayList<>();
    int msgRead;
  }

  static class Room {
    int id, owner, type = 3;
    String no, text, name, avatar, report = "", pwd = "", tag = "", intro = "", gold;
    int[] auth = {2, 1, 1, 0, 1, 5};
    boolean closed, stuck, locked;
    long created = now();
    Map<Integer, Integer> roles = new LinkedHashMap<>(), seats = new LinkedHashMap<>();
    Set<Integer> fans = new LinkedHashSet<>();
    Map<Integer, long[]> bans = new LinkedHashMap<>();
    Map<Integer, Long> online = new LinkedHashMap<>();
  }

  /** A gift given (also the source of rankings, contribution and the site gift wall). */
  record G(long t, int from, int to, int room, double cost, String gift, int n) {}

  static class Fist {
    int id, room, by, tip, n, winner, loser;
    String gift;
    double stake;
    boolean open = true;
    long t = now();
  }

  final HttpServer http;
  final JsonObject seed;
  final Map<Integer, U> users = new LinkedHashMap<>();
  final Map<Integer, Room> rooms = new LinkedHashMap<>();
  final Map<String, Integer> tokens = new HashMap<>(), third = new HashMap<>();
  final Map<String, String[]> sms = new HashMap<>();
  final Map<String, byte[]> uploads = new HashMap<>();
  final Map<Integer, Fist> fists = new LinkedHashMap<>();
  final List<G> gifts = new ArrayList<>();
  final List<Map<String, Object>> orders = new ArrayList<>(), feedback = new ArrayList<>();
  final Set<String> badDevices = new HashSet<>();
  final Random rnd = new Random();
  int seq = 1000;

  // --- start / stop / test access

  StubServer(int port) throws IOException {
    seed = loadSeed();
    for (JsonElement e : seed.getAsJsonArray("users")) {
      JsonObject o = e.getAsJsonObject();
      U u = newUser(o.get("user_id").getAsInt());
      u.nick = str(o, "nickname"); u.mobile = str(o, "mobile"); u.pwd = shift(md5(str(o, "password")));
      u.sex = str(o, "sex"); u.isSuper = o.has("is_super") ? o.get("is_super").getAsInt() : 0; u.countryId = str(o, "country_id");
      u.spread = toInt(str(o, "spread")); u.followsAll = bool(o, "follows_everyone");
    }
    for (JsonElement e : seed.getAsJsonArray("rooms")) {
      JsonObject o = e.getAsJsonObject();
      Room r = newRoom(o.get("room_id").getAsInt(), users.get(o.get("creater").getAsInt()));
      r.text = str(o, "text_room"); r.name = str(o, "room_name"); r.type = o.get("room_type").getAsInt(); r.tag = str(o, "tag");
    }
    for (JsonElement e : seed.getAsJsonArray("gifts")) {
      JsonObject g = e.getAsJsonObject();
      if (!g.has("thumb")) g.addProperty("thumb", IMG + "static/gift_" + str(g, "id") + ".png");
      if (!g.has("effect")) g.addProperty("effect", bool(g, "big_effect") ? IMG + "static/effect_" + str(g, "id") + ".svga" : "");
      for (String k : new String[]{"fist", "big_effect", "active"}) if (!g.has(k)) g.addProperty(k, false);
    }
    for (JsonElement e : seed.getAsJsonArray("countries")) for (String k : new String[]{"flag", "country_flag", "countryFlag"})
      e.getAsJsonObject().addProperty(k, flag(str(e.getAsJsonObject(), "id")));
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
    http.start();
  }

  static JsonObject loadSeed() throws IOException {
    InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
    if (in == null) in = Files.newInputStream(Paths.get("stubs/stubserver/seed.json"));
    try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return new JsonParser().parse(r).getAsJsonObject(); }
  }

  /** Starts on 127.0.0.1 on a free port. */
  public static StubServer start() { return start(0); }

  public static StubServer start(int port) {
    try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  /** Starts and points every plain-http request of this JVM (the app's fixed hosts) at this server. */
  public static StubServer startAsProxy() {
    StubServer s = start();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(s.port()));
    return s;
  }

  public int port() { return http.getAddress().getPort(); }

  public void stop() { http.stop(0); }

  /** The last SMS code issued for this mobile (null if none is pending). */
  public synchronized String lastSmsCode(String mobile) { String[] c = sms.get(mobile); return c == null ? null : c[0]; }

  /** The id of the user bound to this mobile, or 0. */
  public synchronized int userId(String mobile) { U u = byMobile(mobile); return u == null ? 0 : u.id; }

  /** Test-only: adds coins (credit1) and diamonds (credit2) to a user, since recharges stay unpaid. */
  public synchronized void grant(int userId, double coins, double diamonds) { U u = users.get(userId); u.c1 += coins; u.c2 += diamonds; }

  public static void main(String[] a) {
    StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
    System.out.println("stub server on 127.0.0.1:" + s.port() + " (use it as the http proxy)");
  }

  // --- HTTP

  void handle(HttpExchange x) throws IOException {
    try (x) {
      URI uri = x.getRequestURI();
      String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
      byte[] body = x.getRequestBody().readAllBytes();
      String ct = Optional.ofNullable(x.getRequestHeaders().getFirst("Content-Type")).orElse("");
      Map<String, String> f = form(uri.getRawQuery());
      String lower = path.toLowerCase();
      if (f.containsKey("Api_data")) {
        send(x, "application/json; charset=utf-8", rx(f.get("Api_name"), f.get("Api_data"), ct, body).getBytes(StandardCharsets.UTF_8));
      } else if (lower.startsWith("/upload/")) {
        byte[] b;
        synchronized (this) { b = uploads.get(path.substring(8)); }
        if (b == null) x.sendResponseHeaders(404, -1); else send(x, lower.endsWith(".png") ? "image/png" : "image/jpeg", b);
      } else if (x.getRequestMethod().equals("PUT")) {
        synchronized (this) { uploads.put(path, body); }
        send(x, "text/plain", new byte[0]);
      } else if (upload(path) != null) {
        send(x, lower.endsWith(".png") ? "image/png" : "image/jpeg", upload(path));
      } else if (lower.matches(".*\\.(png|jpe?g|gif|webp|svga)$") || lower.startsWith("/static/")) {
        send(x, "image/png", png(path.hashCode()));
      } else {
        String t = path.substring(path.lastIndexOf('/') + 1) + (f.containsKey("do") ? " " + f.get("do") : "") + (f.containsKey("id") ? " " + f.get("id") : "");
        send(x, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(t) + "</title></head><body><h1>"
            + esc(t) + "</h1><p>Page of the stand-in server.</p></body></html>").getBytes(StandardCharsets.UTF_8));
      }
    }
  }

  /** The app's signalling app id (res/values/strings.xml private_app_id). */
  static final String SIGNAL_APP = "local-app-id";
  io.agora.AgoraAPIOnlySignal signal;

  /** The server's own sender on the signalling relay (the Agora stand-in, in this JVM): a peer message reaches a user logged in to signalling. */
  io.agora.AgoraAPIOnlySignal signal() {
    if (signal == null) {
      signal = io.agora.AgoraAPIOnlySignal.getInstance(null, SIGNAL_APP);
      signal.login2(SIGNAL_APP, "system", "_no_need_token", 0, null, 30, 3);
    }
    return signal;
  }

  /** A file PUT to this path (an OSS upload), or null. */
  synchronized byte[] upload(String path) { return uploads.get(path); }

  static void send(HttpExchange x, String type, byte[] b) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(200, b.length);
    x.getResponseBody().write(b);
  }

  synchronized String rx(String name, String data, String ct, byte[] body) {
    try {
      P p = new P(new JsonParser().parse(data).getAsJsonObject());
      if (ct.startsWith("multipart/")) multipart(ct, body, p);
      return GSON.toJson(m("error", 200, "data", act(name == null ? "" : name, p)));
    } catch (Err e) {
      return GSON.toJson(m("error", e.code, "data", null, "msg", e.getMessage()));
    } catch (RuntimeException e) {
      return GSON.toJson(m("error", 500, "data", "Server error: " + e, "msg", "Server error: " + e));
    }
  }

  static Map<String, String> form(String q) {
    Map<String, String> r = new LinkedHashMap<>();
    if (q != null) for (String kv : q.split("&")) {
      if (kv.isEmpty()) continue;
      int i = kv.indexOf('=');
      r.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
    }
    return r;
  }

  static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

  static void multipart(String ct, byte[] body, P p) {
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
    if (!bm.find()) return;
    for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + bm.group(1)))) {
      int h = part.indexOf("\r\n\r\n");
      if (h < 0 || !part.substring(0, h).contains("name=\"thumb\"")) continue;
      String c = part.substring(h + 4);
      if (c.endsWith("\r\n")) c = c.substring(0, c.length() - 2);
      p.file = c.getBytes(StandardCharsets.ISO_8859_1);
      Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
      p.fileName = fm.find() ? fm.group(1) : "file.png";
    }
  }

  /** A solid-colour 48x48 PNG, the colour taken from the given hash. */
  static byte[] png(int colour) {
    BufferedImage i = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 48 * 48; y++) i.setRGB(y % 48, y / 48, colour & 0x7f7f7f | 0x404040);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try { ImageIO.write(i, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
    return out.toByteArray();
  }

  static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

  // --- request parameters

  static class P {
    final JsonObject j;
    byte[] file;
    String fileName;
    P(JsonObject j) { this.j = j; }
    String s(String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    boolean has(String k) { return j.has(k) && !j.get(k).isJsonNull(); }
    int i(String k) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
    double d(String k) { try { return Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return 0; } }
    int page() { return Math.max(1, has("page") ? i("page") : i("room_page")); }
  }

  // --- actions

  Object act(String name, P p) {
    String op = p.s("op");
    U me = byToken(p.s("token"));
    switch (name) {
      case "login": return switch (op) {
        case "mobile" -> {
          U u = byMobile(p.s("mobile"));
          if (u == null || u.pwd.isEmpty() || !u.pwd.equals(hash(p.s("password")))) throw err("Wrong mobile number or password");
          yield login(u, p, 0);
        }
        case "wechat" -> thirdLogin(p, "wechat:" + (p.s("union_id").isEmpty() ? p.s("open_id") : p.s("union_id")));
        case "qq" -> thirdLogin(p, "qq:" + p.s("open_id"));
        case "facebook" -> thirdLogin(p, "facebook:" + p.s("face_id"));
        case "google" -> thirdLogin(p, "google:" + p.s("google_id"));
        case "share" -> promote(need(me));
        case "" -> { // promotion withdrawal (Api_data carries only the key "")
          U u = need(me);
          double can = promoTotal(u, 0) - u.promoOut;
          if (u.zfb.isEmpty()) throw err("Please bind an Alipay account first");
          if (can <= 0) throw err("Nothing to withdraw");
          u.promoOut += can;
          rec(u, "tixian", can, 2);
          yield "ok";
        }
        default -> throw unknown(name, op);
      };
      case "register": {
        String mob = p.s("mobile");
        if (mob.isEmpty() || p.s("password").isEmpty()) throw err("Mobile number and password are required");
        if (byMobile(mob) != null) throw err("This mobile number is already registered");
        code(mob, p.s("code"));
        U u = register(p);
        u.mobile = mob; u.pwd = hash(p.s("password"));
        return "ok";
      }
      case "sms": {
        String mob = p.s("mobile");
        if (mob.isEmpty() && p.s("type").equals("1")) mob = need(me).mobile;
        if (mob.isEmpty()) throw err("No mobile number is bound");
        String c = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mob, new String[]{c, String.valueOf(now() + 600_000)});
        System.out.println("[stub server] SMS code for " + mob + ": " + c);
        return null;
      }
      case "usercenter": {
        need(me);
        U t = p.s("customer_id").isEmpty() ? me : user(p.s("customer_id"));
        if (t != me) { t.visitors.remove(me.id); t.visitors.put(me.id, now()); t.seen++; }
        return uj(t, me);
      }
      case "change_user": {
        need(me);
        String v = p.s(op);
        switch (op) {
          case "avatar" -> { me.avatar = store(p); return me.avatar; }
          case "nickname" -> { if (v.trim().isEmpty()) throw err("Nickname is empty"); me.nick = v; }
          case "sex" -> { if (!v.matches("[012]")) throw err("Invalid sex"); me.sex = v; }
          case "birthday" -> { if (!v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw err("Invalid birthday"); me.birthday = v; }
          case "country" -> { if (find("countries", v) == null) throw err("Unknown country"); me.countryId = v; }
          case "love" -> me.love = v;
          case "tip" -> me.tip = v;
          case "sign" -> me.sign = v;
          default -> throw unknown(name, op);
        }
        return "ok";
      }
      case "change_info": return changeInfo(op, p, me);
      case "friends": {
        need(me);
        if (op.equals("operation_follow")) {
          U t = user(p.s("follow"));
          if (t == me) throw err("You cannot follow yourself");
          if (p.s("type").equals("1")) {
            if (t.blocks.containsKey(me.id)) throw err("This user has blocked you");
            if (me.follows.putIfAbsent(t.id, now()) == null) tick(me, "follow", 1);
          } else me.follows.remove(t.id);
          return "ok";
        }
        List<U> l = switch (op) {
          case "followlist" -> byTime(me.follows);
          case "fanslist" -> fans(me);
          case "visitme" -> byTime(me.visitors);
          default -> throw unknown(name, op);
        };
        return uj(pg(l, p.page()), me);
      }
      case "list": return list(op, p, me);
      case "message": {
        switch (op) {
          case "message_list" -> {
            need(me);
            if (p.page() == 1) me.msgRead = me.msgs.size();
            return pg(me.msgs, p.page());
          }
          case "noread_number" -> { int n = need(me).msgs.size() - me.msgRead; return m("number", n, "count", n); }
          case "active" -> { need(me); return "ok"; }
          case "super" -> {
            U t = user(p.s("other_id"));
            if (need(me).isSuper != 1) throw err("Only a super administrator may do this");
            if (t.isSuper == 1) throw err("A super administrator cannot be banned");
            if (p.s("operation_type").equals("2")) {
              if (t.push.isEmpty()) throw err("No device is known for this user");
              badDevices.add(t.push);
            } else t.banned = true;
            tokens.values().removeIf(id -> id == t.id);
            return "ok";
          }
          default -> throw unknown(name, op);
        }
      }
      case "income": {
        need(me);
        if (op.equals("newcount")) {
          long fansNew = fans(me).stream().filter(f -> f.follows.get(me.id) > me.fansMark).count();
          long seeNew = me.visitors.values().stream().filter(t -> t > me.seeMark).count();
          return m("user_income", n(me.newIncome), "family_income", 0, "invite_income", n(me.newPromo), "user_fans", fansNew, "user_see", seeNew);
        }
        if (!op.equals("newtime")) throw unknown(name, op);
        switch (p.s("type")) {
          case "newincome" -> me.newIncome = 0;
          case "newsee" -> me.seeMark = now();
          case "newfans" -> me.fansMark = now();
          case "invite" -> me.newPromo = 0;
          case "newfamily" -> { }
          default -> throw err("Unknown type");
        }
        return "ok";
      }
      case "task": return task(op, p, need(me));
      case "chat": {
        need(me);
        if (op.equals("getToken")) return m("talk_token", me.talk, "nickname", me.nick, "avatar", me.avatar);
        if (!op.equals("refresh")) throw unknown(name, op);
        U t = user(p.s("user_id"));
        return m("talk_token", "", "nickname", t.nick, "avatar", t.avatar);
      }
      case "tobalance": {
        double d = p.d("money");
        if (d <= 0) throw err("Invalid amount");
        JsonObject b = seed.getAsJsonObject("bate");
        double coins = d * b.get("tobalance_bate").getAsDouble() * b.get("tobalance_discount").getAsDouble() / 100;
        dias(need(me), -d, 5);
        coins(me, coins, 5);
        rec(me, "tobalance", d, 1);
        return n(coins) + "";
      }
      case "record": return pg(need(me).recs.stream().filter(r -> r.get("kind").equals(p.s("type"))).toList(), p.page());
      case "recharge": return recharge(p, need(me));
      case "tixian": {
        need(me);
        JsonObject o = find("tixian", p.s("id"));
        if (o == null) throw err("Unknown withdrawal option");
        if (me.zfb.isEmpty()) throw err("Please bind an Alipay account first");
        dias(me, -o.get("diamonds").getAsDouble(), 3);
        rec(me, "tixian", Double.parseDouble(str(o, "money")), 1);
        msg(me, "Withdrawal", "Your withdrawal of " + str(o, "money") + " to " + me.zfb + " is being processed.");
        return "ok";
      }
      case "gift": return giveGift(p, need(me));
      case "room": return room(op, p, need(me));
      case "fist": return fist(op, p, need(me));
      case "index_room_rank": return roomRank(room(p.s("room_id")), p.i("type"), p.page());
      case "index_rank": {
        int t = Math.max(1, p.i("type")), kind = (t - 1) / 3, period = (t - 1) % 3 + 1;
        long since = since(period);
        if (kind == 2) return pg(agg(g -> g.t >= since, G::room), p.page()).stream().map(e -> roomRow(rooms.get(e.getKey()), e.getValue())).toList();
        return pg(agg(g -> g.t >= since, kind == 0 ? G::from : G::to), p.page()).stream().map(e -> rankRow(users.get(e.getKey()), e.getValue())).toList();
      }
      case "index_commend": return m("ad_list", p.page() == 1 ? seed.get("banners") : List.of(), "room_list", rj(pg(visible(r -> true), p.page()), me));
      case "index_finger_guessing_room":
      case "index_red_packet_room": {
        boolean f = name.equals("index_finger_guessing_room");
        return m("figer_guessing_record", f && p.page() == 1 ? games(g -> true, 10) : List.of(), "red_packet_record", List.of(),
            "room_list", rj(pg(visible(r -> r.type == (f ? 2 : 1)), p.page()), me));
      }
      case "index_new_room": return rj(pg(visible(r -> r.type == 3), p.page()), me);
      case "index_red_packet_superman":
      case "index_new_superman": {
        int type = name.equals("index_new_superman") ? 3 : 1;
        return uj(pg(visible(r -> r.type == type).stream().map(r -> users.get(r.owner)).distinct().toList(), p.page()), me);
      }
      case "index_finger_guessing_superman": {
        Map<Integer, Long> wins = fists.values().stream().filter(f -> !f.open && f.winner != f.loser).collect(Collectors.groupingBy(f -> f.winner, Collectors.counting()));
        return uj(pg(wins.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).map(e -> users.get(e.getKey())).toList(), p.page()), me);
      }
      case "index_query": {
        String k = p.s("key").trim().toLowerCase();
        if (p.s("type").equals("2"))
          return uj(pg(users.values().stream().filter(u -> !u.banned && (u.nick.toLowerCase().contains(k) || u.no.equals(k) || String.valueOf(u.id).equals(k))).toList(), p.page()), me);
        return rj(pg(visible(r -> r.name.toLowerCase().contains(k) || r.no.equals(k) || String.valueOf(r.id).equals(k)), p.page()), me);
      }
      case "index_collect_room": {
        need(me);
        List<Room> mine = rooms.values().stream().filter(r -> r.owner == me.id).toList(); // even when closed: one room per user
        Predicate<Room> followed = r -> r.fans.contains(me.id), member = r -> r.roles.containsKey(me.id);
        return switch (op) {
          case "all" -> m("my_room", rj(mine, me), "follow_room", rj(visible(followed), me), "member_room", rj(visible(member), me));
          case "my_room" -> rj(mine, me);
          case "room_collect" -> rj(pg(visible(followed), p.page()), me);
          case "room_member" -> rj(pg(visible(member), p.page()), me);
          default -> throw unknown(name, op);
        };
      }
      case "index_find": return switch (op) {
        case "pagelist" -> m("tag_list", seedList("tags").stream().map(t -> m("id", str(t, "id"), "big_tag", str(t, "title"), "big_avatar", IMG + "static/tag_" + str(t, "id") + ".png")).toList(),
            "country", seed.get("countries"));
        case "country_list" -> seed.get("countries");
        case "gift_list" -> {
          List<G> l = new ArrayList<>(gifts);
          Collections.reverse(l);
          yield pg(l, p.page()).stream().map(g -> m("recepter_avatar", users.get(g.to).avatar, "photo", str(find("gifts", g.gift), "thumb"),
              "accept_id", "" + g.to, "sender_id", "" + g.from, "sender_nickname", users.get(g.from).nick)).toList();
        }
        case "country_room" -> {
          List<Room> l = visible(r -> users.get(r.owner).countryId.equals(p.s("country_id")));
          if (p.s("country_type").equals("new")) l.sort(Comparator.comparingLong((Room r) -> -r.created).thenComparingInt(r -> -r.id));
          yield rj(pg(l, p.page()), me);
        }
        case "tag" -> rj(pg(visible(r -> r.tag.equals(p.s("tag_type"))), p.page()), me);
        default -> throw unknown(name, op);
      };
      default: throw unknown(name, op);
    }
  }

  Object changeInfo(String op, P p, U me) {
    switch (op) {
      case "setpassword" -> {
        U u = p.s("mobile").isEmpty() ? need(me) : byMobile(p.s("mobile"));
        if (u == null) throw err("This mobile number is not registered");
        if (p.s("password").isEmpty()) throw err("Password is empty");
        code(u.mobile, p.s("code"));
        u.pwd = hash(p.s("password"));
        tokens.values().removeIf(id -> id == u.id);
      }
      case "setcode" -> {
        if (!need(me).mobile.equals(p.s("number"))) throw err("This is not your bound mobile number");
        code(me.mobile, p.s("code"));
        me.rebind = now() + 600_000;
      }
      case "setmobile" -> {
        String mob = p.s("mobile");
        if (!need(me).mobile.isEmpty() && me.rebind < now()) throw err("Please verify your current mobile number first");
        if (mob.isEmpty() || byMobile(mob) != null) throw err("This mobile number is already in use");
        code(mob, p.s("code"));
        me.mobile = mob; me.rebind = 0;
      }
      case "setalipay" -> {
        if (p.s("name").trim().isEmpty() || p.s("alipay_number").trim().isEmpty()) throw err("Name and Alipay account are required");
        code(need(me).mobile, p.s("code"));
        me.realname = p.s("name"); me.zfb = p.s("alipay_number");
      }
      case "setblack" -> {
        U t = user(p.s("black_id"));
        if (t == need(me)) throw err("You cannot block yourself");
        if (p.s("type").equals("1")) me.blocks.putIfAbsent(t.id, now());
        else if (me.blocks.remove(t.id) == null) throw err("This user is not blocked");
      }
      case "setfeedback" -> {
        if (p.s("text").trim().isEmpty()) throw err("Please describe the problem");
        feedback.add(m("user_id", need(me).id, "feed_id", p.s("feed_id"), "text", p.s("text"), "feed_number", p.s("feed_number"),
            "other_id", p.s("other_id"), "room_id", p.s("room_id"), "image", p.file == null ? "" : store(p), "time", sec()));
      }
      default -> throw unknown("change_info", op);
    }
    return "ok";
  }

  Object list(String op, P p, U me) {
    return switch (op) {
      case "country_list", "complain_list", "recharge_list", "tixian_list", "gift_list", "tag_list" ->
          seed.get(Map.of("country_list", "countries", "complain_list", "complain", "recharge_list", "recharge", "tixian_list", "tixian", "gift_list", "gifts", "tag_list", "tags").get(op));
      case "google_list" -> seed.get("recharge");
      case "bate_list" -> seed.get("bate");
      case "alipay_info" -> m("realname", need(me).realname, "zfb", me.zfb);
      case "black_list" -> pg(byTime(need(me).blocks), p.page()).stream().map(u -> blackRow(u, me.blocks.get(u.id))).toList();
      case "hall_list" -> user(p.s("other_id")).wall.entrySet().stream().map(e -> {
        JsonObject g = find("gifts", e.getKey());
        return m("thumb", str(g, "thumb"), "gift_name", str(g, "name"), "number", e.getValue());
      }).toList();
      case "room_black_list" -> {
        Room r = room(p.s("room_id"));
        r.bans.values().removeIf(b -> b[0] < now());
        yield pg(new ArrayList<>(r.bans.entrySet()), p.page()).stream().map(e -> blackRow(users.get(e.getKey()), e.getValue()[1])).toList();
      }
      default -> throw unknown("list", op);
    };
  }

  Object task(String op, P p, U me) {
    switch (op) {
      case "task_list":
        return seedList("tasks").stream().map(t -> {
          int type = t.get("task_type").getAsInt(), need = t.get("number").getAsInt(), done = Math.min(need, day(me, str(t, "task_name")));
          return m("task_type", type, "task_name", str(t, "task_name"), "number", "" + need, "finish_number", "" + done, "avatar", "",
              "status", day(me, "claimed" + type) > 0 ? 3 : done >= need ? 2 : 1, "task_gold", t.get("task_gold").getAsDouble());
        }).toList();
      case "sign_list": return String.valueOf(me.signDay >= today() - 1 ? me.streak : 0);
      case "sign": {
        if (me.signDay == today()) throw err("You have already signed in today");
        me.streak = me.signDay == today() - 1 ? me.streak + 1 : 1;
        me.signDay = today();
        JsonArray rw = seed.getAsJsonArray("sign_rewards");
        int gold = rw.get(Math.min(me.streak, rw.size()) - 1).getAsInt();
        coins(me, gold, 6);
        tick(me, "sign", 1);
        return gold;
      }
      case "get_gold": {
        JsonObject t = seedList("tasks").stream().filter(x -> str(x, "task_type").equals(p.s("task_type"))).findFirst().orElseThrow(() -> err("Unknown task"));
        if (day(me, "claimed" + p.s("task_type")) > 0) throw err("Reward already claimed");
        if (day(me, str(t, "task_name")) < t.get("number").getAsInt()) throw err("Task not finished yet");
        tick(me, "claimed" + p.s("task_type"), 1);
        coins(me, t.get("task_gold").getAsDouble(), 8);
        return n(t.get("task_gold").getAsDouble()) + "";
      }
      case "share_gold": tick(me, "share", 1); return "ok";
      default: throw unknown("task", op);
    }
  }

  Object recharge(P p, U me) {
    String type = p.s("pay_type");
    JsonObject pkg = seedList("recharge").stream().filter(o -> type.equals("google_pay") ? str(o, "pay_id").equals(p.s("product_id"))
        : type.equals("palpay") ? str(o, "pay_id").equals(p.s("charge_id")) : str(o, "id").equals(p.s("id"))).findFirst().orElseThrow(() -> err("Unknown recharge package"));
    Map<String, Object> o = m("no", "R" + (++seq), "user_id", me.id, "package", str(pkg, "id"), "money", str(pkg, "money"), "gold", str(pkg, "gold"),
        "pay_type", type, "status", "UNPAID", "time", sec());
    orders.add(o);
    return switch (type) {
      case "alipay" -> orderString(o);
      // The prepayid here is the local order number and sign is a fixed text, unlike WeChat Pay,
      // whose prepayid comes from its unified order API and whose app payment request must carry a
      // valid signature.
      case "wechat" -> m("appid", "stub-app", "partnerid", "stub-partner", "prepayid", o.get("no"), "package", "Sign=WXPay", "packageX", "Sign=WXPay",
          "noncestr", Long.toHexString(rnd.nextLong()), "timestamp", "" + sec(), "sign", "unsigned");
      case "palpay" -> o.get("no");
      case "google_pay" -> throw new Err(402, "The purchase could not be verified; the order stays unpaid");
      default -> throw err("Unknown payment type");
    };
  }

  static String orderString(Map<String, Object> o) {
    // The string carries no app id, method or sign field, unlike an Alipay order string, which the
    // Alipay SDK expects to be signed by the merchant.
    return "out_trade_no=" + o.get("no") + "&total_amount=" + o.get("money") + "&subject=" + o.get("gold") + "%20coins&status=" + o.get("status");
  }

  Object giveGift(P p, U me) {
    Room r = room(p.s("room_id"));
    U to = user(p.s("beneficiary"));
    JsonObject g = find("gifts", p.s("gift_id"));
    int n = p.i("gift_number");
    if (g == null) throw err("Unknown gift");
    if (bool(g, "fist")) throw err("This gift is only for finger guessing");
    if (n < 1) throw err("Invalid number of gifts");
    if (to == me) throw err("You cannot give a gift to yourself");
    double cost = Double.parseDouble(str(g, "price")) * n;
    coins(me, -cost, 2);
    dias(to, cost, 1);
    me.wealth += cost; to.charm += cost;
    to.wall.merge(str(g, "id"), n, Integer::sum);
    long combo = gifts.stream().filter(x -> x.from == me.id && x.to == to.id && x.gift.equals(str(g, "id")) && x.t > now() - 10_000).count() + 1;
    gifts.add(new G(now(), me.id, to.id, r.id, cost, str(g, "id"), n));
    if (me.superior != 0 && users.containsKey(me.superior)) {
      U s = users.get(me.superior);
      double v = cost * seed.get("promote_rate").getAsDouble();
      s.promo.add(new double[]{now(), v}); s.newPromo += v;
    }
    tick(me, "gift", 1);
    return m("sender", me.nick, "sender_avatar", me.avatar, "accepter", to.nick, "gift_name", str(g, "name"), "gift_number", n, "gift_url", str(g, "thumb"),
        "effect_url", str(g, "effect"), "combo", combo, "cost_money", n(cost));
  }

  Object room(String op, P p, U me) {
    if (op.equals("createroom")) {
      if (rooms.values().stream().anyMatch(r -> r.owner == me.id)) throw err("You already have a room");
      Room r = newRoom(rooms.keySet().stream().max(Integer::compare).orElse(10000) + 1, me);
      return rj(r, me);
    }
    Room r = room(p.s("room_id"));
    int role = role(r, me);
    switch (op) {
      case "joinroom" -> {
        if (r.closed) throw err("This room has been closed");
        long[] ban = r.bans.get(me.id);
        if (ban != null && ban[0] > now()) throw err("You have been banned from this room");
        if (!r.pwd.isEmpty() && !r.pwd.equals(p.s("password")) && role < 3) throw err("Wrong room password");
        leave(me);
        r.online.put(me.id, now());
        me.at = r.id;
        return rj(r, me);
      }
      case "room_info" -> { return rj(r, me); }
      case "leaveroom" -> { if (me.at == r.id) leave(me); }
      case "onlinelist" -> { return pg(new ArrayList<>(r.online.keySet()), p.page()).stream().map(id -> memberRow(r, users.get(id))).toList(); }
      case "memberlist" -> {
        List<Integer> ids = new ArrayList<>(List.of(r.owner));
        r.roles.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> ids.add(e.getKey()));
        return pg(ids, p.page()).stream().map(id -> memberRow(r, users.get(id))).toList();
      }
      case "on_seat" -> {
        if (!r.online.containsKey(me.id)) throw err("Please enter the room first");
        int seat = toInt(p.s("seat").replace("seat", ""));
        if (seat < 1 || seat > r.auth[5]) throw err("No such seat");
        if (role == 1 && r.auth[0] != 1) throw err("Visitors may not take a seat in this room");
        r.seats.values().removeIf(v -> v == seat); // a seat freed in signalling only (kick off seat) goes to the next taker
        r.seats.put(me.id, seat);
      }
      case "off_seat" -> r.seats.remove(me.id);
      case "followroom" -> { if (p.s("type").equals("1")) r.fans.add(me.id); else r.fans.remove(me.id); }
      case "tomember" -> {
        if (role >= 2) throw err("You are already a member of this room");
        coins(me, -Double.parseDouble(r.gold), 3);
        r.roles.put(me.id, 2);
      }
      case "setadmin", "setmember" -> {
        U t = user(p.s("other_id"));
        int tr = role(r, t);
        boolean add = p.s("operation_type").equals("add");
        if (op.equals("setadmin") ? role < 4 : role < 3) throw err("You have no permission");
        if (tr >= role || tr >= 4) throw err("You have no permission over this user");
        if (add) r.roles.put(t.id, op.equals("setadmin") ? 3 : 2);
        else if (r.roles.remove(t.id) == null) throw err("This user has no role in the room");
      }
      case "giveuprole" -> {
        if (role == 4) throw err("The owner cannot give up the room");
        if (r.roles.remove(me.id) == null) throw err("You have no role in this room");
      }
      case "operation_seat" -> {
        U t = user(p.s("other_id"));
        if (role < 3 || role(r, t) >= role) throw err("You have no permission");
        if (!p.has("is_forever")) {
          if (r.bans.remove(t.id) == null) throw err("This user is not banned");
        } else {
          long end = (long) p.d("black_time") * 1000;
          if (!p.s("is_forever").equals("1") && end <= now()) throw err("Invalid ban time");
          r.bans.put(t.id, new long[]{p.s("is_forever").equals("1") ? Long.MAX_VALUE : end, sec()});
          if (t.at == r.id) leave(t);
          msg(t, r.name, "You have been removed from the room " + r.name + ".");
        }
      }
      case "setroominfo" -> {
        if (role < 3) throw err("You have no permission");
        String type = p.s("type"), v = p.s("operation");
        int a = Arrays.asList(AUTH_OPS).indexOf(type);
        if (a >= 0) {
          int iv = toInt(v);
          if (a == 5 ? iv != 5 && iv != 10 : a == 4 ? iv < 0 || iv > 9 : iv != 1 && iv != 2) throw err("Invalid value");
          r.auth[a] = iv;
        } else switch (type) {
          case "room_avatar" -> { r.avatar = store(p); return m("room_avatar", r.avatar); }
          case "room_name" -> { if (v.trim().isEmpty()) throw err("Room name is empty"); r.name = v; }
          case "room_report" -> r.report = v;
          case "room_type" -> { if (!v.matches("[123]")) throw err("Invalid value"); r.type = toInt(v); }
          case "setpassword" -> r.pwd = v;
          case "room_tag" -> { if (find("tags", v) == null) throw err("Unknown tag"); r.tag = v; }
          default -> throw err("Unknown setting");
        }
      }
      case "gatherUser" -> {
        List<U> to;
        if (p.s("type").equals("1")) to = fans(me);
        else if (role >= 3) to = r.roles.keySet().stream().map(users::get).toList();
        else throw err("You have no permission");
        to.forEach(u -> msg(u, r.name, me.nick + ": " + p.s("content")));
        String summons = GSON.toJson(m("user_name", me.nick, "sex", toInt(me.sex), "avatar", me.avatar, "room_name", r.name, "room_id", "" + r.id,
            "online_number", "" + r.online.size(), "content", p.s("content"), "text_room", r.text, "password", r.pwd));
        to.forEach(u -> signal().messageInstantSend("" + u.id, 0, summons, ""));
        return "" + to.size();
      }
      case "reportroominfo" -> { if (p.s("is_onseat").equals("1") && r.seats.containsKey(me.id)) tick(me, "seat", 5); }
      case "ClosureRoom", "StickRoom", "ClosureUser" -> {
        if (me.isSuper != 1) throw err("Only a super administrator may do this");
        if (op.equals("StickRoom")) r.stuck = true;
        else if (op.equals("ClosureUser")) r.locked = true;
        else { r.closed = true; new ArrayList<>(r.online.keySet()).forEach(id -> leave(users.get(id))); }
      }
      default -> throw unknown("room", op);
    }
    return "ok";
  }

  Object fist(String op, P p, U me) {
    List<JsonObject> stakes = seedList("gifts").stream().filter(g -> bool(g, "fist")).toList();
    Function<JsonObject, Map<String, Object>> row = g -> m("id", str(g, "id"), "number", g.get("number").getAsInt(), "name", str(g, "name"), "thumb", str(g, "thumb"), "price", str(g, "price"));
    if (op.equals("list")) return stakes.isEmpty() ? null : row.apply(stakes.get(0));
    if (op.equals("newlist")) return stakes.stream().map(row).toList();
    Room r = room(p.s("room_id"));
    switch (op) {
      case "startfist" -> {
        JsonObject g = find("gifts", p.s("gift_id"));
        int n = p.i("gift_number"), tip = p.i("tip");
        if (g == null || !bool(g, "fist")) throw err("Unknown gift");
        if (n < 1 || tip < 1 || tip > 3) throw err("Invalid challenge");
        fistAllowed(r, me);
        Fist f = new Fist();
        f.id = ++seq; f.room = r.id; f.by = me.id; f.tip = tip; f.gift = str(g, "id"); f.n = n;
        f.stake = Double.parseDouble(str(g, "price")) * n;
        coins(me, -f.stake, 9);
        fists.put(f.id, f);
        tick(me, "fist", 1);
        return m("fist_id", "" + f.id, "gift_number", n, "gift_url", str(g, "thumb"), "big_effect", str(g, "effect"));
      }
      case "endfist" -> {
        Fist f = fists.get(toInt(p.s("fist_id")));
        int tip = p.i("tip");
        if (f == null || f.room != r.id) throw err("No such challenge");
        if (!f.open) throw err("This challenge is already over");
        if (f.by == me.id) throw err("You cannot answer your own challenge");
        if (tip < 1 || tip > 3) throw err("Invalid gesture");
        fistAllowed(r, me);
        if (me.c1 < f.stake) throw err("Not enough coins");
        U ch = users.get(f.by);
        if (tip == f.tip) { // draw: the stake goes back
          coins(ch, f.stake, 10);
          f.winner = f.loser = ch.id;
        } else if ((tip - f.tip + 3) % 3 == 1) { // 1 beats 2, 2 beats 3, 3 beats 1: challenger wins
          coins(me, -f.stake, 9);
          coins(ch, f.stake, 10);
          dias(ch, f.stake, 2);
          f.winner = ch.id; f.loser = me.id;
        } else {
          dias(me, f.stake, 2);
          f.winner = me.id; f.loser = ch.id;
        }
        if (f.winner != f.loser) users.get(f.winner).wall.merge(f.gift, f.n, Integer::sum);
        f.open = false;
        tick(me, "fist", 1);
        return m("winner", "" + f.winner, "loser", "" + f.loser);
      }
      case "fist_dynamic" -> { return games(g -> g.room == r.id, 20); }
      case "message_list" -> {
        return fists.values().stream().filter(f -> f.open && f.room == r.id).map(f -> {
          U u = users.get(f.by);
          JsonObject g = find("gifts", f.gift);
          Map<String, Object> cu = m("user_id", "" + u.id, "name", u.nick, "avatar", u.avatar, "sex", toInt(u.sex), "family_name", "");
          cu.putAll(levels(u));
          return m("id", "" + f.id, "text", "", "createdAt", f.t, "message_type", 5, "chatRoomUser", cu,
              "finger_guessing", m("step", 1, "id", "" + f.id, "gift_number", f.n, "gift_url", str(g, "thumb"), "big_effect", str(g, "effect")));
        }).toList();
      }
      default -> throw unknown("fist", op);
    }
  }

  void fistAllowed(Room r, U me) {
    if (!r.online.containsKey(me.id)) throw err("Please enter the room first");
    if (r.auth[3] == 1 && !r.seats.containsKey(me.id)) throw err("Only users on a seat may play in this room");
  }

  List<Map<String, Object>> games(Predicate<Fist> f, int max) {
    List<Fist> l = fists.values().stream().filter(x -> !x.open && f.test(x)).collect(Collectors.toList());
    Collections.reverse(l);
    return l.stream().limit(max).map(x -> {
      Room r = rooms.get(x.room);
      JsonObject g = find("gifts", x.gift);
      return m("id", "" + x.id, "room_id", "" + r.id, "text_room", r.text, "password", r.pwd, "room_name", r.name, "winner", "" + x.winner, "loser", "" + x.loser,
          "winner_nickname", users.get(x.winner).nick, "loser_nickname", users.get(x.loser).nick, "gift_url", str(g, "thumb"), "gift_number", x.n, "createtime", x.t / 1000);
    }).toList();
  }

  List<Map<String, Object>> roomRank(Room r, int period, int page) {
    long since = since(period);
    return pg(agg(g -> g.room == r.id && g.t >= since, G::from), page).stream().map(e -> rankRow(users.get(e.getKey()), e.getValue())).toList();
  }

  // --- accounts

  U newUser(int id) {
    U u = new U();
    u.id = id; u.no = "" + id; u.nick = "User" + id; u.avatar = IMG + "static/avatar_" + id + ".png"; u.talk = id + ":stub-talk";
    users.put(id, u);
    return u;
  }

  U register(P p) {
    U u = newUser(Math.max(100000, users.keySet().stream().max(Integer::compare).orElse(0) + 1));
    U s = users.get(toInt(p.s("superior")));
    if (s != null) u.superior = s.id;
    JsonObject w = seed.getAsJsonObject("welcome");
    msg(u, "Welcome", "Welcome, " + u.nick + "!", str(w, "jump_url"), str(w, "image_url"));
    return u;
  }

  Object thirdLogin(P p, String key) {
    if (key.endsWith(":")) throw err("Missing account id");
    Integer id = third.get(key);
    U u = id == null ? register(p) : users.get(id);
    third.put(key, u.id);
    return login(u, p, id == null ? 1 : 0);
  }

  Map<String, Object> login(U u, P p, int isRegister) {
    if (u.banned) throw err("This account has been banned");
    if (!p.s("push_id").isEmpty()) {
      if (badDevices.contains(p.s("push_id"))) throw err("This device has been banned");
      u.push = p.s("push_id");
    }
    String t = UUID.randomUUID().toString().replace("-", "");
    tokens.put(t, u.id);
    Map<String, Object> r = uj(u, u);
    r.putAll(m("token", t, "talk_token", u.talk, "is_register", isRegister));
    return r;
  }

  /** The hash part of Util.encrypt's output: the shifted md5, without the "-<time>" suffix. */
  static String hash(String sent) { int i = sent.lastIndexOf('-'); return i > 0 ? sent.substring(0, i) : sent; }

  static String shift(String h) { StringBuilder b = new StringBuilder(); for (char c : h.toCharArray()) b.append((char) (c - 3)); return b.toString(); }

  static String md5(String s) {
    try {
      StringBuilder b = new StringBuilder();
      for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
      return b.toString();
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  void code(String mobile, String code) {
    String[] c = sms.get(mobile);
    if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < now()) throw err("Wrong or expired verification code");
    sms.remove(mobile);
  }

  Map<String, Object> promote(U u) {
    long day = since(1), month = ms(date().withDayOfMonth(1));
    List<U> inv = users.values().stream().filter(x -> x.superior == u.id).toList();
    Set<Integer> ids = inv.stream().map(x -> x.id).collect(Collectors.toSet());
    double paid = orders.stream().filter(o -> "PAID".equals(o.get("status")) && ids.contains(o.get("user_id")) && (long) o.get("time") * 1000 >= day)
        .mapToDouble(o -> Double.parseDouble((String) o.get("money"))).sum();
    return m("today_invite", inv.stream().filter(x -> x.created >= day).count(), "month_invite", inv.stream().filter(x -> x.created >= month).count(),
        "today_racharge", "" + n(paid), "today_income", "" + n(promoTotal(u, day)), "total_income", "" + n(promoTotal(u, 0)),
        "can_tixian", n(promoTotal(u, 0) - u.promoOut), "have_tixian", n(u.promoOut));
  }

  double promoTotal(U u, long since) { return u.promo.stream().filter(x -> x[0] >= since).mapToDouble(x -> x[1]).sum(); }

  // --- money, ledgers, tasks, messages

  void coins(U u, double amt, int type) {
    if (u.c1 + amt < 0) throw err("Not enough coins");
    u.c1 += amt;
    rec(u, "pay", Math.abs(amt), type);
  }

  void dias(U u, double amt, int type) {
    if (u.c2 + amt < 0) throw err("Not enough diamonds");
    u.c2 += amt;
    if (amt > 0) u.newIncome += amt;
    rec(u, "income", Math.abs(amt), type);
  }

  void rec(U u, String kind, double money, int type) { u.recs.add(0, m("id", "" + (++seq), "money", n(money), "type", type, "createtime", sec(), "kind", kind)); }

  void msg(U u, String title, String text) { msg(u, title, text, "", ""); }

  void msg(U u, String title, String text, String link, String image) {
    u.msgs.add(0, m("title", title, "content", text, "createtime", "" + sec(), "jump_url", link, "image_url", image));
  }

  int day(U u, String counter) { return u.daily.getOrDefault(today() + ":" + counter, 0); }

  void tick(U u, String counter, int n) { u.daily.merge(today() + ":" + counter, n, Integer::sum); }

  String store(P p) {
    if (p.file == null || p.file.length == 0) throw err("No file uploaded");
    String ext = p.fileName != null && p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')).toLowerCase() : ".png";
    String name = "f" + (++seq) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".png");
    uploads.put(name, p.file);
    return IMG + "upload/" + name;
  }

  // --- rooms

  Room newRoom(int id, U owner) {
    Room r = new Room();
    r.id = id; r.owner = owner.id; r.no = "" + id; r.text = "room" + id; r.name = owner.nick + "'s room"; r.avatar = owner.avatar;
    r.gold = seed.get("member_gold").getAsString();
    rooms.put(id, r);
    return r;
  }

  void leave(U u) {
    Room r = rooms.get(u.at);
    if (r != null) { r.online.remove(u.id); r.seats.remove(u.id); }
    u.at = 0;
  }

  int role(Room r, U u) {
    if (u == null) return 1;
    if (u.id == r.owner) return 4;
    return u.isSuper == 1 ? 5 : r.roles.getOrDefault(u.id, 1);
  }

  double hot(Room r, long since) { return gifts.stream().filter(g -> g.room == r.id && g.t >= since).mapToDouble(G::cost).sum(); }

  List<Room> visible(Predicate<Room> f) {
    return rooms.values().stream().filter(r -> !r.closed && f.test(r))
        .sorted(Comparator.comparing((Room r) -> !r.stuck).thenComparingDouble(r -> -hot(r, 0)).thenComparingInt(r -> -r.online.size()).thenComparingInt(r -> r.id))
        .collect(Collectors.toList());
  }

  List<Map<String, Object>> rj(List<Room> l, U me) { return l.stream().map(r -> rj(r, me)).toList(); }

  Map<String, Object> rj(Room r, U me) {
    double all = hot(r, 0);
    int lvl = (int) (all / 1000);
    Map<String, Object> auth = new LinkedHashMap<>();
    for (int i = 0; i < AUTH.length; i++) auth.put(AUTH[i], r.auth[i]);
    JsonObject tag = find("tags", r.tag);
    return m("id", "" + r.id, "room_id", "" + r.id, "creater", "" + r.owner, "room_number", r.no, "room_name", r.name, "room_avatar", r.avatar,
        "introductions", r.intro, "room_report", r.report, "online_num", r.online.size(),
        "member_number", r.roles.values().stream().filter(v -> v == 2).count(), "member_gold", r.gold,
        "room_level", "" + lvl, "ontime", "" + n(all), "room_max", "" + (lvl + 1) * 1000, "today_hot", "" + n(hot(r, since(1))), "total_hot", "" + n(all),
        "cost_money", n(all), "user_type", role(r, me), "password", r.pwd, "text_room", r.text, "is_follow", me != null && r.fans.contains(me.id) ? 1 : 0,
        "room_type", r.type, "family_id", "0", "family_name", "", "country", flag(users.get(r.owner).countryId), "room_rank_img", "",
        "tag_name", tag == null ? "" : str(tag, "title"), "tag_color", tag == null ? "" : str(tag, "tag_color"), "auth", auth, "active", seed.get("room_activities"),
        "prop", m("prop_url", "", "prop_name", "", "svga", ""), "is_locked", r.locked ? 1 : 0);
  }

  Map<String, Object> memberRow(Room r, U u) {
    int role = role(r, u);
    return m("user_id", "" + u.id, "user_no", u.no, "nickname", u.nick, "avatar", u.avatar, "level", 0, "on_seat", r.seats.containsKey(u.id) ? 1 : 0,
        "user_type", role == 5 ? 1 : role, "sex", u.sex, "join_time", r.online.getOrDefault(u.id, 0L) / 1000);
  }

  Map<String, Object> blackRow(U u, long time) {
    return m("id", "" + u.id, "user_id", "" + u.id, "avatar", u.avatar, "nickname", u.nick, "sex", toInt(u.sex), "create_time", "" + (time > 100_000_000_000L ? time / 1000 : time));
  }

  Map<String, Object> rankRow(U u, double v) {
    return m("user_id", "" + u.id, "avatar", u.avatar, "nickname", u.nick, "sex", toInt(u.sex), "user_no", u.no, "summy", "" + n(v), "text_room", "", "password", "");
  }

  Map<String, Object> roomRow(Room r, double v) {
    return m("user_id", "" + r.id, "avatar", r.avatar, "nickname", r.name, "sex", 0, "user_no", r.no, "summy", "" + n(v), "text_room", r.text, "password", r.pwd);
  }

  List<Map.Entry<Integer, Double>> agg(Predicate<G> f, ToIntFunction<G> key) {
    Map<Integer, Double> s = new LinkedHashMap<>();
    gifts.stream().filter(f).forEach(g -> s.merge(key.applyAsInt(g), g.cost, Double::sum));
    return s.entrySet().stream().sorted(Map.Entry.<Integer, Double>comparingByValue().reversed()).toList();
  }

  // --- users

  Map<String, Object> uj(U u, U me) {
    boolean own = me != null && me.id == u.id;
    Room in = rooms.get(u.at);
    JsonObject c = find("countries", u.countryId);
    Map<String, Object> r = m("user_id", "" + u.id, "id", "" + u.id, "user_no", u.no, "nickname", u.nick, "avatar", u.avatar, "sex", u.sex,
        "birthday", u.birthday, "country", c == null ? "" : str(c, "name"), "country_id", u.countryId, "city", u.city, "sign", u.sign, "love", u.love, "tip", u.tip,
        "follow_number", u.follows.size(), "fans_number", fans(u).size(), "see_number", u.seen,
        "charm_value", n(u.charm), "contribution_value", n(u.wealth), "active_value", active(u), "is_super", u.isSuper, "spread", u.spread, "family_id", "0", "family_name", "",
        "room_id", in == null ? "" : "" + in.id, "text_room", in == null ? "" : in.text, "password", in == null ? "" : in.pwd,
        "mobile", own ? u.mobile : "", "credit1", own ? n(u.c1) : 0, "credit2", own ? n(u.c2) : 0);
    r.putAll(levels(u));
    if (me != null && !own) {
      double fam = gifts.stream().filter(g -> g.from == me.id && g.to == u.id || g.from == u.id && g.to == me.id).mapToDouble(G::cost).sum();
      r.putAll(m("is_follow", me.follows.containsKey(u.id) ? 1 : 0, "other_follow", u.followsAll || u.follows.containsKey(me.id) ? 1 : 0, "familiarity", (int) fam,
          "is_black", me.blocks.containsKey(u.id) ? 1 : 0, "me_is_black", u.blocks.containsKey(me.id) ? 1 : 0, "other_super", u.isSuper));
    }
    return r;
  }

  /** Wealth and charm thresholds of the app's LevelUtils; its active thresholds grow by 80 a level from 90 (40a² + 50a). */
  static final long[] LEVELS = {0, 2000, 5000, 10000, 20000, 30000, 50000, 80000, 100000, 150000, 200000, 250000, 300000, 400000, 500000, 600000,
      800000, 1000000, 1500000, 2000000, 4000000, 6000000, 8000000, 10000000, 20000000, 50000000, 80000000, 100000000, 120000000, 150000000,
      200000000, 250000000, 300000000, 350000000, 400000000, 450000000, 500000000};

  static int level(double v) { int i = LEVELS.length - 1; while (i > 0 && v < LEVELS[i]) i--; return i; }

  /** Minutes on a seat, from the rooms' on-seat reports. */
  static int active(U u) { return u.daily.entrySet().stream().filter(e -> e.getKey().endsWith(":seat")).mapToInt(Map.Entry::getValue).sum(); }

  static Map<String, Object> levels(U u) {
    int a = 36;
    while (a > 0 && active(u) < 40 * a * a + 50 * a) a--;
    return m("wealth_level", level(u.wealth), "charm_level", level(u.charm), "active_level", a);
  }

  List<Map<String, Object>> uj(List<U> l, U me) { return l.stream().map(u -> uj(u, me)).toList(); }

  List<U> fans(U u) {
    return users.values().stream().filter(f -> f.follows.containsKey(u.id)).sorted(Comparator.comparingLong(f -> -f.follows.get(u.id))).toList();
  }

  List<U> byTime(Map<Integer, Long> m) {
    return m.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).map(e -> users.get(e.getKey())).toList();
  }

  U byToken(String t) { Integer id = tokens.get(t); U u = id == null ? null : users.get(id); return u == null || u.banned ? null : u; }

  U byMobile(String mob) { return mob.isEmpty() ? null : users.values().stream().filter(u -> u.mobile.equals(mob)).findFirst().orElse(null); }

  static U need(U me) { if (me == null) throw new Err(403, "Please log in again"); return me; }

  U user(String id) { U u = users.get(toInt(id)); if (u == null) throw err("No such user"); return u; }

  Room room(String id) { Room r = rooms.get(toInt(id)); if (r == null) throw err("No such room"); return r; }

  // --- small helpers

  JsonObject find(String list, String id) {
    return seedList(list).stream().filter(o -> str(o, "id").equals(id)).findFirst().orElse(null);
  }

  List<JsonObject> seedList(String k) {
    List<JsonObject> l = new ArrayList<>();
    seed.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
    return l;
  }

  static String flag(String countryId) { return countryId.isEmpty() ? "" : IMG + "static/flag_" + countryId + ".png"; }

  static String str(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }

  static boolean bool(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

  static int toInt(String s) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; } }

  static Object n(double d) { return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d; }

  static long now() { return System.currentTimeMillis(); }

  static long sec() { return now() / 1000; }

  static long today() { return date().toEpochDay(); }

  /** Dates follow now(), so one clock rules every record. */
  static LocalDate date() { return LocalDate.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault()); }

  static long ms(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

  static long since(int period) {
    return period == 1 ? ms(date()) : period == 2 ? now() - 7 * 86_400_000L : 0;
  }

  static <T> List<T> pg(List<T> l, int page) { return l.subList(Math.min(l.size(), (page - 1) * PAGE), Math.min(l.size(), page * PAGE)); }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> r = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
    return r;
  }

  static Err err(String msg) { return new Err(400, msg); }

  static Err unknown(String name, String op) { return new Err(404, "Unknown action " + name + (op.isEmpty() ? "" : "/" + op)); }
}
