/*
 * Stand-in for the shop's real backend server: a plain local HTTP server that
 * answers the endpoints the merchant app calls. It is not the real server.
 * Seed data comes from a JSON file; all changes stay in memory only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final JsonObject db;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, byte[]> photos = new HashMap<>();

    /** Thrown by handlers to answer a non-zero error. */
    private static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    private BackendServer(int port, String dataFile) throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement o : db.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            order.addProperty("dateline", dateline(str(order, "dateline")));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port, String dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("backend failed to start: " + e, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The bytes of an uploaded photo, or null. */
    public synchronized byte[] photo(String name) { return photos.get(name); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port, args.length > 1 ? args[1] : "stubs/backend-data.json");
        System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP plumbing ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/photos/")) {
                byte[] bytes = photos.get(path.substring(8));
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                if (bytes != null) ex.getResponseBody().write(bytes);
                return;
            }
            String error = "0", message = "成功";
            JsonObject data;
            try {
                data = dispatch(ex, path.replaceAll("^/+|/+$", ""), body);
                if (data.has("_message")) message = data.remove("_message").getAsString();
            } catch (Fail f) {
                error = f.code;
                message = f.getMessage();
                data = new JsonObject();
            } catch (RuntimeException e) {
                error = "1";
                message = "请求格式错误";
                data = new JsonObject();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("error", error);
            answer.addProperty("message", message);
            answer.add("data", data);
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private JsonObject dispatch(HttpExchange ex, String path, byte[] raw) {
        if (!"POST".equals(ex.getRequestMethod())) throw new Fail("404", "接口不存在");
        boolean multipart = path.equals("biz/shop/info/yyzy");
        JsonObject body = new JsonObject();
        if (!multipart) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) body = JsonParser.parseString(text).getAsJsonObject();
        }
        if (path.equals("biz/account/login")) return login(body);
        boolean known = switch (path) {
            case "biz/shop/shop/info", "biz/shop/info/info", "biz/shop/info/update_info", "biz/shop/info/yyzy",
                 "biz/shop/time/info", "biz/shop/shop/update_yuyue_day", "biz/waimai/product/cate/create",
                 "biz/waimai/product/cate/update", "biz/waimai/product/cate/items", "biz/waimai/order/items",
                 "biz/waimai/order/add" -> true;
            default -> false;
        };
        if (!known) throw new Fail("404", "接口不存在");
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || !tokens.contains(token)) throw new Fail("101", "请先登录");
        return switch (path) {
            case "biz/shop/shop/info" -> dashboard();
            case "biz/shop/info/info" -> db.getAsJsonObject("info").deepCopy();
            case "biz/shop/info/update_info" -> updateInfo(body);
            case "biz/shop/info/yyzy" -> uploadLicence(raw, ex.getRequestHeaders().getFirst("Content-Type"));
            case "biz/shop/time/info" -> db.getAsJsonObject("time").deepCopy();
            case "biz/shop/shop/update_yuyue_day" -> updateYuyueDay(body);
            case "biz/waimai/product/cate/create" -> saveCate(body, null);
            case "biz/waimai/product/cate/update" -> saveCate(body, str(body, "cate_id"));
            case "biz/waimai/product/cate/items" -> items(db.getAsJsonArray("cates").deepCopy());
            case "biz/waimai/order/items" -> orders(str(body, "type"));
            default -> addOrder(body);
        };
    }

    // ---- endpoints ----

    private JsonObject login(JsonObject body) {
        String account = str(body, "account"), password = str(body, "password");
        if (account.isEmpty() || password.isEmpty()) throw new Fail("1", "请输入账号和密码");
        for (JsonElement a : db.getAsJsonArray("accounts")) {
            JsonObject acc = a.getAsJsonObject();
            if (account.equals(str(acc, "account")) && password.equals(str(acc, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                return data;
            }
        }
        throw new Fail("1", "账号或密码错误");
    }

    private JsonObject dashboard() {
        String today = LocalDate.now().toString();
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject o : orderList()) {
            if (str(o, "dateline").startsWith(today) && !str(o, "state").equals("cancelled")) {
                count++;
                amount = amount.add(new BigDecimal(str(o, "amount").isEmpty() ? "0" : str(o, "amount")));
            }
        }
        JsonObject data = db.getAsJsonObject("shop").deepCopy();
        data.addProperty("today_order", String.valueOf(count));
        data.addProperty("today_amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return data;
    }

    private JsonObject updateInfo(JsonObject body) {
        String info = str(body, "info");
        if (info.trim().isEmpty()) throw new Fail("1", "公告不能为空");
        db.getAsJsonObject("info").addProperty("info", info);
        return done("设置成功");
    }

    private JsonObject uploadLicence(byte[] raw, String contentType) {
        Map<String, String> fileNames = new HashMap<>();
        Map<String, byte[]> parts = multipart(raw, contentType == null ? "" : contentType, fileNames);
        JsonObject fields = new JsonObject();
        if (parts.containsKey("data")) {
            fields = JsonParser.parseString(new String(parts.get("data"), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String number = str(fields, "yz_number"), company = str(fields, "company_name");
        byte[] photo = parts.get("yz_photo");
        if (number.isEmpty() || company.isEmpty() || photo == null || photo.length == 0 || !fileNames.containsKey("yz_photo")) {
            throw new Fail("1", "请将信息补充完整");
        }
        String original = fileNames.get("yz_photo");
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
        String name = "yz" + (photos.size() + 1) + ext.replaceAll("[^.A-Za-z0-9]", "");
        photos.put(name, photo);
        JsonObject verify = new JsonObject();
        verify.addProperty("verify", "0");
        verify.addProperty("yz_number", number);
        verify.addProperty("company_name", company);
        verify.addProperty("yz_photo", "/photos/" + name);
        db.getAsJsonObject("info").add("verify", verify);
        return done("提交成功");
    }

    private JsonObject updateYuyueDay(JsonObject body) {
        int days;
        try {
            days = Integer.parseInt(str(body, "yuyue_day").trim());
        } catch (NumberFormatException e) {
            days = 0;
        }
        if (days < 1 || days > 7) throw new Fail("1", "预订天数须为1到7天");
        db.getAsJsonObject("time").addProperty("yuyue_day", String.valueOf(days));
        return done("设置成功");
    }

    private JsonObject saveCate(JsonObject body, String cateId) {
        JsonArray cates = db.getAsJsonArray("cates");
        JsonObject cate = null;
        if (cateId != null) {
            for (JsonElement c : cates) {
                if (str(c.getAsJsonObject(), "cate_id").equals(cateId)) cate = c.getAsJsonObject();
            }
            if (cateId.isEmpty() || cate == null) throw new Fail("1", "分类不存在");
        }
        String title = str(body, "title").trim(), showType = str(body, "show_type");
        String stime = str(body, "stime"), ltime = str(body, "ltime");
        if (title.isEmpty()) throw new Fail("1", "分类名称不能为空");
        if (showType.isEmpty()) showType = "0";
        if (!List.of("-1", "0", "1").contains(showType)) throw new Fail("1", "显示类型错误");
        if (showType.equals("1") && (stime.isEmpty() || ltime.isEmpty())) throw new Fail("1", "请选择时间");
        if (cate == null) {
            int max = 0;
            for (JsonElement c : cates) max = Math.max(max, Integer.parseInt(str(c.getAsJsonObject(), "cate_id")));
            cate = new JsonObject();
            cate.addProperty("cate_id", String.valueOf(max + 1));
            cates.add(cate);
        }
        cate.addProperty("title", title);
        cate.addProperty("orderby", str(body, "order_by"));
        cate.addProperty("parent_id", str(body, "parent_id").isEmpty() ? "0" : str(body, "parent_id"));
        cate.addProperty("show_type", showType);
        JsonObject settime = new JsonObject();
        settime.addProperty("stime", stime);
        settime.addProperty("ltime", ltime);
        cate.add("settime", settime);
        JsonObject data = done(cateId == null ? "添加成功" : "修改成功");
        data.addProperty("cate_id", str(cate, "cate_id"));
        return data;
    }

    private JsonObject orders(String type) {
        Predicate<JsonObject> rule = kind(type);
        if (rule == null) throw new Fail("1", "订单类型错误");
        JsonArray list = new JsonArray();
        orderList().stream().filter(rule)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "dateline")).reversed())
                .forEach(o -> {
                    JsonObject item = new JsonObject();
                    for (String k : List.of("order_id", "dateline", "amount", "state")) item.addProperty(k, str(o, k));
                    list.add(item);
                });
        JsonObject data = items(list);
        data.add("count", counts());
        return data;
    }

    private JsonObject counts() {
        JsonObject data = new JsonObject();
        String[][] names = {{"wait_jiedan", "18"}, {"wait_pei", "19"}, {"wait_ziti", "20"}, {"cui", "21"}, {"refund", "22"}};
        for (String[] n : names) data.addProperty(n[0], String.valueOf(orderList().stream().filter(kind(n[1])).count()));
        long yuding = orderList().stream().filter(o -> is(o, "yuyue", "1") && is(o, "state", "new")).count();
        data.addProperty("yuding", String.valueOf(yuding));
        return data;
    }

    private JsonObject addOrder(JsonObject body) {
        String id = str(body, "order_id");
        if (id.isEmpty()) throw new Fail("1", "订单号不能为空");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("dateline", dateline(str(body, "dateline")));
        order.addProperty("amount", or(str(body, "amount"), "0.00"));
        order.addProperty("state", or(str(body, "state"), "new"));
        order.addProperty("pei_type", or(str(body, "pei_type"), "1"));
        order.addProperty("cui", or(str(body, "cui"), "0"));
        order.addProperty("yuyue", or(str(body, "yuyue"), "0"));
        JsonArray all = db.getAsJsonArray("orders");
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i).getAsJsonObject(), "order_id").equals(id)) all.remove(i--);
        }
        all.add(order);
        return done("添加成功");
    }

    // ---- helpers ----

    /** The order filter of one list kind, or null if the kind is unknown. */
    private static Predicate<JsonObject> kind(String type) {
        return switch (type) {
            case "18" -> o -> is(o, "state", "new");
            case "19" -> o -> is(o, "state", "accepted") && is(o, "pei_type", "1");
            case "20" -> o -> is(o, "state", "accepted") && is(o, "pei_type", "0");
            case "21" -> o -> is(o, "cui", "1") && List.of("new", "accepted", "delivering").contains(str(o, "state"));
            case "22" -> o -> is(o, "state", "refund");
            case "l0" -> o -> List.of("new", "accepted", "delivering", "refund").contains(str(o, "state"));
            case "l1" -> o -> is(o, "state", "completed");
            case "l2" -> o -> is(o, "state", "cancelled");
            default -> null;
        };
    }

    private List<JsonObject> orderList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement o : db.getAsJsonArray("orders")) list.add(o.getAsJsonObject());
        return list;
    }

    /** "today HH:mm" becomes today's date; empty becomes now; anything else is kept. */
    private static String dateline(String value) {
        if (value.isEmpty()) return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        if (value.startsWith("today")) return LocalDate.now() + " " + value.substring(5).trim();
        return value;
    }

    private static JsonObject items(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("items", list);
        return data;
    }

    private static JsonObject done(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("_message", message);
        return data;
    }

    private static boolean is(JsonObject o, String key, String value) { return str(o, key).equals(value); }

    private static String or(String value, String fallback) { return value.isEmpty() ? fallback : value; }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    /** Splits a multipart/form-data body into parts by name; file names go to fileNames. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType, Map<String, String> fileNames) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return parts;
        byte[] delim = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 2, 0) ; // the first boundary has no leading CRLF
        if (pos < 0) return parts;
        int start = pos + delim.length - 2;
        while (true) {
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, 0, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), file = FILENAME.matcher(headers);
            if (name.find()) {
                byte[] value = new byte[next - head - 4];
                System.arraycopy(body, head + 4, value, 0, value.length);
                parts.put(name.group(1), value);
                if (file.find()) fileNames.put(name.group(1), file.group(1));
            }
            start = next + delim.length;
        }
        return parts;
    }

    /** Index of needle (skipping its first skip bytes) in haystack from 'from', or -1. */
    private static int indexOf(byte[] haystack, byte[] needle, int skip, int from) {
        outer:
        for (int i = from; i + needle.length - skip <= haystack.length; i++) {
            for (int j = skip; j < needle.length; j++) {
                if (haystack[i + j - skip] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
