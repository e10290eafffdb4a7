/*
 * In-memory state of the stand-in backend server (see StubServer): accounts, sessions, codes,
 * stores with their staff and settings, payroll stores and runs, and the few reference tables the servers
 * hold (countries, regions, insurance offices, business templates).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

/**
 * Holds every piece of the stub's data in plain in-process maps keyed by ids, tokens, codes or
 * file names, so nothing survives a restart. All ids come from one counter that starts at 1000 and
 * is pre-incremented, so the first id is 1001. Random hex tokens and digit codes come from one
 * SecureRandom. The user, store, managed, payroll and payrollBySetting lookups throw
 * StubServer.halt on a miss, while findAccount and defaultEnv return null. Phone numbers go
 * through normalizePhone for both account lookup and verification-code keys, so a number with a
 * leading 0 and one already starting with the country digits land on the same key. Every formatted
 * time uses the Asia/Seoul zone.
 */
final class State {

    static final String APP_VERSION = "5.0.14020";

    final SecureRandom random = new SecureRandom();
    Consumer<String> log = s -> { };

    String requiredAdrVersion = APP_VERSION;
    String latestAdrVersion = APP_VERSION;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<Integer, Store> stores = new LinkedHashMap<>();
    final Map<String, Invitation> invitations = new HashMap<>();
    final Map<Integer, PayrollStore> payrollStores = new LinkedHashMap<>();
    /** Payroll accounts linked by link-up: tellavex user id → payroll user id. */
    final Map<Integer, Integer> payrollUsers = new HashMap<>();
    /** The name given at link-up: payroll user id → name (the account holder a bank check expects). */
    final Map<Integer, String> payrollNames = new HashMap<>();
    /** Payroll staff accounts made by the authority calls. */
    final Map<Integer, JsonObject> payrollStaff = new LinkedHashMap<>();
    /** Payroll runs, opened by the back office (StubServer.openPayrollRun). */
    final Map<Integer, PayrollRun> payrollRuns = new HashMap<>();
    final Map<String, Integer> financeTokens = new HashMap<>();
    final Map<String, Transfer> transfers = new HashMap<>();
    /** Generated files served for download (work-document exports). */
    final Map<String, byte[]> files = new HashMap<>();

    private int nextId = 1000;

    int id() {
        return ++nextId;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    static String format(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return f.format(new Date(millis));
    }

    // ---- accounts ----

    static final class User {
        int id;
        String email = "", phone = "", countryCode = "KR", firstName = "", lastName = "", password = "";
        boolean social, left;
        String language = "ko", profileImg = "", pushToken = "", createdAt = now();
        final Map<Integer, Integer> agree = new HashMap<>();
        String newPasswordToken;

        String name() {
            return lastName + firstName;
        }
    }

    static final class Session {
        String token, refreshToken, secret, createdAt;
        int userId;
        long expiresAt;
    }

    static final class Code {
        String code;
        long sentAt;
        int userId;
    }

    static final String[][] COUNTRIES = {
            {"KR", "대한민국", "82"}, {"US", "United States", "1"}, {"JP", "日本", "81"}, {"VN", "Việt Nam", "84"},
    };

    static String phoneCode(String country) {
        for (String[] c : COUNTRIES) if (c[0].equalsIgnoreCase(country)) return c[2];
        return "82";
    }

    /** Phone numbers are kept as country digits + national number without its leading 0. */
    static String normalizePhone(String phone, String country) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (d.isEmpty()) return "";
        if (d.startsWith("0")) return phoneCode(country) + d.substring(1);
        return d;
    }

    static String recipientKey(String recipient) {
        return recipient.contains("@") ? recipient.trim().toLowerCase(Locale.ROOT) : normalizePhone(recipient, "KR");
    }

