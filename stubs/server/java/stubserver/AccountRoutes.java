/*
 * Stand-in backend server (see StubServer): start-up and account endpoints of the v3 API — version,
 * countries, sign-up, token, profile, store lists, verification codes, password, language,
 * consent, push token, logout, resign, invitations.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.halt;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.rc;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s, State st) {
        s.on("GET", "api/v3/health/serverStatus", q -> ok(
                "version", o("latest_adr_version", st.latestAdrVersion, "required_adr_version", st.requiredAdrVersion,
                        "latest_ios_version", null, "required_ios_version", null, "server_version", "stub",
                        "update_adr_link", "market://details?id=com.bradarex.albamowner", "update_ios_link", null,
                        "store_id", null, "user_id", null, "version_id", 1, "version_service", "OWNER"),
                "notices", new JsonArray()));

        s.on("GET", "api/v3/user/getGlobalInfo", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] c : State.COUNTRIES) list.add(o("country_code", c[0], "country_name", c[1], "country_phone_code", c[2]));
            return ok("countryInfo", arr(list));
        });

        s.on("POST", "api/v3/user/signUp", q -> signUp(st, q));
        s.on("POST", "api/auth/token", q -> token(st, q));
        s.on("POST", "api/auth/logout", q -> {
            q.user();
            st.sessions.remove(q.token());
            return ok();
        });

        s.on("GET", "api/v3/user/getProfile", q -> ok("profileVO", profile(q.user())));
        s.on("GET", "api/v3/store/owner/newlist", q -> ownerStoreList(st, q.user()));
        s.on("GET", "api/v3/store/staff/info", q -> staffStoreInfo(st, q.user()));

        s.on("POST", "api/v3/user/updateProfile", q -> {
            State.User u = q.user();
            u.firstName = q.str0("first_name");
            u.lastName = q.str0("last_name");
            String img = q.str("profile_img");
            if (img != null && !img.isEmpty()) u.profileImg = img;
            return ok();
        });
        s.on("POST", "api/v3/user/updateProfileImg", q -> {
            State.User u = q.user();
            String name = uploadedFileName(q.raw);
            if (name == null) return rc(400, "업로드할 이미지가 없습니다.");
            String path = "profile/" + u.id + "/" + System.currentTimeMillis() + "_" + name;
            return ok("img_server_host", q.baseUrl(), "profile_img_url", path);
        });
        s.on("POST", "api/v3/user/change_password", q -> {
            State.User u = q.user();
            if (!u.password.equals(q.str0("current_pw"))) return rc(1312, "현재 비밀번호가 일치하지 않습니다.");
            String pw = q.str0("new_pw");
            if (pw.length() < 8) return rc(1313, "비밀번호 규칙에 맞지 않습니다.");
            u.password = pw;
            return ok();
        });
        s.on("POST", "api/v3/user/changeLanguage", q -> {
            State.User u = q.user();
            String lang = q.str0("language");
            if (lang.isBlank()) return rc(400, "언어가 없습니다.");
            u.language = lang;
            return ok();
        });
        s.on("POST", "api/v3/user/updatePushToken", q -> {
            q.user().pushToken = q.str0("push_token");
            return ok();
        });
        s.on("POST", "api/v3/staff/info/getStaffAgree", q -> {
            State.User u = q.user();
            int terms = q.num(3, "service_terms_id");
            return ok("entity", o("service_terms_id", terms, "is_agree", u.agree.getOrDefault(terms, 0)));
        });
        s.on("POST", "api/v3/staff/info/updateStaffAgree", q -> {
            State.User u = q.user();
            int terms = q.num(3, "service_terms_id");
            u.agree.put(terms, q.num(0, "is_agree") == 1 ? 1 : 0);
            return ok("entity", o("service_terms_id", terms, "is_agree", u.agree.get(terms)));
        });
        s.on("POST", "api/v3/user/memberLeave", q -> {
            State.User u = q.user();
            u.left = true;
            st.sessions.values().removeIf(x -> x.userId == u.id);
            for (State.Store store : st.stores.values()) store.members.remove(u.id);
            return ok();
        });

        // Verification of a phone or e-mail for the signed-in user (profile update / settings).
        s.on("POST", "api/v3/verification/send/verificationCode", q -> {
            State.User u = q.user();
            String to = recipient(q, u.countryCode);
            if (to.isEmpty()) return rc(1501, "인증받을 번호나 이메일이 없습니다.");
            State.User other = st.findAccount(to);
            if (other != null && other.id != u.id) return rc(1502, "이미 다른 계정에서 사용중입니다.");
            st.sendCode(to, u.id);
            return ok();
        });
        s.on("POST", "api/v3/verification/verifyCode", q -> {
            State.User u = q.user();
            String to = recipient(q, u.countryCode);
            int check = st.checkCode(to, q.str("code"));
            if (check != 0) return codeError(check);
            if (to.contains("@")) u.email = to; else u.phone = to;
            return ok("new_password_token", "");
        });

        // Sign-up codes: sent to the phone or e-mail of the new account.
        s.on("POST", "api/v3/verification/signUpCodeRequest", q -> {
            State.User u = st.user(q.num(0, "user_id"));
            String to = signUpRecipient(q, u);
            if (to.isEmpty()) return rc(1501, "인증받을 번호나 이메일이 없습니다.");
            st.sendCode(to, u.id);
            return ok();
        });
        s.on("POST", "api/v3/verification/signUpVerifyCode", q -> {
            State.User u = st.user(q.num(0, "user_id"));
            int check = st.checkCode(signUpRecipient(q, u), q.str("code"));
            return check == 0 ? ok() : codeError(check);
        });

        // Find the account and reset the password without signing in.
        s.on("POST", "api/v3/user/findAccount", q -> {
            String account = q.num(0, "type") == 1 ? q.str0("phone") : q.str0("email");
            State.User u = st.findAccount(account);
            if (u == null) return rc(1315, "가입된 계정이 없습니다.");
            return ok("img_server_host", q.baseUrl(), "users", arr(List.of(o("converted_created_at", u.createdAt.substring(0, 10),
                    "created_at", u.createdAt, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                    "phone", u.phone, "profile_img", u.profileImg, "user_id", u.id, "username", u.name()))));
        });
        s.on("POST", "api/v3/user/sendVerificationCodeExt", q -> {
            State.User u = st.user(q.num(0, "user_id"));
            String to = q.num(0, "type") == 1 ? u.phone : u.email;
            if (to.isEmpty()) return rc(1501, "인증받을 번호나 이메일이 없습니다.");
            st.sendCode(to, u.id);
            return ok();
        });
        s.on("POST", "api/v3/user/verifyCodeExt", q -> {
            State.User u = st.user(q.num(0, "user_id"));
            String code = q.str("verficationCode");
            int check = 1302;
            for (String to : new String[]{u.phone, u.email}) {
                if (!to.isEmpty() && st.codes.containsKey(State.recipientKey(to))) check = st.checkCode(to, code);
                if (check == 0) break;
            }
            if (check != 0) return codeError(check);
            u.newPasswordToken = st.hex(16);
            return ok("new_password_token", u.newPasswordToken);
        });
        s.on("POST", "api/v3/user/resetPassword", q -> {
            State.User u = st.user(q.num(0, "user_id"));
            String token = q.str("new_password_token");
            if (u.newPasswordToken == null || !u.newPasswordToken.equals(token)) return rc(1311, "비밀번호 변경 권한이 만료되었습니다.");
            String pw = q.str0("new_password");
            if (pw.length() < 8) return rc(1313, "비밀번호 규칙에 맞지 않습니다.");
            u.password = pw;
            u.newPasswordToken = null;
            st.sessions.values().removeIf(x -> x.userId == u.id);
            return ok();
        });

        // Invitation codes are made by the store invite call (StoreRoutes); checked before sign-up.
        s.on("POST", "api/v3/user/invitation-validate", q -> {
            State.Invitation inv = st.invitations.get(q.str0("invitationCode").trim());
            if (inv == null || inv.expiresAt < System.currentTimeMillis()) return rc(1601, "유효하지 않은 초대코드입니다.");
            return ok("data", o("storeId", inv.storeId, "roleId", inv.roleId, "email", inv.email, "phone", inv.phone,
                    "invitationCode", inv.code, "expiredAt", State.format(inv.expiresAt, "yyyy-MM-dd HH:mm:ss")));
        });
    }

    private static JsonObject codeError(int check) {
        return check == 1304 ? rc(1304, "인증시간이 만료되었습니다.") : rc(1302, "인증번호가 일치하지 않습니다.");
    }

    /** Phone (normalised) when the body carries one, else the e-mail. */
    private static String recipient(StubServer.Req q, String country) {
        String phone = State.normalizePhone(q.str("phone"), country);
        return phone.isEmpty() ? q.str0("email").trim().toLowerCase() : phone;
    }

    private static String signUpRecipient(StubServer.Req q, State.User u) {
        boolean phone = q.num(u.phone.isEmpty() ? 2 : 1, "type") == 1;
        String to = phone ? State.normalizePhone(q.str("phone"), u.countryCode) : q.str0("email").trim().toLowerCase();
        return to.isEmpty() ? (phone ? u.phone : u.email) : to;
    }

    private static Object signUp(State st, StubServer.Req q) {
        String country = q.str0("country_code").isBlank() ? "KR" : q.str0("country_code").toUpperCase();
        String email = q.str0("email").trim().toLowerCase();
        String phone = State.normalizePhone(q.str("phone"), country);
        boolean social = q.num(0, "is_social") == 1;
        if (email.isEmpty() && phone.isEmpty()) return rc(1300, "이메일 또는 휴대폰 번호를 입력해 주세요.");
        if (!social && q.str0("password").length() < 8) return rc(1313, "비밀번호 규칙에 맞지 않습니다.");
        if ((!email.isEmpty() && st.findAccount(email) != null) || (!phone.isEmpty() && st.findAccount(phone) != null)) {
            return rc(1303, "이미 가입된 계정입니다.");
        }
        State.User u = new State.User();
        u.id = st.id();
        u.email = email;
        u.phone = phone;
        u.countryCode = country;
        u.firstName = q.str0("first_name");
        u.lastName = q.str0("last_name");
        u.password = q.str0("password");
        u.social = social;
        if (!q.str0("used_language").isBlank()) u.language = q.str0("used_language");
        u.agree.put(3, q.num(0, "event_agree"));
        u.agree.put(4, q.num(0, "advertisement_agree"));
        st.users.put(u.id, u);

        State.Invitation inv = st.invitations.get(q.str0("invite_code").trim());
        if (inv != null && inv.expiresAt >= System.currentTimeMillis() && st.stores.containsKey(inv.storeId)) {
            State.Store store = st.stores.get(inv.storeId);
            State.Member m = new State.Member();
            m.userId = u.id;
            m.role = inv.roleId;
            m.status = State.JOIN_REQUESTED;
            store.members.put(u.id, m);
            st.post(store, store.ownerId, u.id, u.name() + "님이 사업장 합류를 요청했습니다.");
        }
        return ok("user_id", String.valueOf(u.id), "payPolicyInfo", null);
    }

    private static Object token(State st, StubServer.Req q) {
        String refresh = q.str("refresh_token");
        State.User u;
        if (refresh != null) {
            State.Session old = null;
            for (State.Session x : st.sessions.values()) if (refresh.equals(x.refreshToken)) old = x;
            if (old == null) throw halt(403, 403, "유효하지 않은 토큰입니다.");
            st.sessions.remove(old.token);
            u = st.user(old.userId);
        } else {
            u = st.findAccount(q.str("account"));
            if (u == null) throw halt(403, 1315, "가입된 계정이 없습니다.");
            String idToken = q.str("google_id_token");
            boolean passes = idToken != null ? u.social && !idToken.isBlank() : !u.social && u.password.equals(q.str0("password"));
            if (!passes) throw halt(403, 1314, "계정 또는 비밀번호가 일치하지 않습니다.");
        }
        State.Session ses = st.login(u);
        return ok("response", new JsonObject(), "token", o("created_at", ses.createdAt,
                "expired_at", State.format(ses.expiresAt, "yyyy-MM-dd HH:mm:ss"), "is_logined", 1,
                "issued_client", q.str0("uuid"), "issued_ip", "127.0.0.1", "issued_platform", q.str0("os_type"),
                "logined_at", ses.createdAt, "refresh_token", ses.refreshToken, "secret", ses.secret,
                "token", ses.token, "user_id", u.id));
    }

    static JsonObject profile(State.User u) {
        return o("apply_date", null, "contract_days", 0, "contract_hours", 0, "country_code", u.countryCode,
                "court_hour", "", "court_wage", 0, "court_year", "", "device_name", "", "email", u.email,
                "first_name", u.firstName, "intercom_user_hash", "", "is_authority", 0, "is_enabled", 1, "is_on_off", 0,
                "is_schedule_manager", 0, "is_support_ble", 0, "is_used_free_trial", 0, "join_date", u.createdAt,
                "last_name", u.lastName, "newest_version", true, "phone", u.phone, "phone1", "", "phone2", "",
                "phone3", "", "phone4", "", "position", 0, "profile_img", u.profileImg, "retirement_date", null,
                "salary", 0, "staff_version", "", "tax_accountant", false, "used_language", u.language,
                "user_id", u.id, "username", u.name());
    }

    /** Stores the user owns or manages, one group per business with its HR and payroll modules. */
    private static JsonObject ownerStoreList(State st, State.User u) {
        JsonArray groups = new JsonArray();
        for (State.Store s : st.stores.values()) {
            State.Member m = s.members.get(u.id);
            if (m == null || m.status != State.WORKING || m.role == State.ROLE_STAFF) continue;
            List<JsonObject> modules = new ArrayList<>();
            modules.add(o("module_type", "tellavex", "store_id", s.id, "role_id", m.role));
            if (s.payrollStoreId != 0) modules.add(o("module_type", "payday", "store_id", s.payrollStoreId, "role_id", m.role));
            groups.add(o("store_group_id", s.companyId == 0 ? s.id : s.companyId, "store_list", arr(modules)));
        }
        return ok("store_module_list", groups);
    }

    /** Stores where the user works as staff. */
    private static JsonObject staffStoreInfo(State st, State.User u) {
        JsonArray list = new JsonArray();
        for (State.Store s : st.stores.values()) {
            State.Member m = s.members.get(u.id);
            if (m == null || m.status != State.WORKING || (m.role & State.ROLE_STAFF) == 0) continue;
            list.add(o("allowed_staff_report", 0, "break_time", 0, "channel_url", null, "commute", false,
                    "devices", arr(s.devices), "end_time", null, "enuri_time", 0, "enuri_time_e", 0,
                    "extra_work_pre_approval_enabled", 0, "is_paid", s.cardPaid ? 1 : 0, "join_date", m.joinDate,
                    "latitude", String.valueOf(s.latitude), "longitude", String.valueOf(s.longitude),
                    "min_working_time", 0, "popup", false, "position", m.position, "rolls_extra_notification_type", null,
                    "rolls_id", null, "schedule_element_id", null, "start_time", null, "store_id", s.id,
                    "store_name", s.name, "timezone_id", null, "unit_time", 0, "weekly_working_hours", 40));
        }
        return ok("store_info", list);
    }

    /** Filename of the first file part of a multipart body. */
    private static String uploadedFileName(byte[] raw) {
        Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(raw, StandardCharsets.ISO_8859_1));
        return m.find() ? m.group(1).replaceAll("[^A-Za-z0-9._-]", "_") : null;
    }
}
