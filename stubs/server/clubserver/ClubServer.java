package clubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.UnaryOperator;

/**
 * Stands in for the club's servers: its web admin's PHP pages (under /web/), its member service's ASMX methods
 * (under .../services/clubserviceusers.asmx/) and its billing pages (/ccavenue/pay.php, paycashcard.php), which
 * here only show the amount and take no payment. It answers by the request path's last segment, from the JSON
 * files in stubs/data, keeps OTPs, devices and notifications in memory, and serves stubs/data/img under /img/.
 */
public class ClubServer {
    private static final Path DATA = Paths.get("stubs", "data");
    private static final String JSON = "application/json; charset=utf-8";
    private static final Gson GSON = new Gson();

    private record Note(int user, JsonObject item) {}

    private final Random random = new Random();
    private final JsonObject content = read("content.json").getAsJsonObject();
    private final JsonObject bills = read("bills.json").getAsJsonObject();
    private final JsonObject notes = read("notifications.json").getAsJsonObject();
    private final JsonArray members = read("members.json").getAsJsonArray();
    private final JsonArray countries = read("clubs.json").getAsJsonArray();
    private final Map<String, Integer> pendingOtp = new HashMap<>(), lastOtp = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<Integer, Note> notifications = new LinkedHashMap<>();
    private int nextUserId = 101, nextNoteId = 1;
    private final HttpServer http;