    User findAccount(String account) {
        if (account == null || account.isBlank()) return null;
        boolean email = account.contains("@");
        String key = email ? account.trim().toLowerCase(Locale.ROOT) : normalizePhone(account, "KR");
        for (User u : users.values()) {
            if (u.left) continue;
            if (email ? u.email.equalsIgnoreCase(key) : (!u.phone.isEmpty() && u.phone.equals(key))) return u;
        }
        return null;
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null || u.left) throw StubServer.halt(200, 1315, "가입된 계정이 없습니다.");
        return u;
    }

    Session login(User u) {
        Session s = new Session();
        s.token = hex(24);
        s.refreshToken = hex(24);
        s.secret = hex(16);
        s.userId = u.id;
        s.createdAt = now();
        s.expiresAt = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        sessions.put(s.token, s);
        return s;
    }

    /** Stands in for the SMS/e-mail gateway: keeps the code for the recipient and logs it. */
    Code sendCode(String recipient, int userId) {
        Code c = new Code();
        c.code = digits(4);
        c.sentAt = System.currentTimeMillis();
        c.userId = userId;
        codes.put(recipientKey(recipient), c);
        log.accept("verification code for " + recipient + ": " + c.code);
        return c;
    }

    /** 0 = matches (and is used up), 1302 = wrong code, 1304 = expired (3 minutes, as the app's timer). */
    int checkCode(String recipient, String code) {
        Code c = codes.get(recipientKey(recipient));
        if (c == null || code == null || !c.code.equals(code.trim())) return 1302;
        if (System.currentTimeMillis() - c.sentAt > 180_000) return 1304;
        codes.remove(recipientKey(recipient));
        return 0;
    }

    // ---- stores ----

    static final int ROLE_STAFF = 2, ROLE_OWNER = 4, ROLE_VIEW = 8, ROLE_FULL = 16, ROLE_MIDDLE = 32;
    static final int JOIN_REQUESTED = 1, WORKING = 3, RETIRED = 6;

    static final class Store {
        int id, ownerId, companyId, payrollStoreId, templateId;
        String name = "", companyName = "", regNum = "", phone = "", ownerName = "", certificateNo = "", nickId = "";
        String detailAddress = "", faxNumber = "", signatureImg = "";
        Integer cityCode, cityDetailCode;
        double latitude, longitude;
        boolean cardPaid;
        String createdAt = now();
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final Map<String, Env> env = new LinkedHashMap<>();
        JsonObject scheduler, commutePolicy, annualLeave;
        boolean workLogPermissionSaved;
        final List<JsonObject> devices = new ArrayList<>();
        final List<JsonObject> postings = new ArrayList<>();
        final List<JsonObject> modifyRequests = new ArrayList<>();
        final List<JsonObject> shortRolls = new ArrayList<>();
        final List<JsonObject> faxedReports = new ArrayList<>();
    }

    static final class Member {
        int userId, role, status, position, commuteOpen, salary, contractDays;
        float contractHours;
        String joinRequestDate = now(), joinDate, resignDate;
    }

    static final class Invitation {
        String code, email = "", phone;
        int storeId, roleId = ROLE_STAFF;
        long expiresAt;
    }

    Store store(int id) {
        Store s = stores.get(id);
        if (s == null) throw StubServer.halt(200, 1401, "사업장을 찾을 수 없습니다.");
        return s;
    }

    /** The store, if the user owns or manages it. */
    Store managed(User u, int storeId) {
        Store s = store(storeId);
        Member m = s.members.get(u.id);
        if (s.ownerId != u.id && (m == null || m.status != WORKING || (m.role & (ROLE_FULL | ROLE_MIDDLE | ROLE_VIEW)) == 0)) {
            throw StubServer.halt(200, 1403, "사업장 권한이 없습니다.");
        }
        return s;
    }

    Store createStore(User owner, String name, String companyName, String regNum) {
        Store s = new Store();
        s.id = id();
        s.ownerId = owner.id;
        s.name = name;
        s.companyName = companyName;
        s.regNum = regNum;
        s.ownerName = owner.name();
        s.phone = owner.phone;
        s.nickId = "S" + s.id;
        Member m = new Member();
        m.userId = owner.id;
        m.role = ROLE_OWNER;
        m.status = WORKING;
        m.joinDate = now();
        s.members.put(owner.id, m);
        stores.put(s.id, s);
        return s;
    }

    void post(Store s, int toUserId, int fromUserId, String contents) {
        User from = users.get(fromUserId);
        JsonObject p = StubServer.o("postings_id", id(), "store_id", s.id, "from_user_id", fromUserId, "to_user_id", toUserId,
                "contents", contents, "message_type", 1, "created_at", String.valueOf(System.currentTimeMillis()), "is_read", 0,
                "profile_img", from == null ? "" : from.profileImg, "username", from == null ? "" : from.name(), "source_type", 1);
        s.postings.add(0, p);
    }

    // ---- store settings (env vars) ----

    static final class Env {
        int id, storeId;
        String envId, name, type, desc, value, memo;
        long createdAt = System.currentTimeMillis() / 1000, updatedAt = createdAt;
    }

    /** The servers' defaults for the store setting variables (rows with store_id 0). */
    static final String[][] ENV_DEFAULTS = {
            {"WEEKLY_WORKING_HOURS", "주당 근무시간", "INT", "40"},
            {"WEEKLY_WORKING_HOURS_ENABLED", "주당 근무시간 사용", "INT", "0"},
            {"WEEKLY_WORKING_HOURS_PERMIT", "주당 근무시간 허용", "INT", "0"},
            {"EXTRA_WORK_NOTIFICATION_CYCLE", "연장근무 알림 주기", "INT", "1"},
            {"EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED", "연장근무 알림 사용", "INT", "0"},
            {"EXTRA_WORK_NOTIFICATION_CYCLE_PERMIT", "연장근무 알림 허용", "INT", "0"},
            {"EXTRA_WORK_PRE_APPROVAL", "연장근무 사전승인", "INT", "60"},
            {"EXTRA_WORK_PRE_APPROVAL_ENABLED", "연장근무 사전승인 사용", "INT", "0"},
            {"EXTRA_WORK_PRE_APPROVAL_PERMIT", "연장근무 사전승인 허용", "INT", "0"},
            {"BREAK_TIME_ASSURED_TIME", "휴식보장시간", "INT", "11"},
            {"BREAK_TIME_ASSURED_TIME_ENABLED", "휴식보장시간 사용", "INT", "0"},
            {"BREAK_TIME_ASSURED_TIME_PERMIT", "휴식보장시간 허용", "INT", "0"},
            {"MIN_WORKING_TIME", "최소 근무시간", "INT", "0"},
            {"MIN_WORKING_TIME_ENABLED", "최소 근무시간 사용", "INT", "0"},
            {"MIN_WORKING_TIME_PERMIT", "최소 근무시간 허용", "INT", "0"},
            {"ENTERPRISE_PERMIT", "엔터프라이즈 기능 허용", "INT", "0"},
            {"ANNUAL_LEAVE_TYPE", "연차 제도", "INT", "1"},
            {"ANNUAL_LEAVE_USE_TYPE", "연차 사용 방식", "INT", "1"},
            {"ANNUAL_LEAVE_START_TIME", "연차 제도 적용 시작일", "STRING", format(System.currentTimeMillis(), "yyyy") + "-01-01"},
    };

    Env defaultEnv(String envId) {
        for (int i = 0; i < ENV_DEFAULTS.length; i++) {
            String[] d = ENV_DEFAULTS[i];
            if (!d[0].equals(envId)) continue;
            Env e = new Env();
            e.id = i + 1;
            e.envId = d[0];
            e.name = d[1];
            e.type = d[2];
            e.desc = d[1];
            e.value = d[3];
            e.createdAt = e.updatedAt = 0;
            return e;
        }
        return null;
    }

    // ---- payroll ----

    /** A staff member's id in a payroll store: the store-staff list, payroll runs and validation use it. */
    static int storeStaffId(int payrollStoreId, int userId) {
        return payrollStoreId * 10000 + userId % 10000;
    }

    static final class PayrollStore {
        int id, companyId, tellavexStoreId, salarySettingId, companyType = 1;
        String companyName = "", regNum = "", storeName = "";
        JsonObject probation, work, annualRetire, salary, survey, simpleAuth;
        /** The withdrawal account whose holder passed the depositor check, and its ARS call (trade number, answered). */
        JsonObject depositor;
        String arsTrdNo, hanaAccount, hanaToken;
        boolean arsAnswered;
        final List<JsonObject> weeklyPay = new ArrayList<>(), extraPay = new ArrayList<>(), columns = new ArrayList<>();
        /** Which policy steps the owner has saved, for the settings progress. */
        final Map<String, Boolean> saved = new HashMap<>();
    }

    /** A payroll run: its step, its staff rows by store staff id, and the times recorded since (workDay, workTime). */
    static final class PayrollRun {
        int id, payrollStoreId, step = 1;
        final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        final Map<Integer, int[]> changed = new LinkedHashMap<>();
    }

    PayrollStore payroll(int id) {
        PayrollStore p = payrollStores.get(id);
        if (p == null) throw StubServer.halt(404, 404, "급여 사업장을 찾을 수 없습니다.");
        return p;
    }

    PayrollStore payrollBySetting(int salarySettingId) {
        for (PayrollStore p : payrollStores.values()) if (p.salarySettingId == salarySettingId) return p;
        throw StubServer.halt(404, 404, "급여 설정을 찾을 수 없습니다.");
    }

    // ---- certificate transfer ----

    static final class Transfer {
        String authNo, pfxFile;
        int userId;
        long issuedAt;
    }

    // ---- reference data ----

    /** Regions for the address pickers: {city code, name, districts as code:name}. */
    static final String[][] REGIONS = {
            {"11", "서울특별시", "11680:강남구", "11110:종로구", "11440:마포구", "11560:영등포구"},
            {"26", "부산광역시", "26350:해운대구", "26230:부산진구"},
            {"41", "경기도", "41135:성남시 분당구", "41117:수원시 영통구", "41285:고양시 일산동구"},
    };

    /** Insurance offices by city code: {city code, headquarter, branch, department, fax}. */
    static final String[][] INSURANCE_OFFICES = {
            {"11", "서울지역본부", "서울중부지사", "가입지원부", "02-0000-1100"},
            {"26", "부산지역본부", "부산중부지사", "가입지원부", "051-000-2600"},
            {"41", "경인지역본부", "경기중부지사", "가입지원부", "031-000-4100"},
    };

    /** Business-type templates offered by the payroll server's store walkthrough. */
    static final String[][] TEMPLATES = {
            {"1", "음식점", "카페·식당", "주방·홀 직원 근무 형태"},
            {"2", "소매점", "편의점·매장", "교대 근무 형태"},
            {"3", "사무실", "일반 사무", "고정 근무 형태"},
            {"4", "근로기준법 추천 템플릿", "근로기준법 기준", "법정 근로조건 기준 근무 형태"},
    };
}
