/*
 * Stand-in for the gym's backend (part of backend.GymBackend): the in-memory store behind the
 * endpoints, seeded from seed.json. Accounts, devices, tokens, OTPs, centres, classes, packages,
 * cart, orders, bookings, check-ins, health data, loyalty points and the rest live here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class GymStore {

    /** A business failure: answered as 200 {status:false, message}. */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    static final class User {
        String id, type, name, dob, address, imageUrl, foodPreference, centreId, registrationId, password;
        int gender;
        long createdAt;
        final List<Map<String, Object>> phones = new ArrayList<>();
        final List<Map<String, Object>> emails = new ArrayList<>();
        final Map<String, String> social = new HashMap<>();
        final Map<String, List<String>> lists = new LinkedHashMap<>();
        final List<Map<String, Object>> health = new ArrayList<>();
        final List<Map<String, Object>> loyalty = new ArrayList<>();
        boolean guest() { return "guest".equals(type); }
    }

    static final class Session { String token, refresh, userId; long expiresAt; }
    static final class Otp { String code; long expiresAt; int attempts; }

    static final class ClassBooking {
        String id, userId, classId, name, bookingPackageId, status; long start, end, createdAt;
    }

    static final class BookedPackage {
        String id, bookingId, packageId, variantId, name, description, type, unit, qr;
        double offeredPrice; long startDate, endDate, createdAt;
        int value, classesCount, sessionUsageCount; boolean isPt;
        final List<Map<String, Object>> pt = new ArrayList<>();
    }

    static final class Booking {
        String id, userId, orderId; long createdAt; final List<BookedPackage> packages = new ArrayList<>();
    }

    static final class Order {
        String id, userId, cartId, status, transactionId; double amount; int redeemPoints;
        List<JsonObject> items; Map<String, Object> payment;
    }

    final String base;
    final JsonObject seed;
    final ZoneId zone = ZoneId.systemDefault();
    final SecureRandom random = new SecureRandom();
    final Map<String, JsonObject> centres = new LinkedHashMap<>(), trainers = new LinkedHashMap<>(),
            packages = new LinkedHashMap<>(), classes = new LinkedHashMap<>(), taxes = new LinkedHashMap<>();
    final Map<String, JsonObject> registrations = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Long> verifiedPhones = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final List<ClassBooking> classBookings = new ArrayList<>();
    final List<Booking> bookings = new ArrayList<>();
    final Map<String, String> cartIds = new HashMap<>();
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<Map<String, Object>> checkIns = new ArrayList<>();
    final List<Map<String, Object>> freeTrials = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> mails = new ArrayList<>();
    final Map<String, byte[]> media = new HashMap<>();
    long counter = 1000;

    GymStore(String seedText, String base) {
        this.base = base;
        this.seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : asArray(seed, "centres")) centres.put(asString(e.getAsJsonObject(), "centerId"), e.getAsJsonObject());
        for (JsonElement e : asArray(seed, "trainers")) trainers.put(asString(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : asArray(seed, "packages")) packages.put(asString(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : asArray(seed, "classes")) classes.put(asString(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : asArray(seed, "taxes")) taxes.put(asString(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : asArray(seed, "members")) seedMember(e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message) { return map("status", true, "message", message); }

    static String asString(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long asLong(JsonObject o, String k) {
        String v = asString(o, k);
        try { return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static double asDouble(JsonObject o, String k) {
        String v = asString(o, k);
        try { return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static boolean asBoolean(JsonObject o, String k) {
        String v = asString(o, k);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static JsonObject asObject(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray asArray(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    static double roundCents(double v) { return Math.round(v * 100) / 100.0; }

    static void check(boolean condition, String message) { if (!condition) throw new Fail(message); }

    String newId(String prefix) { return prefix + "-" + (++counter); }

    String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    long now() { return System.currentTimeMillis(); }
    LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(zone).toLocalDate(); }
    LocalDate today() { return LocalDate.now(zone); }
    long at(LocalDate d, String hhmm) { return d.atTime(LocalTime.parse(hhmm)).atZone(zone).toInstant().toEpochMilli(); }
    long startOf(LocalDate d) { return d.atStartOfDay(zone).toInstant().toEpochMilli(); }
    static int dow(LocalDate d) { return d.getDayOfWeek().getValue() % 7 + 1; }   // Calendar style: 1 = Sunday
    static boolean hasInt(JsonArray a, int v) { for (JsonElement e : a) if (e.getAsInt() == v) return true; return false; }
    static boolean hasStr(JsonArray a, String v) { for (JsonElement e : a) if (e.getAsString().equals(v)) return true; return false; }

    static String normPhone(String phone) { return phone == null ? null : phone.replaceAll("[\\s()-]", ""); }

    static long plus(long start, int value, String unit) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(start);
        if (unit != null && unit.toLowerCase().startsWith("month")) c.add(java.util.Calendar.MONTH, value);
        else if (unit != null && unit.toLowerCase().startsWith("day")) c.add(java.util.Calendar.DAY_OF_MONTH, value);
        return c.getTimeInMillis();
    }

    /** A query or path value in milliseconds, or a date as dd-MM-yyyy, yyyy-MM-dd or dd/MM/yyyy. */
    long parseTime(String v, long fallback) {
        if (empty(v)) return fallback;
        try { return (long) Double.parseDouble(v.trim()); } catch (NumberFormatException ignored) { }
        for (String f : new String[]{"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "dd MMM, yyyy"}) {
            try { return startOf(LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern(f, java.util.Locale.ENGLISH))); }
            catch (RuntimeException ignored) { }
        }
        return fallback;
    }

    // ---------------------------------------------------------------- devices, sessions, OTPs

    Map<String, Object> register(JsonObject req) {
        check(!empty(asString(req, "platform")) && !empty(asString(req, "appId")), "platform and appId are required");
        String id = "reg-" + secret().substring(0, 20);
        req.addProperty("registeredAt", now());
        registrations.put(id, req);
        return map("status", true, "registrationId", id);
    }

    void requireDevice(String registrationId) {
        check(registrationId != null && registrations.containsKey(registrationId), "Unknown device, register the app first");
    }

    Map<String, Object> issue(User u) {
        Session s = new Session();
        s.token = secret(); s.refresh = secret(); s.userId = u.id;
        s.expiresAt = now() + asLong(seed, "tokenTtlMinutes") * 60_000L;
        tokens.put(s.token, s); refreshTokens.put(s.refresh, s);
        return map("status", true, "userType", u.guest() ? "guest" : "authenticated", "token", s.token, "refreshToken", s.refresh);
    }

    /** The user of a bearer token, or null when the token is unknown or expired. */
    User userForToken(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null) return null;
        if (s.expiresAt < now()) { tokens.remove(s.token); return null; }
        return users.get(s.userId);
    }

    Map<String, Object> refresh(String refreshToken) {
        Session old = refreshTokens.remove(refreshToken);
        check(old != null && users.containsKey(old.userId), "Unknown refresh token");
        tokens.remove(old.token);
        Map<String, Object> r = issue(users.get(old.userId));
        return map("status", true, "token", r.get("token"), "refreshToken", r.get("refreshToken"));
    }

    Map<String, Object> logout(String token) {
        Session s = tokens.remove(token);
        if (s != null) refreshTokens.remove(s.refresh);
        return ok("Logged out");
    }

    String sendOtp(String phone, boolean reuse) {
        String p = normPhone(phone);
        check(p != null && p.replaceAll("\\D", "").length() >= 10, "Enter a valid phone number");
        Otp otp = otps.get(p);
        if (!reuse || otp == null || otp.expiresAt < now()) {
            otp = new Otp();
            otp.code = String.valueOf(100000 + random.nextInt(900000));
        }
        otp.expiresAt = now() + asLong(seed, "otpTtlMinutes") * 60_000L;
        otp.attempts = 0;
        otps.put(p, otp);
        lastOtp.put(p, otp.code);
        if (GymBackend.echoOtps) System.out.println("OTP for " + p + ": " + otp.code);
        return otp.code;
    }

    boolean verifyOtp(String phone, String code) {
        String p = normPhone(phone);
        Otp otp = p == null ? null : otps.get(p);
        if (otp == null || otp.expiresAt < now()) return false;
        if (!otp.code.equals(code == null ? null : code.trim())) {
            if (++otp.attempts >= 5) otps.remove(p);
            return false;
        }
        otps.remove(p);
        return true;
    }

    Map<String, Object> otpGen(JsonObject req, String reg) {
        requireDevice(reg);
        sendOtp(asString(req, "phoneNumber"), false);
        return ok("OTP sent");
    }

    Map<String, Object> otpResend(JsonObject req, String reg) {
        requireDevice(reg);
        sendOtp(asString(req, "phoneNumber"), true);
        String type = asString(req, "type");
        return ok(empty(type) ? "OTP sent again" : "OTP sent again by " + type);
    }

    Map<String, Object> otpVerify(JsonObject req, String reg) {
        requireDevice(reg);
        String phone = normPhone(asString(req, "phoneNumber"));
        check(verifyOtp(phone, asString(req, "otp")), "Invalid or expired OTP");
        verifiedPhones.put(phone, now());
        return ok("Phone number verified");
    }

    /** Consumes a recent OTP verification of the phone. */
    void requireVerifiedPhone(String phone) {
        Long at = verifiedPhones.get(normPhone(phone));
        check(at != null && at + asLong(seed, "otpTtlMinutes") * 60_000L >= now(), "Verify your phone number with the OTP first");
        verifiedPhones.remove(normPhone(phone));
    }

    // ---------------------------------------------------------------- accounts

    User userByPhone(String phone) {
        String p = normPhone(phone);
        for (User u : users.values())
            for (Map<String, Object> ph : u.phones) if (p != null && p.equals(ph.get("number"))) return u;
        return null;
    }

    User newUser(String type, String registrationId) {
        User u = new User();
        u.id = newId("usr"); u.type = type; u.registrationId = registrationId; u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    void setPhone(User u, String phone, boolean verified) {
        String p = normPhone(phone);
        u.phones.clear();
        u.phones.add(map("countryCode", p.startsWith("+91") ? "+91" : "", "number", p, "isVerified", verified, "preference", 1));
    }

    void setEmail(User u, String email) {
        if (empty(email)) return;
        for (Map<String, Object> e : u.emails) if (email.trim().equalsIgnoreCase((String) e.get("address"))) return;
        for (Map<String, Object> e : u.emails) e.put("preference", 2);
        u.emails.add(map("address", email.trim(), "isVerified", false, "preference", 1));
    }

    String primaryEmail(User u) {
        for (Map<String, Object> e : u.emails) if (Integer.valueOf(1).equals(e.get("preference"))) return (String) e.get("address");
        return u.emails.isEmpty() ? null : (String) u.emails.get(0).get("address");
    }

    void earn(User u, long points, String type, String text) {
        if (points == 0) return;
        u.loyalty.add(map("id", newId("lp"), "loyaltyPoints", String.valueOf(points), "createdAt", now(), "type", type, "text", text));
    }

    long pointsAvailable(User u) {
        long total = 0;
        for (Map<String, Object> log : u.loyalty) {
            long p = Long.parseLong((String) log.get("loyaltyPoints"));
            total += "750".equals(log.get("type")) ? -p : p;
        }
        return total;
    }

    User createMember(JsonObject req, String reg) {
        User u = newUser("authenticated", reg);
        u.name = asString(req, "name");
        u.gender = (int) asLong(req, "gender");
        setPhone(u, asString(req, "phoneNumber"), true);
        setEmail(u, asString(req, "emailId"));
        earn(u, asLong(asObject(seed, "loyalty"), "signupBonus"), "702", "Welcome bonus");
        return u;
    }

    Map<String, Object> guestLogin(String reg) {
        requireDevice(reg);
        User guest = null;
        for (User u : users.values()) if (u.guest() && reg.equals(u.registrationId)) guest = u;
        if (guest == null) { guest = newUser("guest", reg); guest.name = "Guest"; }
        return issue(guest);
    }

    Map<String, Object> phoneSignUp(JsonObject req, String reg) {
        requireDevice(reg);
        check(!empty(asString(req, "name")), "Name is required");
        check(userByPhone(asString(req, "phoneNumber")) == null, "This phone number is already registered, please sign in");
        requireVerifiedPhone(asString(req, "phoneNumber"));
        return issue(createMember(req, reg));
    }

    Map<String, Object> phoneLogin(JsonObject req, String reg) {
        requireDevice(reg);
        User u = userByPhone(asString(req, "phoneNumber"));
        check(u != null, "No account with this phone number, please sign up");
        String password = asString(req, "password");
        if (!empty(password)) check(password.equals(u.password), "Wrong phone number or password");
        else requireVerifiedPhone(asString(req, "phoneNumber"));
        u.registrationId = reg;
        return issue(u);
    }

    Map<String, Object> socialCheck(JsonObject req, String reg) {
        requireDevice(reg);
        String platform = asString(req, "socialPlatform"), id = asString(req, "socialId");
        check(!empty(platform) && !empty(id), "socialPlatform and socialId are required");
        for (User u : users.values()) {
            if (id.equals(u.social.get(platform.toLowerCase()))) {
                Map<String, Object> r = issue(u);
                List<Object> phones = new ArrayList<>();
                for (Map<String, Object> p : u.phones) phones.add(map("number", p.get("number"), "isVerified", p.get("isVerified")));
                List<Object> emails = new ArrayList<>();
                for (Map<String, Object> e : u.emails) emails.add(map("address", e.get("address"), "isVerified", e.get("isVerified")));
                r.put("user", map("userId", u.id, "name", u.name, "email", emails, "phone", phones, "gender", u.gender));
                return r;
            }
        }
        return map("status", false, "message", "No account is linked to this " + platform + " sign-in");
    }

    Map<String, Object> socialLogin(JsonObject req, String reg) {
        requireDevice(reg);
        String platform = asString(req, "socialPlatform"), id = asString(req, "socialId");
        check(!empty(platform) && !empty(id), "socialPlatform and socialId are required");
        requireVerifiedPhone(asString(req, "phoneNumber"));
        User u = userByPhone(asString(req, "phoneNumber"));
        if (u == null) u = createMember(req, reg);
        else {
            if (empty(u.name)) u.name = asString(req, "name");
            setEmail(u, asString(req, "emailId"));
        }
        u.social.put(platform.toLowerCase(), id);
        u.registrationId = reg;
        return issue(u);
    }

    Map<String, Object> forgotPassword(JsonObject req) {
        User u = userByPhone(asString(req, "phoneNumber"));
        check(u != null && !u.guest(), "No account with this phone number");
        sendOtp(asString(req, "phoneNumber"), false);
        return ok("OTP sent");
    }

    Map<String, Object> resetPassword(JsonObject req) {
        User u = userByPhone(asString(req, "phoneNumber"));
        check(u != null, "No account with this phone number");
        String password = asString(req, "newPassword");
        check(password != null && password.length() >= 6, "The new password needs at least 6 characters");
        check(verifyOtp(asString(req, "phoneNumber"), asString(req, "otp")), "Invalid or expired OTP");
        u.password = password;
        return ok("Password updated, please sign in");
    }

    Map<String, Object> changePassword(User u, JsonObject req) {
        notGuest(u);
        check(u.password != null, "No password is set for this account, use Forgot password");
        check(u.password.equals(asString(req, "oldPassword")), "The old password is wrong");
        String password = asString(req, "newPassword");
        check(password != null && password.length() >= 6, "The new password needs at least 6 characters");
        u.password = password;
        return ok("Password changed");
    }

    void notGuest(User u) { check(!u.guest(), "Please sign in to continue"); }

    // ---------------------------------------------------------------- centres and gym

    JsonObject centreOf(User u, String header) {
        if (header != null && centres.containsKey(header)) return centres.get(header);
        if (u != null && u.centreId != null && centres.containsKey(u.centreId)) return centres.get(u.centreId);
        return centres.values().iterator().next();
    }

    Map<String, Object> locations() {
        LinkedHashSet<String> cities = new LinkedHashSet<>();
        for (JsonObject c : centres.values()) cities.add(asString(asObject(c, "address"), "city"));
        return map("status", true, "cities", new ArrayList<>(cities));
    }

    Map<String, Object> centresIn(String city) {
        List<Object> list = new ArrayList<>();
        String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH);
        for (JsonObject c : centres.values()) {
            if (!asString(asObject(c, "address"), "city").equalsIgnoreCase(city)) continue;
            List<Object> timings = new ArrayList<>();
            for (int dw = 1; dw <= 7; dw++) {
                for (String part : new String[]{"weekday", "weekend"}) {
                    JsonObject t = asObject(asObject(c, "timings"), part);
                    if (t != null && hasInt(asArray(t, "days"), dw))
                        timings.add(map("day", names[dw - 1], "duration",
                                LocalTime.parse(asString(t, "from")).format(hm) + " - " + LocalTime.parse(asString(t, "to")).format(hm)));
                }
            }
            list.add(map("address", c.get("address"), "country", asString(c, "country"), "name", asString(c, "name"),
                    "accountId", asString(seed, "accountId"), "centerId", asString(c, "centerId"), "phone", c.get("phone"),
                    "centerTimings", timings, "createdAt", startOf(today().minusYears(1)), "updatedAt", startOf(today())));
        }
        return map("status", true, "centers", list);
    }

    Map<String, Object> selectCentre(User u, String centreId) {
        check(centreId != null && centres.containsKey(centreId), "Unknown centre");
        u.centreId = centreId;
        return ok("Centre selected: " + asString(centres.get(centreId), "name"));
    }

    Map<String, Object> gymInfo(JsonObject c) {
        Map<String, Object> timing = new LinkedHashMap<>();
        for (String part : new String[]{"weekday", "weekend", "lunch"}) {
            JsonObject t = asObject(asObject(c, "timings"), part);
            if (t == null) continue;
            List<Integer> days = new ArrayList<>();   // the app's numbering, Calendar.DAY_OF_WEEK + 1 (2 = Sunday)
            for (JsonElement dw : asArray(t, "days")) days.add(dw.getAsInt() + 1);
            timing.put(part, map("startTime", at(today(), asString(t, "from")), "endTime", at(today(), asString(t, "to")), "days", days));
        }
        Map<String, Object> gym = map("name", asString(c, "name"), "address", c.get("address"), "phone", c.get("phone"),
                "email", c.get("email"), "facilityTags", c.get("facilityTags"), "fitnessTags", c.get("fitnessTags"),
                "equipmentTags", c.get("equipmentTags"), "about_us", asString(c, "about_us"), "gallery", c.get("gallery"),
                "centerTimings", timing, "social", c.get("social"), "centerId", asString(c, "centerId"),
                "contacts", c.get("contacts"), "accountId", asString(seed, "accountId"), "cover_url", asString(c, "cover"));
        return map("status", true, "gym", gym);
    }

    List<JsonObject> trainersAt(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : trainers.values()) if (hasStr(asArray(t, "centerIds"), asString(c, "centerId"))) list.add(t);
        return list;
    }

    Map<String, Object> home(JsonObject c, long from, long to) {
        List<JsonObject> list = trainersAt(c);
        final Map<String, Integer> teaching = new HashMap<>();
        for (Map<String, Object> k : classesBetween(c, from, to))
            teaching.merge(asString(classes.get(k.get("tpl")), "trainerId"), 1, Integer::sum);
        list.sort(Comparator.comparingInt((JsonObject t) -> -teaching.getOrDefault(asString(t, "id"), 0)));
        return map("status", true, "trainers", list);
    }

    Map<String, Object> trainer(String id) {
        JsonObject t = trainers.get(id);
        return t == null ? map("status", false, "message", "No such trainer") : map("status", true, "trainer", t);
    }

    Map<String, Object> banners(boolean enabled, String tag) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : asArray(seed, "banners")) {
            JsonObject bn = e.getAsJsonObject();
            if (enabled && !asBoolean(bn, "enable")) continue;
            JsonArray tags = asArray(bn, "tags");
            boolean match = tags.size() == 0 || empty(tag);
            for (JsonElement t : tags) if (t.getAsString().equalsIgnoreCase(tag == null ? "" : tag.trim())) match = true;
            if (match) list.add(bn);
        }
        return map("status", true, "offerBanners", list);
    }

    Map<String, Object> vrImages(boolean enabled) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : asArray(seed, "vrImages")) if (!enabled || asBoolean(e.getAsJsonObject(), "enable")) list.add(e);
        return map("status", true, "images", list);
    }

    Map<String, Object> videos(boolean enabled, int skip, int take) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : asArray(seed, "videos")) if (!enabled || asBoolean(e.getAsJsonObject(), "enable")) list.add(e);
        return map("status", true, "total", list.size(), "videos", page(list, skip, take));
    }

    static <T> List<T> page(List<T> list, int skip, int take) {
        int from = Math.min(Math.max(skip, 0), list.size());
        int to = take <= 0 ? list.size() : Math.min(list.size(), from + take);
        return new ArrayList<>(list.subList(from, to));
    }

    // ---------------------------------------------------------------- packages

    List<JsonObject> taxesOf(JsonObject pkg) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : asArray(pkg, "taxIds")) {
            JsonObject t = taxes.get(e.getAsString()).deepCopy();
            t.addProperty("centerId", asString(pkg, "centerId"));
            t.addProperty("accountId", asString(seed, "accountId"));
            list.add(t);
        }
        return list;
    }

    double taxPercent(JsonObject pkg) {
        double pct = 0;
        for (JsonObject t : taxesOf(pkg)) pct += asDouble(t, "percentage");
        return pct;
    }

    static String groupKey(String type) { return "sessions".equals(type) ? "sessions" : "batch".equals(type) ? "batch" : "duration"; }

    /** The package as the app's package description reads it, with prices after tax and batch dates. */
    JsonObject describe(JsonObject pkg) {
        JsonObject p = pkg.deepCopy();
        String type = asString(pkg, "type");
        double pct = taxPercent(pkg);
        long created = startOf(today().minusMonths(6));
        for (JsonElement g : asArray(p, groupKey(type))) {
            JsonObject group = g.getAsJsonObject();
            group.addProperty("packageId", asString(pkg, "id"));
            for (JsonElement v : asArray(group, "variants")) {
                JsonObject variant = v.getAsJsonObject();
                variant.addProperty("packageId", asString(pkg, "id"));
                variant.addProperty(type.equals("sessions") ? "sessionPackageId" : type.equals("batch") ? "batchPackageId" : "durationPackageId", asString(group, "id"));
                variant.addProperty("taxedPrice", roundCents(asDouble(variant, "offerPrice") * (1 + pct / 100)));
                variant.addProperty("createdAt", created);
                variant.addProperty("updatedAt", created);
                if (type.equals("batch")) {
                    long start = startOf(today().plusDays(asLong(variant, "startOffsetDays")));
                    variant.addProperty("startDate", start);
                    variant.addProperty("endDate", startOf(today().plusDays(asLong(variant, "startOffsetDays") + asLong(variant, "days"))) - 1);
                    JsonObject dur = new JsonObject();
                    dur.addProperty("value", asLong(variant, "days"));
                    dur.addProperty("unit", "days");
                    variant.add("duration", dur);
                    variant.addProperty("displayDuration", asLong(variant, "days") + " Days");
                    variant.remove("startOffsetDays");
                    variant.remove("days");
                }
            }
        }
        p.remove("taxIds");
        p.add("taxes", GymBackend.GSON.toJsonTree(taxesOf(pkg)));
        p.addProperty("accountId", asString(seed, "accountId"));
        p.addProperty("occupied", occupied(asString(pkg, "id"), null));
        return p;
    }

    /** How many bookings hold a package (or one of its variants). */
    int occupied(String packageId, String variantId) {
        int n = 0;
        for (Booking bk : bookings)
            for (BookedPackage bp : bk.packages)
                if (bp.packageId.equals(packageId) && (variantId == null || variantId.equals(bp.variantId))) n++;
        return n;
    }

    /** [group, variant] of a package's variant id. */
    JsonObject[] variant(JsonObject described, String variantId) {
        for (JsonElement g : asArray(described, groupKey(asString(described, "type"))))
            for (JsonElement v : asArray(g.getAsJsonObject(), "variants"))
                if (variantId != null && variantId.equals(asString(v.getAsJsonObject(), "id")))
                    return new JsonObject[]{g.getAsJsonObject(), v.getAsJsonObject()};
        return null;
    }

    Map<String, Object> packageList(JsonObject c, String types, int skip, int take) {
        List<Object> list = new ArrayList<>();
        List<String> wanted = empty(types) ? null : java.util.Arrays.asList(types.replace(" ", "").split(","));
        for (JsonObject pkg : packages.values()) {
            if (!asString(pkg, "centerId").equals(asString(c, "centerId")) || !asBoolean(pkg, "isActive")) continue;
            if (wanted != null && !wanted.contains(asString(pkg, "type"))) continue;
            double lowest = Double.MAX_VALUE;
            for (JsonElement g : asArray(pkg, groupKey(asString(pkg, "type"))))
                for (JsonElement v : asArray(g.getAsJsonObject(), "variants")) lowest = Math.min(lowest, asDouble(v.getAsJsonObject(), "offerPrice"));
            list.add(map("id", asString(pkg, "id"), "centerId", asString(pkg, "centerId"), "accountId", asString(seed, "accountId"),
                    "name", asString(pkg, "name"), "description", asString(pkg, "description"), "type", asString(pkg, "type"),
                    "lowestPrice", lowest == Double.MAX_VALUE ? 0 : lowest, "fitnessTags", pkg.get("fitnessTags")));
        }
        return map("status", true, "packages", page(list, skip, take));
    }

    Map<String, Object> packageDetail(String id) {
        JsonObject pkg = packages.get(id);
        return pkg == null ? map("status", false, "message", "No such package") : map("status", true, "package", describe(pkg));
    }

    // ---------------------------------------------------------------- classes

    String classId(String tpl, LocalDate d) { return tpl + "-" + d.format(DateTimeFormatter.BASIC_ISO_DATE); }

    Map<String, Object> classInstance(String tpl, LocalDate d) {
        JsonObject t = classes.get(tpl);
        long start = at(d, asString(t, "start"));
        return map("id", classId(tpl, d), "tpl", tpl, "start", start, "end", start + asLong(t, "minutes") * 60_000L);
    }

    /** A class of the timetable by its id (template id + "-" + yyyyMMdd), or null. */
    Map<String, Object> classById(String id) {
        int dash = id == null ? -1 : id.lastIndexOf('-');
        if (dash < 0) return null;
        JsonObject t = classes.get(id.substring(0, dash));
        try {
            LocalDate d = LocalDate.parse(id.substring(dash + 1), DateTimeFormatter.BASIC_ISO_DATE);
            return t != null && hasInt(asArray(t, "days"), dow(d)) ? classInstance(id.substring(0, dash), d) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    List<Map<String, Object>> classesBetween(JsonObject c, long from, long to) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (to < from || to - from > 62L * 86_400_000L) return list;
        for (LocalDate d = day(from); !d.isAfter(day(to)); d = d.plusDays(1))
            for (JsonObject t : classes.values())
                if (asString(t, "centerId").equals(asString(c, "centerId")) && hasInt(asArray(t, "days"), dow(d))) {
                    Map<String, Object> k = classInstance(asString(t, "id"), d);
                    long start = (Long) k.get("start");
                    if (start >= from && start <= to) list.add(k);
                }
        list.sort(Comparator.comparingLong(k -> (Long) k.get("start")));
        return list;
    }

    int bookedCount(String classId) {
        int n = 0;
        for (ClassBooking cb : classBookings) if (cb.classId.equals(classId) && !"cancelled".equals(cb.status)) n++;
        return n;
    }

    ClassBooking bookingOf(User u, String classId) {
        for (ClassBooking cb : classBookings)
            if (cb.userId.equals(u.id) && cb.classId.equals(classId) && !"cancelled".equals(cb.status)) return cb;
        return null;
    }

    /** The user's package that gives access to a class, or null. */
    BookedPackage accessFor(User u, Map<String, Object> k) {
        if (u == null || u.guest()) return null;
        JsonObject t = classes.get(k.get("tpl"));
        long start = (Long) k.get("start");
        for (BookedPackage bp : packagesOf(u))
            if (!bp.isPt && hasStr(asArray(t, "packageIds"), bp.packageId) && bp.startDate <= start && bp.endDate >= start) return bp;
        return null;
    }

    Map<String, Object> upcomingClasses(User u, JsonObject c, long from, long to) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> k : classesBetween(c, from, to)) {
            if ((Long) k.get("end") < now()) continue;
            JsonObject t = classes.get(k.get("tpl"));
            String id = (String) k.get("id");
            boolean allowBooking = (Long) k.get("start") > now() && bookedCount(id) < asLong(t, "capacity") && (u == null || bookingOf(u, id) == null);
            list.add(map("id", id, "name", asString(t, "name"), "title", asString(t, "title"), "start", k.get("start"), "end", k.get("end"),
                    "isAllowed", accessFor(u, k) != null, "color", asString(t, "color"), "allDay", false,
                    "allowBooking", allowBooking, "capacity", asLong(t, "capacity"), "rrule", ""));
        }
        return map("status", true, "isLead", isLead(u), "classes", list);
    }

    Map<String, Object> bookClass(User u, String classId) {
        notGuest(u);
        Map<String, Object> k = classById(classId);
        check(k != null, "No such class");
        JsonObject t = classes.get(k.get("tpl"));
        check((Long) k.get("start") > now(), "This class has already started");
        check(bookingOf(u, classId) == null, "You have already booked this class");
        check(bookedCount(classId) < asLong(t, "capacity"), "This class is full");
        BookedPackage bp = accessFor(u, k);
        check(bp != null, "Buy a package that includes this class to book it");
        if ("sessions".equals(bp.type)) check(sessionsLeft(bp) > 0, "No sessions left in " + bp.name);
        ClassBooking cb = new ClassBooking();
        cb.id = newId("cb"); cb.userId = u.id; cb.classId = classId; cb.name = asString(t, "title");
        cb.bookingPackageId = bp.id; cb.status = "booked"; cb.createdAt = now();
        cb.start = (Long) k.get("start"); cb.end = (Long) k.get("end");
        classBookings.add(cb);
        return ok("Booked " + cb.name + " on " + DateTimeFormatter.ofPattern("dd MMM, hh:mm a", java.util.Locale.ENGLISH)
                .format(Instant.ofEpochMilli(cb.start).atZone(zone)));
    }

    int sessionsLeft(BookedPackage bp) {
        int pending = 0;
        for (ClassBooking cb : classBookings) if (bp.id.equals(cb.bookingPackageId) && "booked".equals(cb.status)) pending++;
        return bp.classesCount - bp.sessionUsageCount - pending;
    }

    Map<String, Object> cancelClass(User u, String id) {
        notGuest(u);
        ClassBooking found = null;
        for (ClassBooking cb : classBookings)
            if (cb.userId.equals(u.id) && "booked".equals(cb.status) && (cb.id.equals(id) || cb.classId.equals(id))) found = cb;
        check(found != null, "No such booking");
        check(found.start > now(), "A class that has started cannot be cancelled");
        found.status = "cancelled";
        return ok("Booking cancelled");
    }

    Map<String, Object> sessionHistory(User u, long from, long to, int skip, int take) {
        List<ClassBooking> list = new ArrayList<>();
        for (ClassBooking cb : classBookings)
            if (cb.userId.equals(u.id) && cb.start >= from && cb.start <= to) list.add(cb);
        list.sort(Comparator.comparingLong((ClassBooking cb) -> cb.start).reversed());
        List<Object> out = new ArrayList<>();
        for (ClassBooking cb : page(list, skip, take))
            out.add(map("eventName", cb.name, "id", cb.id, "startTime", cb.start, "endTime", cb.end,
                    "status", !"cancelled".equals(cb.status), "createdAt", cb.createdAt));
        return map("status", true, "isLead", isLead(u), "sessions", out);
    }

    // ---------------------------------------------------------------- bookings of packages

    List<BookedPackage> packagesOf(User u) {
        List<BookedPackage> list = new ArrayList<>();
        if (u != null) for (Booking bk : bookings) if (bk.userId.equals(u.id)) list.addAll(bk.packages);
        return list;
    }

    boolean isMember(User u) {
        for (BookedPackage bp : packagesOf(u)) if (bp.endDate >= now()) return true;
        return false;
    }

    boolean isLead(User u) { return u == null || u.guest() || !isMember(u); }

    BookedPackage bookedPackage(User u, String id) {
        for (BookedPackage bp : packagesOf(u)) if (bp.id.equals(id)) return bp;
        return null;
    }

    /** Books one cart item (already checked against the package) for a user. */
    BookedPackage book(Booking bk, JsonObject item) {
        JsonObject pkg = describe(packages.get(asString(item, "id")));
        BookedPackage bp = new BookedPackage();
        bp.id = newId("bp"); bp.bookingId = bk.id; bp.packageId = asString(pkg, "id"); bp.name = asString(pkg, "name");
        bp.description = asString(pkg, "description"); bp.type = asString(pkg, "type"); bp.isPt = asBoolean(pkg, "isPt");
        bp.offeredPrice = asDouble(item, "offeredPrice"); bp.startDate = asLong(item, "startDate"); bp.endDate = asLong(item, "endDate");
        bp.createdAt = now();
        JsonObject v = asObject(item, "sessions".equals(bp.type) ? "session" : bp.type);
        JsonObject dur = asObject(v, "duration");
        bp.value = (int) asLong(dur, "value"); bp.unit = asString(dur, "unit");
        bp.classesCount = (int) asLong(v, "classesCount");
        bp.variantId = asString(v, "id");
        bp.qr = (bp.isPt ? "PT/" : "PKG/") + bp.id;
        if (bp.isPt) {
            JsonArray pts = asArray(pkg, "ptTrainers");
            JsonObject trainer = pts.size() > 0 ? pts.get(0).getAsJsonObject() : null;
            int count = bp.classesCount > 0 ? bp.classesCount : 12;
            LocalDate first = day(bp.startDate);
            if (at(first, "07:00") < now()) first = first.plusDays(1);
            for (int i = 0; i < count; i++) {
                long start = at(first.plusDays(2L * i), "07:00");
                bp.pt.add(map("scheduleStartTime", start, "scheduleEndTime", start + 3_600_000L,
                        "scheduledTrainer", trainer == null ? null : map("id", asString(trainer, "id"), "name", asString(trainer, "name")),
                        "trainerNotes", ""));
            }
        }
        bk.packages.add(bp);
        return bp;
    }

    Map<String, Object> packagesData(BookedPackage bp) {
        Map<String, Object> duration = map("classesCount", bp.classesCount, "duration", map("value", bp.value, "unit", bp.unit));
        int completed = 0, absent = 0;
        for (Map<String, Object> s : bp.pt) {
            if (s.get("checkedInStartTime") != null) completed++;
            else if ((Long) s.get("scheduleEndTime") < now()) absent++;
        }
        return map("packageId", bp.packageId, "bookingId", bp.bookingId, "id", bp.id, "name", bp.name,
                "description", bp.description, "type", bp.type, "offeredPrice", bp.offeredPrice,
                "startDate", bp.startDate, "endDate", bp.endDate, "createdAt", bp.createdAt,
                "duration", duration, "sessions", "sessions".equals(bp.type) ? duration : null,
                "sessionUsageCount", bp.sessionUsageCount, "isPt", bp.isPt,
                "totalPTSessions", bp.isPt ? bp.pt.size() : null, "absentPTSessions", bp.isPt ? absent : null,
                "completedPTSessions", bp.isPt ? completed : null);
    }

    /** The user's bookings with their packages; state "active", "expired" (comma lists too) or all. */
    List<Object> bookingList(User u, String state) {
        List<Object> list = new ArrayList<>();
        List<String> states = empty(state) ? java.util.Arrays.asList("active", "expired") : java.util.Arrays.asList(state.toLowerCase().split(","));
        for (Booking bk : bookings) {
            if (u == null || !bk.userId.equals(u.id)) continue;
            List<Object> pk = new ArrayList<>();
            for (BookedPackage bp : bk.packages)
                if (states.contains(bp.endDate >= now() ? "active" : "expired")) pk.add(packagesData(bp));
            if (!pk.isEmpty()) list.add(map("state", map("id", 2, "name", "Paid"), "packages", pk));
        }
        return list;
    }

    Map<String, Object> userPackages(User u, String state) {
        return map("status", true, "isLead", isLead(u), "bookings", bookingList(u, state));
    }

    Map<String, Object> ptSchedules(User u, JsonObject req) {
        BookedPackage bp = bookedPackage(u, asString(req, "bookingPackageId"));
        check(bp != null && bp.isPt, "No such personal training package");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> sc : bp.pt) {
            Map<String, Object> row = new LinkedHashMap<>(sc);
            boolean done = sc.get("checkedInStartTime") != null;
            row.put("isAttended", done);
            row.put("isCompleted", done);
            row.put("isAbsent", !done && (Long) sc.get("scheduleEndTime") < now());
            list.add(row);
        }
        return map("status", true, "schedules", list);
    }

    Map<String, Object> sendInvoice(User u, String bookingId) {
        notGuest(u);
        Booking found = null;
        for (Booking bk : bookings) if (bk.userId.equals(u.id) && bk.id.equals(bookingId)) found = bk;
        check(found != null, "No such booking");
        String email = primaryEmail(u);
        check(email != null, "Add an email address to your profile first");
        StringBuilder body = new StringBuilder("Invoice for booking " + found.id + "\n");
        for (BookedPackage bp : found.packages) body.append(bp.name).append(": ").append(bp.offeredPrice).append('\n');
        mails.add(map("to", email, "subject", "Your invoice " + found.id, "body", body.toString(), "sentAt", now()));
        return ok("Invoice sent to " + email);
    }

    // ---------------------------------------------------------------- check-in and attendance

    Map<String, Object> checkInListing(User u, JsonObject c) {
        List<Object> pk = new ArrayList<>(), sessions = new ArrayList<>();
        long endOfToday = startOf(today().plusDays(1)) - 1;
        for (BookedPackage bp : packagesOf(u))
            if (bp.startDate <= endOfToday && bp.endDate >= now())
                pk.add(map("startDate", bp.startDate, "endDate", bp.endDate, "createdAt", bp.createdAt, "name", bp.name,
                        "id", bp.id, "type", bp.type, "source", "app", "packageId", bp.packageId,
                        "qr", bp.isPt ? bp.qr : asString(c, "qr"), "bookingPackageId", bp.id, "isPt", bp.isPt));
        for (ClassBooking cb : classBookings)
            if (cb.userId.equals(u.id) && "booked".equals(cb.status) && cb.end >= now()) {
                BookedPackage bp = bookedPackage(u, cb.bookingPackageId);
                sessions.add(map("startDate", cb.start, "endDate", cb.end, "createdAt", cb.createdAt, "name", cb.name,
                        "id", cb.id, "type", "session", "source", "app", "eventId", cb.classId,
                        "packageId", bp == null ? null : bp.packageId, "qr", "CLASS/" + cb.classId,
                        "bookingPackageId", cb.bookingPackageId, "isPt", false));
            }
        sessions.sort(Comparator.comparingLong(x -> (Long) ((Map<?, ?>) x).get("startDate")));
        return map("status", true, "isLead", isLead(u), "packages", pk, "sessions", sessions,
                "radius", map("value", asLong(c, "radius")), "lat", asDouble(c, "lat"), "lng", asDouble(c, "lng"));
    }

    Map<String, Object> packageEvents(User u, JsonObject c, JsonObject req) {
        BookedPackage bp = bookedPackage(u, asString(req, "bookingPackageId"));
        check(bp != null, "No such package booking");
        LocalDate d = day(parseTime(asString(req, "checkInDate"), now()));
        List<Object> events = new ArrayList<>();
        for (Map<String, Object> k : classesBetween(c, startOf(d), startOf(d.plusDays(1)) - 1)) {
            JsonObject t = classes.get(k.get("tpl"));
            if (hasStr(asArray(t, "packageIds"), bp.packageId) && (Long) k.get("end") >= now())
                events.add(map("startDate", k.get("start"), "endDate", k.get("end"), "name", asString(t, "title"),
                        "qr", "CLASS/" + k.get("id"), "id", k.get("id")));
        }
        return map("status", true, "package", map("bookingPackageId", bp.id, "packageId", bp.packageId), "events", events);
    }

    Map<String, Object> attend(User u, JsonObject c, JsonObject req) {
        notGuest(u);
        String eventId = empty(asString(req, "eventId")) ? null : asString(req, "eventId");
        BookedPackage bp = bookedPackage(u, asString(req, "bookingPackageId"));
        ClassBooking cb = empty(eventId) ? null : bookingOf(u, eventId);
        if (bp == null && cb != null) bp = bookedPackage(u, cb.bookingPackageId);
        check(bp != null, "No such package booking");
        check(bp.startDate <= now() && bp.endDate >= now(), bp.name + " is not active today");
        Map<String, Object> k = empty(eventId) ? null : classById(eventId);
        check(empty(eventId) || k != null, "No such class");
        if ("scanqr".equalsIgnoreCase(asString(req, "checkinType"))) {
            String code = asString(req, "qrCode");
            check(code != null && (code.equals(asString(c, "qr")) || code.equals(bp.qr) || (k != null && code.equals("CLASS/" + k.get("id")))),
                    "This QR code is not valid here");
        }
        String today = today().toString();
        for (Map<String, Object> ci : checkIns)
            if (u.id.equals(ci.get("userId")) && bp.id.equals(ci.get("bookingPackageId")) && today.equals(day((Long) ci.get("dateTime")).toString())
                    && (eventId == null ? ci.get("eventId") == null : eventId.equals(ci.get("eventId"))))
                throw new Fail("You have already checked in");
        if (k != null) {
            check(day((Long) k.get("start")).equals(today()), "This class is not today");
            check(cb != null || hasStr(asArray(classes.get(k.get("tpl")), "packageIds"), bp.packageId), bp.name + " does not include this class");
        }
        if (bp.isPt) {
            Map<String, Object> next = null;
            for (Map<String, Object> sc : bp.pt)
                if (sc.get("checkedInStartTime") == null && day((Long) sc.get("scheduleStartTime")).equals(today())) { next = sc; break; }
            check(next != null, "No personal training session is scheduled today");
            next.put("checkedInStartTime", now());
            next.put("checkedInEndTime", now() + 3_600_000L);
        } else if ("sessions".equals(bp.type)) {
            check(bp.classesCount - bp.sessionUsageCount > 0, "No sessions left in " + bp.name);
            if (cb == null) check(sessionsLeft(bp) > 0, "No sessions left in " + bp.name);
            bp.sessionUsageCount++;
        }
        if (cb != null) cb.status = "attended";
        String eventName = k != null ? asString(classes.get(k.get("tpl")), "title") : !empty(asString(req, "name")) ? asString(req, "name") : bp.name;
        checkIns.add(map("userId", u.id, "bookingPackageId", bp.id, "packageId", bp.packageId, "packageName", bp.name,
                "eventId", eventId, "eventName", eventName, "dateTime", now(),
                "checkinType", asString(req, "checkinType"), "accessTo", asString(req, "accessTo"), "centerId", asString(c, "centerId")));
        earn(u, asLong(asObject(seed, "loyalty"), "checkinPoints"), "701", "Check-in at " + asString(c, "name"));
        return ok("Checked in: " + eventName);
    }

    Map<String, Object> attendanceHistory(User u, long from, long to, int skip, int take) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ci : checkIns) {
            long t = (Long) ci.get("dateTime");
            if (u.id.equals(ci.get("userId")) && t >= from && t <= to)
                list.add(map("eventId", ci.get("eventId"), "dateTime", t, "eventName", ci.get("eventName"),
                        "packageId", ci.get("packageId"), "packageName", ci.get("packageName")));
        }
        Collections.reverse(list);
        return map("status", true, "total", list.size(), "skip", skip, "take", take, "attendance", page(list, skip, take), "isLead", isLead(u));
    }

    // ---------------------------------------------------------------- free trials, health, dashboard

    Map<String, Object> bookFreeTrial(User u, JsonObject c, JsonObject req) {
        notGuest(u);
        JsonObject ft = asObject(req, "freeTrial");
        check(ft != null, "freeTrial is required");
        check(!isMember(u), "Free trials are for new members");
        for (Map<String, Object> f : freeTrials) check(!u.id.equals(f.get("userId")), "You have already booked a free trial");
        long when = asLong(ft, "dateTime");
        check(when >= startOf(today()), "Choose a date from today on");
        String eventId = asString(ft, "eventId");
        Map<String, Object> event = null;
        String trainerId = null;
        if (!empty(eventId)) {
            Map<String, Object> k = classById(eventId);
            check(k != null && (Long) k.get("start") > now(), "Choose an upcoming class");
            check(bookedCount(eventId) < asLong(classes.get(k.get("tpl")), "capacity"), "This class is full");
            JsonObject t = classes.get(k.get("tpl"));
            event = map("id", eventId, "name", asString(t, "title"), "starttime", k.get("start"), "endtime", k.get("end"));
            trainerId = asString(t, "trainerId");
            when = (Long) k.get("start");
        } else {
            List<JsonObject> list = trainersAt(c);
            if (!list.isEmpty()) trainerId = asString(list.get(0), "id");
        }
        JsonObject tr = trainerId == null ? null : trainers.get(trainerId);
        freeTrials.add(map("id", newId("ft"), "userId", u.id, "dateTime", when, "centerId", asString(c, "centerId"),
                "trainer", tr == null ? null : map("id", asString(tr, "id"), "name", asString(tr, "name")), "event", event,
                "isFTSession", asBoolean(ft, "isFTSession")));
        return ok("Free trial booked for " + DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH).format(day(when)));
    }

    Map<String, Object> freeTrialList(User u) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : freeTrials)
            if (u.id.equals(f.get("userId")))
                list.add(map("id", f.get("id"), "dateTime", f.get("dateTime"), "trainer", f.get("trainer"), "event", f.get("event")));
        return map("status", true, "freetrials", list);
    }

    Map<String, Object> addHealth(User u, JsonObject req) {
        notGuest(u);
        JsonObject weight = asObject(req, "weight");
        check(weight != null && asDouble(weight, "value") > 0, "Weight is required");
        long when = asLong(req, "dateTime") > 0 ? asLong(req, "dateTime") : now();
        u.health.add(map("weight", map("value", asDouble(weight, "value"), "unit", empty(asString(weight, "unit")) ? "kg" : asString(weight, "unit")),
                "BMI", String.valueOf(asDouble(req, "BMI")), "bodyfat", asDouble(req, "bodyfat"), "muscle", asDouble(req, "muscle"),
                "waist", asDouble(req, "waist"), "height", asObject(req, "height"), "createdAt", when));
        u.health.sort(Comparator.comparingLong(h -> (Long) h.get("createdAt")));
        return map("status", true, "message", "Fitness data saved", "isLead", isLead(u));
    }

    Map<String, Object> dashboard(User u) {
        List<Object> health = new ArrayList<>();
        for (Map<String, Object> h : u.health) health.add(map("health", h));
        long monthStart = startOf(today().withDayOfMonth(1));
        int monthCheckIns = 0, total = 0;
        for (Map<String, Object> ci : checkIns)
            if (u.id.equals(ci.get("userId"))) { total++; if ((Long) ci.get("dateTime") >= monthStart) monthCheckIns++; }
        return map("status", true, "isLead", isLead(u), "checkinCount", monthCheckIns, "attendanceCount", total,
                "loyaltyPoints", pointsAvailable(u), "loyaltyPointValue", asLong(asObject(seed, "loyalty"), "pointValue"),
                "bookings", bookingList(u, "active"), "health", health);
    }

    Map<String, Object> loyalty(User u) {
        long earned = 0, redeemed = 0;
        for (Map<String, Object> log : u.loyalty) {
            long p = Long.parseLong((String) log.get("loyaltyPoints"));
            if ("750".equals(log.get("type"))) redeemed += p; else earned += p;
        }
        List<Map<String, Object>> logs = new ArrayList<>(u.loyalty);
        Collections.reverse(logs);
        return map("status", true, "availablePoints", earned - redeemed, "pointsEarned", earned, "pointsRedeemed", redeemed, "logs", logs);
    }

    String userType(User u) { return u.guest() ? "guest" : isMember(u) ? "member" : "lead"; }

    // ---------------------------------------------------------------- schedules

    Map<String, Object> workout(User u, long date) {
        if (isLead(u)) return map("status", true, "isLead", true, "schedule", new ArrayList<>());
        JsonObject w = asObject(asObject(seed, "workouts"), String.valueOf(dow(day(date))));
        List<Object> list = new ArrayList<>();
        if (w != null) list.add(map("name", asString(w, "name"), "isBreakDay", asBoolean(w, "isBreakDay"), "exercises", w.get("exercises")));
        return map("status", true, "isLead", false, "schedule", list);
    }

    Map<String, Object> diet(User u, long date) {
        if (isLead(u)) return map("status", true, "isLead", true, "schedule", new ArrayList<>());
        JsonObject diets = asObject(seed, "diets");
        boolean breakDay = hasInt(asArray(diets, "breakDays"), dow(day(date)));
        List<Object> meals = new ArrayList<>();
        if (!breakDay)
            for (JsonElement m : asArray(diets, "meals"))
                if (!"veg".equalsIgnoreCase(u.foodPreference) || !"non-veg".equalsIgnoreCase(asString(m.getAsJsonObject(), "foodType"))) meals.add(m);
        List<Object> list = new ArrayList<>();
        list.add(map("isBreakDay", breakDay, "meals", meals));
        return map("status", true, "isLead", false, "schedule", list);
    }

    // ---------------------------------------------------------------- profile and feedback

    Map<String, Object> account(User u) {
        List<Object> phones = new ArrayList<>(u.phones), emails = new ArrayList<>(u.emails);
        Map<String, Object> user = map("userId", u.id, "address", u.address, "phone", phones, "image_url", u.imageUrl,
                "name", u.name, "email", emails, "foodPreference", u.foodPreference, "gender", u.gender, "dob", u.dob);
        String[][] names = {{"preferredWorkouts", "preferred_workouts"}, {"smokingHabits", "smoking_habits"},
                {"describeYourSelf", "describe_your_self"}, {"anyPriorHealthCondition", "any_prior_health_condition"},
                {"alcoholConsumption", "alcohol_consumption"}, {"fitnessGoals", "fitness_goals"}};
        for (String[] n : names) user.put(n[0], u.lists.getOrDefault(n[1], new ArrayList<>()));
        return map("status", true, "user", user);
    }

    Map<String, Object> updateAccount(User u, JsonObject req) {
        notGuest(u);
        if (!empty(asString(req, "name"))) u.name = asString(req, "name").trim();
        if (req.has("gender")) u.gender = (int) asLong(req, "gender");
        if (!empty(asString(req, "dob"))) u.dob = asString(req, "dob");
        if (!empty(asString(req, "address"))) u.address = asString(req, "address");
        if (!empty(asString(req, "food_preference"))) u.foodPreference = asString(req, "food_preference");
        if (!empty(asString(req, "email"))) {
            check(asString(req, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Enter a valid email address");
            setEmail(u, asString(req, "email"));
        }
        for (String key : new String[]{"preferred_workouts", "smoking_habits", "describe_your_self",
                "any_prior_health_condition", "alcohol_consumption", "fitness_goals"}) {
            if (!req.has(key) || !req.get(key).isJsonArray()) continue;
            List<String> values = new ArrayList<>();
            for (JsonElement e : req.getAsJsonArray(key)) values.add(e.getAsString());
            u.lists.put(key, values);
        }
        return account(u);
    }

    Map<String, Object> setProfileImage(User u, String fileName, String contentType, byte[] bytes) {
        notGuest(u);
        check(bytes != null && bytes.length > 0, "No image received");
        check(contentType == null || contentType.startsWith("image/") || contentType.startsWith("application/octet-stream"), "Only images can be uploaded");
        String name = "profile-" + u.id + "-" + (++counter) + ".png";
        media.put(name, bytes);
        u.imageUrl = base + "media/" + name;
        return ok("Profile picture updated");
    }

    Map<String, Object> addFeedback(User u, JsonObject req) {
        check(!empty(asString(req, "feedback")), "Write your feedback first");
        Map<String, Object> f = map("userId", u.id, "name", asString(req, "name"), "email", asString(req, "email"), "phoneNumber", asString(req, "phoneNumber"),
                "feedback", asString(req, "feedback"), "version", asString(req, "version"), "platform", asString(req, "platform"), "createdAt", now());
        feedback.add(f);
        return ok("Thank you for your feedback");
    }

    // ---------------------------------------------------------------- cart, orders, payment

    String cartId(User u) { return cartIds.computeIfAbsent(u.id, k -> newId("cart")); }
    List<JsonObject> cart(User u) { return carts.computeIfAbsent(u.id, k -> new ArrayList<>()); }

    /** The cart item checked against the package: server prices, dates and taxes. */
    JsonObject cartItem(JsonObject req) {
        JsonObject pkg = packages.get(asString(req, "id"));
        check(pkg != null && asBoolean(pkg, "isActive"), "This package is not available");
        JsonObject described = describe(pkg);
        String type = asString(pkg, "type");
        String key = "sessions".equals(type) ? "session" : type;
        JsonObject[] groupAndVariant = variant(described, asString(asObject(req, key), "id"));
        check(groupAndVariant != null, "Choose an option of the package");
        JsonObject group = groupAndVariant[0], v = groupAndVariant[1];
        long start, end;
        if ("batch".equals(type)) {
            start = asLong(v, "startDate"); end = asLong(v, "endDate");
            check(asLong(pkg, "capacity") == 0 || occupied(asString(pkg, "id"), asString(v, "id")) < asLong(pkg, "capacity"), "This batch is full");
        } else {
            start = asLong(req, "startDate");
            check(start >= startOf(today()), "The start date cannot be in the past");
            end = plus(start, (int) asLong(asObject(v, "duration"), "value"), asString(asObject(v, "duration"), "unit"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("name", asString(pkg, "name"));
        item.addProperty("id", asString(pkg, "id"));
        item.addProperty("isPt", asBoolean(pkg, "isPt"));
        item.addProperty("type", type);
        item.addProperty("terms", empty(asString(described, "terms")) ? asString(group, "terms") : asString(described, "terms"));
        item.addProperty("startDate", start);
        item.addProperty("endDate", end);
        item.addProperty("offeredPrice", asDouble(v, "offerPrice"));
        item.addProperty("subTotal", asDouble(v, "offerPrice"));
        if (asLong(pkg, "loyaltyPoints") > 0) {
            item.addProperty("loyaltyPoints", asLong(pkg, "loyaltyPoints"));
            item.addProperty("loyaltyAmount", asLong(pkg, "loyaltyAmount"));
        }
        item.add("taxes", described.get("taxes"));
        item.addProperty("addedAt", now());
        JsonObject sel = new JsonObject();
        sel.addProperty("id", asString(v, "id"));
        for (String k : new String[]{"rackPrice", "offerPrice", "taxedPrice", "createdAt", "updatedAt"}) sel.add(k, v.get(k));
        sel.add("duration", v.get("duration"));
        if ("batch".equals(type)) {
            sel.addProperty("name", empty(asString(v, "name")) ? asString(group, "name") : asString(v, "name"));
            sel.addProperty("description", asString(group, "description"));
            sel.addProperty("startDate", start);
            sel.addProperty("endDate", end);
            sel.add("instructors", v.get("instructors"));
        } else {
            sel.addProperty("type", asString(group, "type"));
            sel.addProperty("sessions".equals(type) ? "sessionPackageId" : "durationPackageId", asString(group, "id"));
            if ("sessions".equals(type)) sel.addProperty("classesCount", asLong(v, "classesCount"));
        }
        item.add(key, sel);
        return item;
    }

    /** Totals of a list of cart items; loyalty points pay part of an item when the package allows it and the user has them. */
    Map<String, Object> totals(User u, List<JsonObject> items, int[] redeemed) {
        double sub = 0, tax = 0;
        long points = pointsAvailable(u);
        for (JsonObject item : items) {
            double price = asDouble(item, "offeredPrice");
            long lp = asLong(item, "loyaltyPoints");
            if (lp > 0 && points >= lp) { price = Math.max(0, price - asLong(item, "loyaltyAmount")); points -= lp; redeemed[0] += lp; }
            double pct = 0;
            for (JsonElement t : asArray(item, "taxes")) pct += asDouble(t.getAsJsonObject(), "percentage");
            sub += price;
            tax += price * pct / 100;
        }
        return map("tax", roundCents(tax), "offerPrice", roundCents(sub), "taxedPrice", roundCents(sub + tax));
    }

    Map<String, Object> activeCart(User u) {
        List<JsonObject> items = cart(u);
        return map("status", true, "cart", map("id", cartId(u), "items", items), "payment", totals(u, items, new int[1]), "isPackageUpdated", false);
    }

    JsonObject findItem(User u, String packageId, long startDate) {
        for (JsonObject it : cart(u)) if (asString(it, "id").equals(packageId) && asLong(it, "startDate") == startDate) return it;
        return null;
    }

    Map<String, Object> addToCart(User u, JsonObject req) {
        notGuest(u);
        JsonObject item = cartItem(req);
        check(findItem(u, asString(item, "id"), asLong(item, "startDate")) == null, "This package is already in your cart for that date");
        cart(u).add(item);
        return ok("Added to cart");
    }

    Map<String, Object> editCart(User u, JsonObject req) {
        notGuest(u);
        JsonObject old = findItem(u, asString(req, "id"), asLong(req, "oldStartDate"));
        check(old != null, "This item is not in your cart");
        JsonObject changed = old.deepCopy();
        changed.addProperty("startDate", asLong(req, "startDate"));
        String key = "sessions".equals(asString(old, "type")) ? "session" : asString(old, "type");
        changed.add(key, old.get(key));
        JsonObject item = cartItem(changed);
        check(findItem(u, asString(item, "id"), asLong(item, "startDate")) == null || asLong(req, "startDate") == asLong(req, "oldStartDate"), "This package is already in your cart for that date");
        List<JsonObject> c = cart(u);
        c.set(c.indexOf(old), item);
        refillOpenOrders(u);
        return map("status", true, "message", "Start date changed", "order", map("cartId", cartId(u), "items", c), "payment", totals(u, c, new int[1]));
    }

    Map<String, Object> deleteCartItem(User u, JsonObject req) {
        JsonObject old = findItem(u, asString(req, "id"), asLong(req, "startDate"));
        check(old != null, "This item is not in your cart");
        cart(u).remove(old);
        refillOpenOrders(u);
        return map("status", true, "message", "Removed from cart", "payment", totals(u, cart(u), new int[1]));
    }

    Map<String, Object> clearCart(User u, String id) {
        check(id != null && id.equals(cartId(u)), "No such cart");
        cart(u).clear();
        return ok("Cart cleared");
    }

    Map<String, Object> createOrder(User u, JsonObject c, JsonObject req) {
        notGuest(u);
        check(cartId(u).equals(asString(req, "cartId")), "No such cart");
        List<JsonObject> items = cart(u);
        check(!items.isEmpty(), "Your cart is empty");
        for (JsonObject it : items) cartItem(it);   // still on sale, batch not full, start not past
        Order order = new Order();
        fill(order, u);
        check(Math.abs(order.amount - asDouble(req, "amount")) < 0.5, "Your cart has changed, please check it again");
        order.id = newId("ord"); order.userId = u.id; order.cartId = cartId(u); order.status = "created";
        orders.put(order.id, order);
        return map("status", true, "message", "Order created", "payment", order.payment,
                "order", map("source", asString(req, "source"), "currency", "INR", "id", order.id,
                        "description", items.size() == 1 ? asString(items.get(0), "name") : items.size() + " packages",
                        "name", asString(c, "name"), "cartId", order.cartId, "amount", order.amount));
    }

    /** An order of what the cart holds now: its items, totals, amount and the loyalty points it redeems. */
    void fill(Order order, User u) {
        int[] redeem = new int[1];
        order.payment = totals(u, cart(u), redeem);
        order.amount = (Double) order.payment.get("taxedPrice");
        order.redeemPoints = redeem[0];
        order.items = new ArrayList<>();
        for (JsonObject it : cart(u)) order.items.add(it.deepCopy());
    }

    /** The cart's unpaid orders follow an edit or removal, so that paying charges and books what the cart shows. */
    void refillOpenOrders(User u) {
        for (Order order : orders.values())
            if (order.userId.equals(u.id) && order.cartId.equals(cartId(u)) && !"paid".equals(order.status)) fill(order, u);
    }

    Map<String, Object> makePayment(User u, JsonObject req) {
        Order order = orders.get(asString(req, "orderId"));
        check(order != null && order.userId.equals(u.id), "No such order");
        check(!"paid".equals(order.status), "This order is already paid");
        order.status = "pending";
        return map("status", true, "message", "Payment started", "payment", order.payment, "order", map("oId", order.id),
                "merchantObject", map("orderId", order.id, "cartId", order.cartId, "userId", u.id, "amount", String.valueOf(order.amount)));
    }

    Map<String, Object> paymentStatus(User u, JsonObject req) {
        Order order = orders.get(asString(asObject(req, "merchantObject"), "orderId"));
        check(order != null && order.userId.equals(u.id), "No such order");
        check(!"paid".equals(order.status), "This order is already paid");
        check(!empty(asString(req, "transactionId")), "No payment was made");
        check(Math.abs(asDouble(req, "amount") - order.amount) < 0.5, "The amount paid does not match the order");
        check(pointsAvailable(u) >= order.redeemPoints, "Not enough loyalty points");
        order.status = "paid";
        order.transactionId = asString(req, "transactionId");
        Booking bk = new Booking();
        bk.id = newId("bk"); bk.userId = u.id; bk.orderId = order.id; bk.createdAt = now();
        for (JsonObject it : order.items) book(bk, it);
        bookings.add(bk);
        if (order.redeemPoints > 0) u.loyalty.add(map("id", newId("lp"), "loyaltyPoints", String.valueOf(order.redeemPoints),
                "createdAt", now(), "type", "750", "text", "Redeemed on order " + order.id));
        earn(u, (long) (order.amount / 100) * asLong(asObject(seed, "loyalty"), "pointsPerHundredPaid"), "700", "Purchase " + order.id);
        for (JsonObject it : order.items) {
            JsonObject inCart = findItem(u, asString(it, "id"), asLong(it, "startDate"));
            if (inCart != null) cart(u).remove(inCart);
        }
        if (cart(u).isEmpty()) cartIds.remove(u.id);
        return ok("Payment received, booking " + bk.id + " confirmed");
    }

    // ---------------------------------------------------------------- seed members

    void seedMember(JsonObject m) {
        User u = new User();
        u.id = asString(m, "userId"); u.type = "authenticated"; u.name = asString(m, "name"); u.gender = (int) asLong(m, "gender");
        u.password = asString(m, "password"); u.dob = asString(m, "dob"); u.centreId = asString(m, "centerId"); u.createdAt = now();
        users.put(u.id, u);
        setPhone(u, asString(m, "phone"), true);
        setEmail(u, asString(m, "email"));
        u.emails.get(0).put("isVerified", true);
        earn(u, asLong(asObject(seed, "loyalty"), "signupBonus"), "702", "Welcome bonus");
        for (JsonElement e : asArray(m, "bookings")) {
            JsonObject seedBooking = e.getAsJsonObject();
            JsonObject pkg = packages.get(asString(seedBooking, "packageId"));
            String key = "sessions".equals(asString(pkg, "type")) ? "session" : asString(pkg, "type");
            JsonObject req = new JsonObject();
            req.addProperty("id", asString(pkg, "id"));
            req.addProperty("startDate", startOf(today()));
            JsonObject sel = new JsonObject();
            sel.addProperty("id", asString(seedBooking, "variantId"));
            req.add(key, sel);
            JsonObject item = cartItem(req);
            long start = startOf(today().plusDays(asLong(seedBooking, "startOffsetDays")));
            JsonObject dur = asObject(asObject(item, key), "duration");
            item.addProperty("startDate", start);
            item.addProperty("endDate", plus(start, (int) asLong(dur, "value"), asString(dur, "unit")));
            Booking bk = new Booking();
            bk.id = newId("bk"); bk.userId = u.id; bk.orderId = "seed"; bk.createdAt = start;
            book(bk, item);
            bookings.add(bk);
        }
        for (JsonElement e : asArray(m, "health")) {
            JsonObject h = e.getAsJsonObject();
            u.health.add(map("weight", map("value", asDouble(h, "weight"), "unit", "kg"), "BMI", String.valueOf(asDouble(h, "BMI")),
                    "bodyfat", asDouble(h, "bodyfat"), "muscle", asDouble(h, "muscle"), "waist", asDouble(h, "waist"),
                    "createdAt", startOf(today().minusDays(asLong(h, "daysAgo")))));
        }
    }
}