    private ClubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ClubServer start(int port) {
        try {
            return new ClubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Club server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastOtp(String mobile) {
        Integer otp = lastOtp.get(phone(mobile));
        return otp == null ? null : otp.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int code = 200;
        String type = JSON;
        byte[] body;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Object reply;
            synchronized (this) {
                reply = path.startsWith("/img/") ? image(name) : answer(name, k -> q.getOrDefault(k, "").trim());
                if (reply instanceof JsonElement) reply = GSON.toJson(withUrls((JsonElement) reply));
                else if (reply instanceof String) type = "text/html; charset=utf-8";
            }
            if (reply == null) {
                code = 404;
                type = "text/plain; charset=utf-8";
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof byte[]) {
                type = "image/png";
                body = (byte[]) reply;
            } else {
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 400;
            type = "text/plain; charset=utf-8";
            body = ("Bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String name, UnaryOperator<String> q) {
        switch (name) {
            case "sendOtp.php": {
                String mobile = phone(q.apply("MobileNumber"));
                if (mobile.length() != 10) return php(false, "Invalid mobile number");
                pendingOtp.put(mobile, otp(mobile));
                return php(true, "OTP sent to " + mobile);
            }
            case "checkOtp.php": {
                String mobile = phone(q.apply("MobileNumber"));
                Integer otp = pendingOtp.get(mobile);
                if (otp == null || !otp.toString().equals(q.apply("Otp"))) return php(false, "Invalid OTP");
                pendingOtp.remove(mobile);
                return php(true, "OTP verified");
            }
            case "register.php": return register(q);
            case "badge_count.php": {
                int user = user(q.apply("user_id"));
                JsonObject r = php(user > 0, user > 0 ? null : "Unknown user");
                r.addProperty("count", userNotes(user).stream().filter(n -> n.get("status").getAsString().equals("0")).count());
                return r;
            }
            case "getallnotification.php": {
                int user = user(q.apply("user_id"));
                JsonObject r = php(user > 0, user > 0 ? null : "Unknown user");
                JsonArray data = new JsonArray();
                userNotes(user).forEach(data::add);
                r.add("data", data);
                return r;
            }
            case "read_notification.php": {
                Note note = notifications.get(number(q.apply("notification_id")));
                if (note == null) return php(false, "No such notification");
                note.item().addProperty("status", "1");
                return php(true, "Notification marked as read");
            }
            case "delete_notification.php":
                return notifications.remove(number(q.apply("notification_id"))) == null
                        ? php(false, "No such notification") : php(true, "Notification deleted");
            case "pay.php":
            case "paycashcard.php": return payPage(name, q);
            case "GetAffiliatedClubDetails": {
                String type = q.apply("type_");
                JsonArray states = all(countries, "states");
                JsonArray list = type.equals("C") ? countries
                        : type.equals("S") ? children(countries, q.apply("CountryCode"), "states")
                        : type.equals("T") ? children(states, q.apply("StateCode"), "cities") : null;
                if (list == null) return asmx(false, "No data found");
                JsonArray details = new JsonArray();
                for (JsonElement e : list) {
                    JsonObject d = new JsonObject();
                    d.add("Code", e.getAsJsonObject().get("Code"));
                    d.add("Name", e.getAsJsonObject().get("Name"));
                    details.add(d);
                }
                JsonObject r = asmx(true, null);
                r.add("ClubDetails", details);
                return r;
            }
            case "GetAffiliatedClubList": {
                JsonArray clubs = children(all(all(countries, "states"), "cities"), q.apply("CityCode"), "clubs");
                if (clubs == null) return asmx(false, "No clubs found for this city");
                JsonObject r = asmx(true, null);
                r.add("ClubList", clubs);
                return r;
            }
            case "SendMemberOTP": {
                String code = q.apply("MemCode"), mobile = phone(q.apply("MobileNo"));
                JsonObject m = code.isEmpty() ? memberByMobile(mobile) : member(code);
                if (m == null || !mobile.isEmpty() && !mobile.equals(phone(str(m, "MobileNo"))))
                    return asmx(false, "No member with this Member Id or Mobile No");
                JsonObject r = asmx(true, null);
                r.addProperty("MemCode", Integer.parseInt(str(m, "MemCode")));
                r.addProperty("OTP", otp(phone(str(m, "MobileNo"))));
                return r;
            }
            case "CheckLoginStatus": {
                JsonObject m = member(q.apply("custcode"));
                if (m == null || !str(m, "Password").equals(q.apply("custpwd"))) return asmx(false, "Invalid Member Id or Password");
                JsonObject r = asmx(true, null);
                r.addProperty("MemCode", Long.parseLong(str(m, "MemCode")));
                return r;
            }
            case "CheckLoginMobile": {
                JsonObject m = memberByMobile(phone(q.apply("MobileNo")));
                if (m == null) return asmx(false, "Mobile number is not registered");
                JsonObject r = asmx(true, null);
                r.addProperty("MemCode", Integer.parseInt(str(m, "MemCode")));
                return r;
            }
            case "ReSendLoginPassword": {
                JsonObject m = member(q.apply("memcode"));
                boolean ok = m != null && !phone(q.apply("mobileno")).isEmpty() && phone(q.apply("mobileno")).equals(phone(str(m, "MobileNo")));
                JsonObject r = new JsonObject();
                r.addProperty("Status", ok);
                r.addProperty("Pwd", ok ? str(m, "Password") : "");
                r.addProperty("ErrMsg", ok ? "" : "Member Id and Mobile No do not match");
                return r;
            }
            case "GetMemberDetails":
            case "GetMemberBalance":
            case "CashCardList":
            case "MembersLedger": return memberReply(name, member(q.apply(name.equals("CashCardList") ? "memcode" : "MemCode")), q);
            case "LedgerShowDet": return ledgerShowDet(q.apply("billnum"), q.apply("actcode"));
            default:
                if (!content.has(name)) return null;
                JsonObject r = php(true, null);
                content.getAsJsonObject(name).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                return r;
        }
    }

    private JsonObject register(UnaryOperator<String> q) {
        String mobile = phone(q.apply("phone_number"));
        if (mobile.isEmpty()) return php(false, "Phone number is required");
        JsonObject device = devices.get(mobile);
        if (device == null) {
            int user = nextUserId++;
            device = new JsonObject();
            device.addProperty("user_id", String.valueOf(user));
            devices.put(mobile, device);
            notes.getAsJsonArray("broadcast").forEach(n -> addNote(user, n.getAsJsonObject()));
            JsonArray own = notes.getAsJsonObject("byPhone").getAsJsonArray(mobile);
            if (own != null) own.forEach(n -> addNote(user, n.getAsJsonObject()));
        }
        for (String k : List.of("phone_number", "device_id", "android_id", "member_code", "member_status", "category", "emailid", "name"))
            device.addProperty(k, q.apply(k));
        JsonObject r = php(true, "Device registered");
        r.add("user_id", device.get("user_id"));
        return r;
    }

    private void addNote(int user, JsonObject src) {
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(nextNoteId));
        for (String k : List.of("subject", "msg", "sent_on", "filename")) n.add(k, src.get(k).deepCopy());
        n.addProperty("status", src.has("read") && src.get("read").getAsBoolean() ? "1" : "0");
        notifications.put(nextNoteId++, new Note(user, n));
    }

    /** The user's notifications, newest first. */
    private List<JsonObject> userNotes(int user) {
        List<JsonObject> list = new ArrayList<>();
        notifications.values().stream().filter(n -> n.user() == user).forEach(n -> list.add(n.item()));
        Collections.reverse(list);
        return list;
    }

    private int user(String id) {
        int user = number(id);
        return devices.values().stream().anyMatch(d -> d.get("user_id").getAsString().equals(String.valueOf(user))) ? user : -1;
    }

    private Object memberReply(String name, JsonObject m, UnaryOperator<String> q) {
        if (m == null) return asmx(false, "Invalid Member Id");
        JsonObject r = asmx(true, null);
        switch (name) {
            case "GetMemberDetails":
                m.entrySet().stream().filter(e -> !List.of("Password", "ActCode", "CashCards", "Ledger").contains(e.getKey()))
                        .forEach(e -> r.add(e.getKey(), e.getValue()));
                return r;
            case "GetMemberBalance": {
                JsonArray rows = ledger(m, "", "");
                r.addProperty("Balance", rows.isEmpty() ? 0 : rows.get(rows.size() - 1).getAsJsonObject().get("Balance").getAsDouble());
                return r;
            }
            case "CashCardList":
                r.add("CashCardData", m.get("CashCards"));
                return r;
            default: {
                String from = q.apply("sdate"), to = q.apply("edate");
                try {
                    if (!from.isEmpty()) LocalDate.parse(from);
                    if (!to.isEmpty()) LocalDate.parse(to);
                } catch (RuntimeException e) {
                    return asmx(false, "Dates must be yyyy-MM-dd");
                }
                r.add("LedDetails", ledger(m, from, to));
                return r;
            }
        }
    }

    /** The member's ledger rows dated from..to (inclusive; "" = open), each with the running balance. */
    private JsonArray ledger(JsonObject m, String from, String to) {
        JsonArray rows = new JsonArray();
        long act = m.get("ActCode").getAsLong();
        double balance = 0;
        for (JsonElement e : m.getAsJsonArray("Ledger")) {
            JsonObject s = e.getAsJsonObject();
            String date = str(s, "BillDate");
            if (!to.isEmpty() && date.compareTo(to) > 0) continue;
            double dr = s.get("DrAmount").getAsDouble(), cr = s.get("CrAmount").getAsDouble();
            balance += dr - cr;
            if (date.compareTo(from) >= 0)
                rows.add(ledRow(rows.size() + 1, str(s, "BillNum"), date, act, dr, cr, balance, str(s, "Narration"), str(s, "CompanyName")));
        }
        return rows;
    }

    private static JsonObject ledRow(int srNo, String billNum, String date, long act, double dr, double cr, double balance, String narration, String company) {
        JsonObject r = new JsonObject();
        r.addProperty("SrNo", srNo);
        r.addProperty("BillNum", billNum);
        r.addProperty("BillDate", date);
        r.addProperty("ActCode", act);
        r.addProperty("Amount", dr > 0 ? dr : cr);
        r.addProperty("Balance", balance);
        r.addProperty("CrAmount", cr);
        r.addProperty("DrAmount", dr);
        r.addProperty("CrDr", dr > 0 ? "Dr" : "Cr");
        r.addProperty("Narration", narration);
        r.addProperty("CompanyName", company);
        return r;
    }

    private JsonObject ledgerShowDet(String billNum, String actCode) {
        JsonObject bill = bills.getAsJsonObject("bills").getAsJsonObject(billNum + "|" + actCode);
        JsonObject m = members.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(x -> x.get("ActCode").getAsString().equals(actCode)).findFirst().orElse(null);
        if (bill == null || m == null) return asmx(false, "No bill found for this Bill No and Account Code");
        JsonObject company = bills.getAsJsonObject("company");
        JsonObject r = asmx(true, null);
        bill.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        r.addProperty("ActName", fullName(m));
        r.addProperty("VoucherNo", billNum);
        r.add("CompDetails", company);
        JsonObject md = new JsonObject();
        md.addProperty("MemberName", fullName(m));
        md.add("MemberAddress1", m.get("Address1"));
        md.add("MemberAddress2", m.get("Address2"));
        md.add("MemberCity", m.get("CityName"));
        md.add("MemberState", m.get("StateName"));
        md.addProperty("MemberGstStateCode", str(m, "StateName").equals(str(company, "CompState")) ? str(company, "CompGstStateCode") : "");
        r.add("MemDetails", md);
        return r;
    }

    private static String payPage(String name, UnaryOperator<String> q) {
        String title = name.equals("pay.php") ? "Pay club bill" : "Recharge cash card " + esc(q.apply("cashcardcode"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p>Member: " + esc(q.apply("member_name")) + " (" + esc(q.apply("member_id")) + ")</p>"
                + "<p>Amount: Rs. " + esc(q.apply("amount")) + "</p>"
                + "<p>This page stands in for the payment gateway: no payment is taken. Status: unpaid.</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The codes reach no phone here: each is only printed to standard output and kept for lastOtp,
     * a test hook with no counterpart in a real OTP service.
     */
    private int otp(String mobile) {
        int otp = 100000 + random.nextInt(900000);
        lastOtp.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        return otp;
    }

    private JsonObject member(String code) {
        return members.asList().stream().map(JsonElement::getAsJsonObject).filter(m -> str(m, "MemCode").equals(code)).findFirst().orElse(null);
    }

    private JsonObject memberByMobile(String mobile) {
        return members.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(m -> !mobile.isEmpty() && phone(str(m, "MobileNo")).equals(mobile)).findFirst().orElse(null);
    }

    private static String fullName(JsonObject m) {
        return String.join(" ", List.of(str(m, "MemberFirstName"), str(m, "MemberMiddleName"), str(m, "MemberLastName"))).replaceAll(" +", " ").trim();
    }

    /** The items in list whose Code is code: their key array, or null. */
    private static JsonArray children(JsonArray list, String code, String key) {
        for (JsonElement e : list)
            if (str(e.getAsJsonObject(), "Code").equals(code)) return e.getAsJsonObject().getAsJsonArray(key);
        return null;
    }

    private static JsonArray all(JsonArray list, String key) {
        JsonArray r = new JsonArray();
        list.forEach(e -> r.addAll(e.getAsJsonObject().getAsJsonArray(key)));
        return r;
    }

    /** A deep copy in which every bare image file name becomes an absolute URL on this server. */
    private JsonElement withUrls(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("[\\w-]+\\.png"))
            return new JsonPrimitive(url() + "/img/" + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withUrls(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), withUrls(x.getValue())));
            return o;
        }
        return e;
    }

    private static byte[] image(String name) {
        Path file = DATA.resolve("img").resolve(name);
        try {
            return name.matches("[\\w-]+\\.png") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject php(boolean ok, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", String.valueOf(ok));
        if (message != null) r.addProperty("message", message);
        return r;
    }

    private static JsonObject asmx(boolean ok, String err) {
        JsonObject r = new JsonObject();
        r.addProperty("Status", ok);
        r.addProperty("ErrMsg", ok ? "" : err);
        return r;
    }

    /** The last ten digits of a phone number ("+91 98765 43210" and "9876543210" are one number). */
    private static String phone(String s) {
        String digits = s == null ? "" : s.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static JsonElement read(String file) {
        try {
            return JsonParser.parseString(Files.readString(DATA.resolve(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
