/*
 * Stand-in for the app's backend servers (v3 API, payroll API, expense API and certificate-transfer
 * API): one HTTP server on 127.0.0.1 that the tests and the start command point every client at.
 * State lives in memory; each answer is computed from the request and that state. Only the
 * endpoints the app's API interfaces declare are served (and the Hana credential page the app opens),
 * routed by path. Billing answers unpaid (a test may mark a store's card paid through markCardPaid);
 * the transfer licence check refuses.
 */
package stubserver;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private Consumer<String> log = s -> { };

    private StubServer(HttpServer http) {
        this.http = http;
        AccountRoutes.register(this, state);
        StoreRoutes.register(this, state);
        SettingRoutes.register(this, state);
        PayrollRoutes.register(this, state);
        BillingRoutes.register(this, state);
        http.createContext("/", this::dispatch);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Root URL with no trailing slash, so it serves both as a Retrofit base URL and as the transfer client's prefix. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: marks the card of a store as paid, so paid fax filing goes through for it. */
    public void markCardPaid(int storeId) {
        synchronized (state) {
            State.Store store = state.stores.get(storeId);
            if (store == null) throw new IllegalArgumentException("no store " + storeId);
            store.cardPaid = true;
        }
    }

    /**
     * Test hook: the staff app's part, a working staff member asking to change the times of one
     * commute record (epoch millis); answers the request id.
     */
    public int requestCommuteChange(int storeId, int userId, long start, long end, long newStart, long newEnd, String memo) {
        synchronized (state) {
            State.Store store = state.stores.get(storeId);
            State.Member m = store == null ? null : store.members.get(userId);
            if (m == null || m.status != State.WORKING) throw new IllegalArgumentException("no staff " + userId + " in " + storeId);
            State.User u = state.users.get(userId);
            int id = state.id();
            int changed = (newStart != start ? 1 : 0) | (newEnd != end ? 2 : 0);
            store.modifyRequests.add(o("rolls_modify_request_id", id, "rolls_id", state.id(), "user_id", userId, "store_id", storeId,
                    "request_status", "REQUEST", "start_time", start, "end_time", end, "original_start_time", start,
                    "original_end_time", end, "update_start_time", newStart, "update_end_time", newEnd, "memo", memo,
                    "approval_record", changed, "schedule_element_id", 0, "profile_img", u.profileImg, "position", m.position,
                    "user_name", u.name(), "status", "normal", "timezone_id", "Asia/Seoul"));
            return id;
        }
    }

    /**
     * Test hook: the back office opening a payroll run (step 1) for a payroll store, one hourly row
     * per working staff member with the work this stub records for them (none); since then the
     * records of changedUserId (0: nobody) came to workDay days and workTime minutes, as the staff
     * app's commute records would change them. Answers the run id.
     */
    public int openPayrollRun(int payrollStoreId, int changedUserId, int workDay, int workTime) {
        synchronized (state) {
            State.PayrollStore p = state.payroll(payrollStoreId);
            State.PayrollRun r = new State.PayrollRun();
            r.id = state.id();
            r.payrollStoreId = p.id;
            for (State.Member m : state.store(p.tellavexStoreId).members.values()) {
                if (m.role == State.ROLE_OWNER || m.status != State.WORKING) continue;
                State.User u = state.users.get(m.userId);
                int staffId = State.storeStaffId(p.id, m.userId);
                r.rows.put(staffId, o("profile_img_url", u.profileImg, "staff_num", null, "staff_name", u.name(),
                        "staff_state", "재직", "salary_type", 3, "work_day", 0, "work_time", 0, "work_time_allowance_overtime", 0,
                        "work_time_allowance_night", 0, "work_time_allowance_holiday", 0, "work_time_allowance_weekly_count", 0,
                        "payroll_staff_id", state.id(), "store_staff_id", staffId, "payroll_staff_enabled", true));
                if (m.userId == changedUserId) r.changed.put(staffId, new int[]{workDay, workTime});
            }
            state.payrollRuns.put(r.id, r);
            return r.id;
        }
    }

    /** Test hook: the 4-insurance reports faxed for a store, as JSON bodies in the order received. */
    public List<String> faxedReports(int storeId) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (JsonObject r : state.stores.get(storeId).faxedReports) out.add(GSON.toJson(r));
            return out;
        }
    }

    /** Test hook: the required and latest Android versions the version check answers. */
    public void setAdrVersions(String required, String latest) {
        synchronized (state) {
            state.requiredAdrVersion = required;
            state.latestAdrVersion = latest;
        }
    }

    /** Test hook: retires a working staff member of a store, as the React Native staff detail does. */
    public void retire(int storeId, int userId) {
        synchronized (state) {
            State.Member m = state.store(storeId).members.get(userId);
            if (m == null) throw new IllegalArgumentException("no member " + userId);
            m.status = State.RETIRED;
            m.resignDate = State.now();
        }
    }

    /**
     * Test hook: a work record of a staff member shorter than the store's minimum, as the staff
     * app's commute records make them; returns its id.
     */
    public int shortRoll(int storeId, int userId, long startTime, long endTime) {
        synchronized (state) {
            State.Store store = state.store(storeId);
            State.User u = state.users.get(userId);
            if (u == null || !store.members.containsKey(userId)) throw new IllegalArgumentException("no member " + userId);
            int id = state.id();
            store.shortRolls.add(o("rolls_min_time_id", id, "user_id", userId, "username", u.name(),
                    "profile_img", u.profileImg, "start_time", startTime, "end_time", endTime));
            return id;
        }
    }

    /**
     * Test hook: the owner answers the bank's ARS call for a payroll store's withdrawal account and
     * consents; answers the call's trade number (null when no call is pending).
     */
    public String answerArsCall(int payrollStoreId) {
        synchronized (state) {
            State.PayrollStore p = state.payroll(payrollStoreId);
            p.arsAnswered = p.arsTrdNo != null;
            return p.arsTrdNo;
        }
    }

    /** Test hook: the last verification code sent to a phone number (digits) or an e-mail address. */
    public String sentCode(String recipient) {
        synchronized (state) {
            State.Code code = state.codes.get(State.recipientKey(recipient));
            return code == null ? null : code.code;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.log = System.out::println;
        server.state.log = System.out::println;
        System.out.println(server.baseUrl());
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req q);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template.replaceAll("^/+", ""), handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req q = new Req(ex, state);
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/", "");
            path = URLDecoder.decode(path, StandardCharsets.UTF_8);
            out = null;
            boolean pathKnown = false;
            synchronized (state) {
                for (Route r : routes) {
                    Matcher m = r.pattern.matcher(path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!r.method.equals(ex.getRequestMethod())) continue;
                    for (int i = 0; i < r.names.size(); i++) q.pathVars.put(r.names.get(i), m.group(i + 1));
                    out = r.handler.handle(q);
                    break;
                }
            }
            if (out == null) {
                status = pathKnown ? 405 : 404;
                out = err(status, pathKnown ? "method not allowed" : "no such endpoint");
            }
        } catch (Halt h) {
            status = h.status;
            out = h.body;
        } catch (RuntimeException e) {
            status = 400;
            out = err(400, "bad request: " + e);
        }
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            send(ex, 200, raw.contentType, raw.bytes);
        } else {
            send(ex, status, "application/json;charset=UTF-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        }
        log.accept(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- responses ----

    /** A non-JSON answer (a generated file). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Ends a request with an HTTP status and a body. */
    static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Halt(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** Error body both client families read: return_code/return_message and success/error. */
    static JsonObject err(int code, String message) {
        return o("return_code", code, "return_message", message, "success", false,
                "error", o("status", code, "message", message, "errorMessage", message));
    }

    static Halt halt(int httpStatus, int code, String message) {
        return new Halt(httpStatus, err(code, message));
    }

    /** v3 success: return_code 200 plus the given fields. */
    static JsonObject ok(Object... kv) {
        JsonObject o = o("return_code", 200, "return_message", "success");
        put(o, kv);
        return o;
    }

    /** v3 business outcome other than success: HTTP 200 with the code the app checks. */
    static JsonObject rc(int code, String message) {
        return o("return_code", code, "return_message", message);
    }

    /** Payroll/expense success: success flag plus return_code 200. */
    static JsonObject pok(Object... kv) {
        JsonObject o = o("success", true, "return_code", 200, "return_message", "success", "error", null);
        put(o, kv);
        return o;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        put(o, kv);
        return o;
    }

    private static void put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    // ---- request ----

    static final class Req {
        final HttpExchange ex;
        final State state;
        final Map<String, String> pathVars = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] raw;
        private JsonObject body;

        Req(HttpExchange ex, State state) throws IOException {
            this.ex = ex;
            this.state = state;
            this.raw = ex.getRequestBody().readAllBytes();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String pair : rq.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String baseUrl() {
            return "http://" + header("Host") + "/";
        }

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.startsWith("{") ? JsonParser.parseString(text) : null;
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** Query values; a repeated key or a comma-joined value both give several entries. */
        List<String> queryAll(String key) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(key, List.of())) out.addAll(Arrays.asList(v.split(",")));
            out.removeIf(String::isEmpty);
            return out;
        }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(pathVars.get(name));
            } catch (NumberFormatException e) {
                throw halt(404, 404, name + " not found: " + pathVars.get(name));
            }
        }

        /** First present body value among the keys, as a string. */
        String str(String... keys) {
            for (String k : keys) {
                JsonElement e = body().get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String str0(String... keys) {
            String s = str(keys);
            return s == null ? "" : s;
        }

        Integer integer(String... keys) {
            String s = str(keys);
            if (s == null || s.isBlank() || s.equals("null")) return null;
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int num(int fallback, String... keys) {
            Integer v = integer(keys);
            return v == null ? fallback : v;
        }

        /** The token the request carries: the access-token header, or a Bearer token. */
        String token() {
            String token = header("access-token");
            String auth = header("Authorization");
            if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
            return token;
        }

        /** The user whose token the request carries. */
        State.User user() {
            String token = token();
            State.Session s = token == null ? null : state.sessions.get(token);
            if (s == null || s.expiresAt < System.currentTimeMillis()) throw halt(403, 403, "유효하지 않은 토큰입니다.");
            State.User u = state.users.get(s.userId);
            if (u == null || u.left) throw halt(403, 403, "유효하지 않은 토큰입니다.");
            return u;
        }

        /**
         * For the payroll calls the app sends without a token: the token when present, else the
         * user id header the payroll client adds to every request.
         */
        State.User userOrUserHeader() {
            String token = token();
            if (token != null && !token.isEmpty()) return user();
            String id = header("x-tellavex-user-id");
            State.User u = null;
            try {
                u = id == null ? null : state.users.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
            }
            if (u == null || u.left) throw halt(403, 403, "유효하지 않은 사용자입니다.");
            return u;
        }
    }
}
