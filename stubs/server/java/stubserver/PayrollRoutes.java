/*
 * Stand-in backend server (see StubServer): the payroll API — business templates, creating the
 * HR + payroll store, account link-up, payroll policies (probation, work conditions, weekly,
 * extra, salary day, annual/retire pay, custom columns) and their progress, payroll authority,
 * the store survey, Hometax registration, payroll runs (work-log check, step confirmation), and the
 * bank verifications of a withdrawal account: the depositor check (holder = the name given at
 * link-up, birth date yyMMdd or yyyyMMdd), the ARS call (answered through the test hook
 * answerArsCall) and its check, and the Hana credential page served here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.halt;
import static stubserver.StubServer.o;
import static stubserver.StubServer.pok;

final class PayrollRoutes {

    private PayrollRoutes() {
    }

    private static final String[] SALARY_TYPES = {"MONTHLY", "DAILY", "HOURLY"};
    /** The certificate names of the simple-auth type codes the app sends. */
    private static final String[] SIMPLE_AUTH_TYPES = {"KAKAO", "PAYCO", "SAMSUNG", "KB_MOBILE", "PASS", "NAVER", "SHINHAN", "TOSS", "BANK_SALAD"};

    static void register(StubServer s, State st) {
        // Walkthrough: templates, registration-number check, store creation, account link-up.
        s.on("GET", "payroll/api/v1/tellavex/stores/template", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] t : State.TEMPLATES) {
                int id = Integer.parseInt(t[0]);
                list.add(o("tellavex_store_template_id", id, "tellavex_store_id", id, "newploy_store_id", id,
                        "setting_mapper_id", id, "template_title", t[1], "template_sub_title", t[2], "template_contents", t[3],
                        "template_description", t[3], "template_sub_description", t[2], "template_order", id, "enabled", 1,
                        "create_at", "2024-01-01 00:00:00", "create_user", "system"));
            }
            return pok("data", arr(list));
        });
        s.on("GET", "payroll/api/v1/tellavex/companys/reg-num/repetition-confirm", q -> {
            checkRegNum(st, q.q("company_reg_num"));
            return pok("data", null);
        });
        s.on("POST", "payroll/api/v1/tellavex/companys/stores", q -> {
            State.User u = q.userOrUserHeader();
            String company = q.str0("companyName").trim(), storeName = q.str0("storeName").trim();
            String regNum = checkRegNum(st, q.str("companyRegNum"));
            if (company.isEmpty()) throw halt(400, 400, "사업장 이름을 입력해 주세요.");
            int template = q.num(0, "tellavexStoreId");
            if (template < 1 || template > State.TEMPLATES.length) throw halt(400, 400, "업종을 선택해 주세요.");
            State.Store store = st.createStore(u, storeName.isEmpty() ? company : storeName, company, regNum);
            store.templateId = template;
            State.PayrollStore p = newPayrollStore(st, store);
            return pok("data", o("companyId", p.companyId, "storeId", p.id, "tellavexStoreId", store.id));
        });
        s.on("GET", "payroll/api/v1/payday/account/link-up", q -> {
            String id = q.q("tellavex_user_id");
            boolean linked = id != null && id.matches("\\d+") && st.payrollUsers.containsKey(Integer.parseInt(id));
            return linked ? pok("data", null) : o("success", false, "return_code", 204, "return_message", "연결된 급여 계정이 없습니다.", "data", null);
        });
        s.on("POST", "payroll/api/v1/payday/account/link-up", q -> {
            State.User u = q.userOrUserHeader();
            if (q.str0("name").isBlank()) throw halt(400, 400, "이름이 없습니다.");
            int payrollUser = st.payrollUsers.computeIfAbsent(u.id, x -> st.id());
            st.payrollNames.put(payrollUser, q.str0("name").trim());
            Integer other = q.integer("tellavexUserId");
            if (other != null && other != 0) st.payrollUsers.putIfAbsent(other, payrollUser);
            return pok("data", null);
        });

        s.on("GET", "payroll/web/v2/tellavex-users/{userId}/tellavex-stores/{storeId}", q -> {
            State.User u = q.user();
            State.Store store = hrStore(st, u, q.pathInt("storeId"));
            // The signed-in owner, or a member of the store the owner looks up (authority setting).
            int userId = q.pathInt("userId");
            if (userId != u.id && !store.members.containsKey(userId)) throw halt(404, 404, "사용자를 찾을 수 없습니다.");
            Integer payrollUser = st.payrollUsers.get(userId);
            boolean authenticated = payrollUser != null;
            if (authenticated && userId != store.ownerId) {
                // A staff member's payroll account reaches this store only while it is among its stores.
                JsonObject staff = st.payrollStaff.get(payrollUser);
                authenticated = staff != null && staff.getAsJsonArray("store_ids").contains(StubServer.json(store.payrollStoreId));
            }
            return pok("response", o("userId", payrollUser, "storeId", store.payrollStoreId == 0 ? null : store.payrollStoreId,
                    "authenticated", authenticated, "loginType", 1));
        });
        s.on("GET", "payroll/web/v2/stores/{payrollStoreId}/settings", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            JsonObject progress = new JsonObject();
            for (String k : new String[]{"extraPay", "annualPay", "work", "weeklyPay", "salarySetting", "probation"}) {
                progress.addProperty(k, p.saved.getOrDefault(k, false) ? 100 : 0);
            }
            return pok("response", progress);
        });

        // Policies.
        s.on("GET", "payroll/web/v1/stores/{payrollStoreId}/probation", q -> pok("data", payroll(st, q, "payrollStoreId").probation));
        s.on("POST", "payroll/web/v1/stores/{prineToId}/probation", q -> {
            State.PayrollStore p = payroll(st, q, "prineToId");
            JsonObject next = SettingRoutes.merge(p.probation, q.body());
            float ratio = next.get("probation_wage_ratio").getAsFloat();
            if (ratio <= 0 || ratio > 1) throw halt(400, 400, "수습 급여 비율을 확인해 주세요.");
            p.probation = next;
            p.saved.put("probation", true);
            return pok("data", p.probation);
        });
        s.on("GET", "payroll/web/v1/stores/{payrollStoreId}/work", q -> pok("data", payroll(st, q, "payrollStoreId").work));
        s.on("PUT", "payroll/web/v1/stores/{payrollStoreId}/work", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            JsonObject next = SettingRoutes.merge(p.work, q.body());
            if (!next.get("work_start_hour").getAsString().matches("\\d{1,2}:\\d{2}") || !next.get("work_end_hour").getAsString().matches("\\d{1,2}:\\d{2}")) {
                throw halt(400, 400, "근무 시간을 확인해 주세요.");
            }
            p.work = next;
            p.saved.put("work", true);
            return pok();
        });
        s.on("GET", "payroll/web/v1/stores/{payrollStoreId}/setting-weekly-pay", q -> pok("data", arr(payroll(st, q, "payrollStoreId").weeklyPay)));
        s.on("PUT", "payroll/web/v1/stores/{payrollStoreId}/setting-weekly-pay", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            String[] flags = {"weekly_salary_pay", "weekly_daily_pay", "weekly_hourly_pay"};
            List<JsonObject> next = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                JsonObject row = SettingRoutes.merge(p.weeklyPay.get(i), q.body());
                row.addProperty("enabled", q.num(0, flags[i]) == 1);
                next.add(row);
            }
            p.weeklyPay.clear();
            p.weeklyPay.addAll(next);
            p.saved.put("weeklyPay", true);
            return pok();
        });
        s.on("GET", "payroll/web/v1/stores/{payrollStoreId}/setting-extra-pay", q -> pok("data", arr(payroll(st, q, "payrollStoreId").extraPay)));
        s.on("PUT", "payroll/web/v1/stores/{payrollStoreId}/setting-extra-pay", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            // The three row flags go in overtime_pay, night_pay and holiday_pay (monthly, daily,
            // hourly, as the request builder fills them); daily rows share the hourly night and
            // holiday values, which the request has no daily field for.
            String[] enabled = {"overtime_pay", "night_pay", "holiday_pay"};
            String[][] keys = {{"salary", "salary", "salary"}, {"daily", "hourly", "hourly"}, {"hourly", "hourly", "hourly"}};
            List<JsonObject> next = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                JsonObject row = p.extraPay.get(i).deepCopy();
                row.addProperty("enabled", q.num(0, enabled[i]) == 1);
                String[] kinds = {"overtime", "night", "holiday"};
                for (int k = 0; k < 3; k++) {
                    String ratio = q.str(kinds[k] + "_" + keys[i][k] + "_pay_ratio");
                    if (ratio != null && !ratio.isBlank()) {
                        if (!ratio.matches("\\d+(\\.\\d+)?")) throw halt(400, 400, "배율을 확인해 주세요.");
                        row.addProperty(kinds[k] + "_pay_ratio", Double.parseDouble(ratio));
                    }
                    row.addProperty(kinds[k] + "_pay_enabled", q.num(0, kinds[k] + "_" + keys[i][k] + "_pay_enabled") == 1);
                }
                next.add(row);
            }
            p.extraPay.clear();
            p.extraPay.addAll(next);
            p.saved.put("extraPay", true);
            return pok();
        });
        s.on("GET", "payroll/web/v2/settings/owners/STORE/{payrollStoreId}", q ->
                pok("response", payroll(st, q, "payrollStoreId").salarySettingId));
        s.on("GET", "payroll/web/v2/settings/{salarySettingId}/salary", q -> pok("response", bySetting(st, q).salary));
        s.on("PUT", "payroll/web/v2/settings/{salarySettingId}/salary", q -> {
            State.PayrollStore p = bySetting(st, q);
            JsonObject next = SettingRoutes.merge(p.salary, q.body());
            next.addProperty("salarySettingId", p.salarySettingId);
            int day = next.get("payMonthDay").getAsInt();
            if (day < 0 || day > 31) throw halt(400, 400, "급여일을 확인해 주세요.");
            p.salary = next;
            p.saved.put("salarySetting", true);
            return pok();
        });
        s.on("GET", "payroll/web/v1/stores/{payrollStoreId}/setting-annual-retire-pay", q -> pok("data", payroll(st, q, "payrollStoreId").annualRetire));
        s.on("PUT", "payroll/web/v1/stores/{payrollStoreId}/setting-annual-retire-pay", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            JsonObject next = p.annualRetire.deepCopy();
            next.add("annual_pay", SettingRoutes.merge(next.getAsJsonObject("annual_pay"), q.body()));
            next.add("retire_pay", SettingRoutes.merge(next.getAsJsonObject("retire_pay"), q.body()));
            next.getAsJsonObject("annual_pay").addProperty("annual_pay_id", p.id);
            next.getAsJsonObject("retire_pay").addProperty("retire_pay_id", p.id);
            p.annualRetire = next;
            p.saved.put("annualPay", true);
            return pok();
        });

        // Custom pay columns (other allowances, tax-free allowances, deductions), under the salary-setting id.
        s.on("GET", "payroll/web/v2/settings/{prineToId}/custom-columns", q -> {
            State.PayrollStore p = bySetting(st, q, "prineToId");
            List<String> types = q.queryAll("types");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : p.columns) if (types.isEmpty() || types.contains(c.get("type").getAsString())) list.add(c);
            return pok("response", arr(list));
        });
        s.on("POST", "payroll/web/v2/settings/{prineToId}/custom-columns", q -> {
            State.PayrollStore p = bySetting(st, q, "prineToId");
            String type = q.str0("type"), name = q.str0("name").trim(), value = q.str0("defaultValue").trim();
            if (!List.of("TAX_FREE", "TAXABLE", "DEDUCT").contains(type) || name.isEmpty()) throw halt(400, 400, "항목 정보를 확인해 주세요.");
            if (!value.isEmpty() && !value.matches("\\d+")) throw halt(400, 400, "금액은 숫자로 입력해 주세요.");
            if (column(p, name, type) != null) throw halt(400, 400, "이미 등록된 항목입니다.");
            JsonObject c = o("columnId", st.id(), "type", type, "optionType", q.str0("optionType"), "optionName", q.str0("optionType"),
                    "name", name, "defaultValue", value.isEmpty() ? 0L : Long.parseLong(value), "enabled", !"false".equals(q.str("enabled")));
            p.columns.add(c);
            return pok("response", c);
        });
        s.on("DELETE", "payroll/web/v2/settings/{prineToId}/custom-columns", q -> {
            State.PayrollStore p = bySetting(st, q, "prineToId");
            JsonObject c = column(p, q.str0("name").trim(), q.str0("type"));
            if (c == null) return columnError(400, "삭제할 항목이 없습니다.");
            p.columns.remove(c);
            return pok("response", c);
        });

        // Payroll authority of staff members.
        s.on("POST", "payroll/web/v1/users/create", q -> {
            State.User u = q.user();
            // storeId is the payroll store.
            State.Store store = hrStore(st, u, st.payroll(q.num(0, "storeId")).tellavexStoreId);
            if (store.ownerId != u.id || store.payrollStoreId == 0) throw halt(404, 404, "급여 사업장을 찾을 수 없습니다.");
            String name = q.str0("name"), email = q.str0("email");
            if (name.isBlank() || email.isBlank()) throw halt(400, 400, "이름과 이메일을 입력해 주세요.");
            String reset = st.hex(6);
            int id = st.id();
            JsonArray stores = new JsonArray();
            stores.add(store.payrollStoreId);
            st.payrollStaff.put(id, o("user_id", id, "name", name, "email", email, "phone", q.str0("phone"),
                    "tellavexUserId", q.num(0, "tellavexUserId"), "store_ids", stores, "authorityCode", q.str0("authorityCode")));
            if (q.num(0, "tellavexUserId") != 0) st.payrollUsers.putIfAbsent(q.num(0, "tellavexUserId"), id);
            return pok("data", o("name", name, "email", email, "reset_password", reset));
        });
        s.on("POST", "payroll/web/v1/stores/roles/create", q -> {
            State.User u = q.user();
            JsonObject staff = st.payrollStaff.get(q.num(0, "user_id"));
            if (staff == null) throw halt(404, 404, "급여 관리자를 찾을 수 없습니다.");
            JsonArray ids = new JsonArray();
            if (q.body().has("store_ids")) {
                for (var e : q.body().getAsJsonArray("store_ids")) {
                    int id = e.getAsInt();
                    State.PayrollStore p = st.payroll(id);
                    if (hrStore(st, u, p.tellavexStoreId).ownerId != u.id) throw halt(404, 404, "급여 사업장을 찾을 수 없습니다.");
                    ids.add(id);
                }
            }
            staff.add("store_ids", ids);
            return pok("data", o("store_ids", ids, "user_id", staff.get("user_id")));
        });
        s.on("GET", "payroll/web/v1/stores/users/{payrollStaffId}", q -> {
            State.User u = q.user();
            JsonObject staff = st.payrollStaff.get(q.pathInt("payrollStaffId"));
            if (staff == null) throw halt(404, 404, "급여 관리자를 찾을 수 없습니다.");
            List<JsonObject> list = new ArrayList<>();
            for (var e : staff.getAsJsonArray("store_ids")) {
                State.PayrollStore p = st.payrollStores.get(e.getAsInt());
                if (p == null || st.stores.get(p.tellavexStoreId).ownerId != u.id) continue;
                list.add(o("created_user_id", u.id, "created_at", System.currentTimeMillis(), "store_id", p.id,
                        "company_id", p.companyId, "tellavex_store_id", p.tellavexStoreId, "bank_code", p.survey.get("bank_code"),
                        "setting_mapper_id", p.id, "tellavex_payment", false, "enabled", 1, "tellavex_store_id_exist", true));
            }
            return pok("data", arr(list));
        });
        s.on("GET", "payroll/web/v2/tellavex-stores/{tellavexStoreId}/storeStaffs", q -> {
            State.Store store = hrStore(st, q.user(), q.pathInt("tellavexStoreId"));
            List<JsonObject> list = new ArrayList<>();
            for (State.Member m : store.members.values()) {
                if (m.role == State.ROLE_OWNER || (m.status != State.WORKING && m.status != State.RETIRED) || store.payrollStoreId == 0) continue;
                boolean admin = false;
                for (JsonObject staff : st.payrollStaff.values()) {
                    admin |= staff.get("tellavexUserId").getAsInt() == m.userId
                            && staff.getAsJsonArray("store_ids").contains(StubServer.json(store.payrollStoreId));
                }
                int staffId = State.storeStaffId(store.payrollStoreId, m.userId);
                list.add(o("storeStaffId", staffId, "tellavexUserId", m.userId, "staffInfoId", staffId,
                        "settingMapperId", store.payrollStoreId, "isPayrollAdmin", admin, "isAssociatePaydayService", true));
            }
            return pok("response", o("storeStaffInfos", arr(list)));
        });

        // Store survey, company type, Hometax simple-auth registration.
        s.on("GET", "payroll/web/v1/stores/{payrollStoreId}/doc", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            return pok("data", o("company", o("company_type", p.companyType, "company_reg_num", p.regNum), "store_survey", p.survey));
        });
        s.on("PUT", "payroll/web/v2/stores/{payrollStoreId}/doc", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            for (String k : q.body().keySet()) p.survey.add(k, q.body().get(k));
            return pok();
        });
        s.on("PUT", "payroll/web/v1/stores/{payrollStoreId}/survey/company-type", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            int type = q.num(0, "company_type");
            if (type < 1) throw halt(400, 400, "사업자 유형을 선택해 주세요.");
            p.companyType = type;
            p.survey.addProperty("company_type", type);
            return pok();
        });
        s.on("GET", "payroll/web/v2/stores/{payrollStoreId}/hometax/simple-auth", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            return p.simpleAuth != null ? pok("response", p.simpleAuth)
                    : o("success", false, "error", o("status", 10403, "message", "등록된 홈택스 정보가 없습니다.", "errorMessage", null));
        });
        s.on("POST", "payroll/web/v2/stores/{payrollStoreId}/hometax/simple-auth", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            String reg = q.str0("registrationNumber").replaceAll("[^0-9]", "");
            if (q.str0("name").isBlank() || q.str0("hometaxId").isBlank() || reg.length() < 6) throw halt(400, 400, "입력 정보를 확인해 주세요.");
            int authType = q.num(-1, "simpleAuthType");
            if (authType < 0 || authType >= SIMPLE_AUTH_TYPES.length) throw halt(400, 400, "인증서를 선택해 주세요.");
            p.simpleAuth = o("storeId", p.id, "companyRegNum", q.str0("companyRegNum"), "registrationNumber", q.str0("registrationNumber"),
                    "name", q.str0("name"), "phone", q.str0("phone"), "birth", reg.substring(0, 6), "hometaxId", q.str0("hometaxId"),
                    "simpleAuthType", SIMPLE_AUTH_TYPES[authType], "telecomType", q.str("telecomType"), "ownerName", q.str("ownerName"));
            return pok("response", p.simpleAuth);
        });

        // Bank verifications of the withdrawal account: depositor, then the ARS call and its check.
        s.on("POST", "payroll/web/v1/settlepay/store/{payrollStoreId}/depositor/include-birth", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            Integer payrollUser = st.payrollUsers.get(q.user().id);
            String holder = q.str0("bank_account_holder").trim(), account = q.str0("bank_account").replace("-", "");
            boolean match = payrollUser != null && holder.equals(st.payrollNames.get(payrollUser))
                    && q.str0("bank_account_holder_birthday").matches("\\d{6}|\\d{8}") && account.matches("\\d{10,14}");
            p.depositor = match ? o("bank_code", q.str0("bank_code"), "bank_account", account, "bank_account_holder", holder) : null;
            return pok("data", o("outStatCd", match ? "0021" : "0031", "outRsltCd", match ? "0000" : "1001",
                    "outRsltMsg", match ? "정상처리" : "예금주 정보가 일치하지 않습니다.", "mchtTrdNo", st.hex(6), "trdNo", st.hex(6), "mchtCustNm", holder));
        });
        s.on("POST", "payroll/web/v1/settlepay/store/{payrollStoreId}/ars", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            if (p.depositor == null) throw halt(400, 400, "예금주 확인을 먼저 해 주세요.");
            p.arsTrdNo = st.hex(8);
            p.arsAnswered = false;
            return pok("data", o("trdNo", p.arsTrdNo, "outStatCd", "0021"));
        });
        s.on("POST", "payroll/web/v1/settlepay/store/{payrollStoreId}/ars-check", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            boolean known = p.arsTrdNo != null && p.arsTrdNo.equals(q.str0("trdNo"));
            if (known && p.arsAnswered) p.arsTrdNo = null;
            return pok("data", known && p.arsAnswered ? o("outStatCd", "0021", "outRsltMsg", "정상처리되었습니다.")
                    : o("outStatCd", "0031", "outRsltMsg", known ? "ARS 인증이 완료되지 않았습니다." : "거래번호가 일치하지 않습니다."));
        });
        // Hana: the account is recorded and the bank's credential page (served here) is opened by the app.
        s.on("POST", "payroll/web/v2/stores/{payrollStoreId}/hana/uri/credential", q -> {
            State.PayrollStore p = payroll(st, q, "payrollStoreId");
            String account = q.str0("storeBankAccount").replace("-", "");
            if (!account.matches("\\d{10,14}")) throw halt(400, 400, "계좌번호를 확인해 주세요.");
            p.hanaAccount = account;
            p.hanaToken = st.hex(8);
            return pok("response", o("requestUri", q.baseUrl() + "hana/credential/" + p.hanaToken));
        });
        s.on("GET", "hana/credential/{token}", q -> {
            for (State.PayrollStore p : st.payrollStores.values()) {
                if (!q.pathVars.get("token").equals(p.hanaToken)) continue;
                return new StubServer.Raw("text/html;charset=UTF-8", ("<html><body><p>하나은행 " + p.hanaAccount
                        + "</p><button onclick=\"Android.getMessage('hana_credential_popup_close')\">확인</button></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            throw halt(404, 404, "페이지를 찾을 수 없습니다.");
        });

        // Payroll runs: opened by the back office (StubServer.openPayrollRun), checked and confirmed here.
        s.on("GET", "payroll/web/v1/payrolls/{payroll_id}/process-status", q ->
                pok("data", o("payroll_process_work_time_list", arr(run(st, q, "payroll_id").rows.values()))));
        s.on("GET", "payroll/web/v2/stores/{payrollStoreId}/payrolls/{payrollId}/work-times", q -> {
            State.PayrollRun r = storeRun(st, q);
            List<JsonObject> list = new ArrayList<>();
            r.changed.forEach((id, t) -> {
                JsonObject row = r.rows.get(id);
                list.add(o("storeStaffId", id, "workDay", t[0], "workTime", t[1], "extraWorkTime", o(
                        "workTimeAllowanceOvertime", row.get("work_time_allowance_overtime"), "workTimeAllowanceNight",
                        row.get("work_time_allowance_night"), "workTimeAllowanceHoliday", row.get("work_time_allowance_holiday")),
                        "weeklyWorkTime", o("workTimeAllowanceWeeklyCount", row.get("work_time_allowance_weekly_count"))));
            });
            return pok("response", o("work_time_list", arr(list)));
        });
        // Takes the recorded times into the run's rows.
        s.on("POST", "payroll/web/v2/stores/{payrollStoreId}/payrolls/{payrollId}/work-times", q -> {
            State.PayrollRun r = storeRun(st, q);
            r.changed.forEach((id, t) -> {
                r.rows.get(id).addProperty("work_day", t[0]);
                r.rows.get(id).addProperty("work_time", t[1]);
            });
            r.changed.clear();
            return pok();
        });
        // Keeps which store staff the run pays; no risks are found.
        s.on("POST", "payroll/web/v2/payrolls/{payrollId}/process/{processValue}/validate", q -> {
            State.PayrollRun r = run(st, q, "payrollId");
            for (String k : new String[]{"checkedStoreStaffIds", "unCheckedStoreStaffIds"}) {
                for (var e : q.body().getAsJsonArray(k)) {
                    JsonObject row = r.rows.get(e.getAsInt());
                    if (row == null) throw halt(400, 400, "직원 정보를 확인해 주세요.");
                    row.addProperty("payroll_staff_enabled", k.startsWith("checked"));
                }
            }
            return pok("response", new JsonArray());
        });
        // The back office names no confirmors for a run.
        s.on("GET", "payroll/web/v2/payrolls/{payrollId}/process/{processValue}/page-info", q -> {
            int step = run(st, q, "payrollId").step;
            return pok("response", o("presentProcess", o("processSeq", step, "processValue", step, "status", 0, "ddate", null),
                    "presentProcessConfirmors", new JsonArray()));
        });
        s.on("PUT", "payroll/web/v2/payrolls/{payrollId}/process/{presentProcessValue}", q -> {
            State.PayrollRun r = run(st, q, "payrollId");
            if (q.pathInt("presentProcessValue") != r.step) throw halt(400, 400, "현재 단계가 아닙니다.");
            r.step++;
            return pok();
        });
        s.on("PUT", "payroll/web/v2/payrolls/{payrollId}/process/{presentProcessValue}/confirmors/{payrollUserId}", q -> {
            run(st, q, "payrollId");
            return o("success", false, "error", o("status", 404, "message", "해당 유저가 없습니다."));
        });
    }

    private static String checkRegNum(State st, String regNum) {
        String digits = regNum == null ? "" : regNum.replaceAll("[^0-9]", "");
        if (digits.length() != 10) throw halt(400, 400, "사업자등록번호 10자리를 입력해 주세요.");
        for (State.PayrollStore p : st.payrollStores.values()) {
            if (p.regNum.equals(digits)) throw halt(409, 409, "이미 등록된 사업자등록번호입니다.");
        }
        return digits;
    }

    /**
     * The HR store, if the caller owns or manages it; otherwise a 404 as the payroll server
     * answers (the v3 refusal codes are answered with HTTP 200, which payroll callers don't expect).
     */
    private static State.Store hrStore(State st, State.User u, int storeId) {
        try {
            return st.managed(u, storeId);
        } catch (StubServer.Halt h) {
            throw halt(404, 404, "사업장을 찾을 수 없습니다.");
        }
    }

    /** The payroll store named by the path, if the caller owns or manages its HR store. */
    private static State.PayrollStore payroll(State st, StubServer.Req q, String var) {
        State.User u = q.user();
        State.PayrollStore p = st.payroll(q.pathInt(var));
        hrStore(st, u, p.tellavexStoreId);
        return p;
    }

    /** The payroll run named by the path, if the caller owns or manages its store. */
    private static State.PayrollRun run(State st, StubServer.Req q, String var) {
        State.User u = q.user();
        State.PayrollRun r = st.payrollRuns.get(q.pathInt(var));
        if (r == null) throw halt(404, 404, "급여 정산 내역을 찾을 수 없습니다.");
        hrStore(st, u, st.payroll(r.payrollStoreId).tellavexStoreId);
        return r;
    }

    /** The run of the payroll store the path names. */
    private static State.PayrollRun storeRun(State st, StubServer.Req q) {
        State.PayrollRun r = run(st, q, "payrollId");
        if (r.payrollStoreId != q.pathInt("payrollStoreId")) throw halt(404, 404, "급여 정산 내역을 찾을 수 없습니다.");
        return r;
    }

    private static State.PayrollStore bySetting(State st, StubServer.Req q) {
        return bySetting(st, q, "salarySettingId");
    }

    /** The payroll store whose salary-setting id the path names (the v2 settings paths). */
    private static State.PayrollStore bySetting(State st, StubServer.Req q, String var) {
        State.User u = q.user();
        State.PayrollStore p = st.payrollBySetting(q.pathInt(var));
        hrStore(st, u, p.tellavexStoreId);
        return p;
    }

    private static JsonObject column(State.PayrollStore p, String name, String type) {
        for (JsonObject c : p.columns) if (c.get("name").getAsString().equals(name) && c.get("type").getAsString().equals(type)) return c;
        return null;
    }

    private static JsonObject columnError(int status, String message) {
        return o("success", false, "response", null, "error", o("status", status, "message", message));
    }

    /** The payroll company and store made beside a new HR store, with the payroll server's initial policies. */
    private static State.PayrollStore newPayrollStore(State st, State.Store store) {
        State.PayrollStore p = new State.PayrollStore();
        p.id = st.id();
        p.companyId = st.id();
        p.salarySettingId = st.id();
        p.tellavexStoreId = store.id;
        p.companyName = store.companyName;
        p.regNum = store.regNum;
        p.storeName = store.name;
        store.payrollStoreId = p.id;
        store.companyId = p.companyId;
        p.probation = o("store_id", p.id, "probation_exist", false, "probation_wage_ratio", 1.0);
        p.work = o("store_id", p.id, "week_sun_flag", 0, "week_mon_flag", 1, "week_tue_flag", 1, "week_wed_flag", 1,
                "week_thu_flag", 1, "week_fri_flag", 1, "week_sat_flag", 0, "work_start_hour", "09:00", "work_end_hour", "18:00",
                "break_time_option", 1, "break_time_work_hour", 4, "break_time_work_rest_minute", 30, "break_time_work_staff_differ", 0,
                "break_time_specify_time_json", new JsonArray(), "income_employee_flag", 1, "income_business_flag", 0,
                "income_daily_flag", 0, "income_etc_flag", 0, "income_retire_flag", 0, "work_salary_exist", 1,
                "work_salary_option", 1, "work_hourly_exist", 1, "work_round_pay", 1);
        for (String type : SALARY_TYPES) {
            p.weeklyPay.add(o("store_id", p.id, "weekly_pay_id", st.id(), "setting_mapper_id", p.id, "enabled", false,
                    "salary_type", type, "detail_time_option", 1, "detail_day_option", 1, "retire_shortage_option", 1,
                    "retire_next_option", 0, "retire_next_shortage_option", 1, "last_pay_option", 1, "calc_time_option", 1,
                    "calc_day_option", 1, "calc_standard_hourly_pay", "0", "time_alpha", "0"));
            p.extraPay.add(o("store_id", p.id, "extra_pay_id", st.id(), "setting_mapper_id", p.id, "enabled", false,
                    "salary_type", type, "overtime_pay_ratio", 1.5, "overtime_pay_enabled", false, "night_pay_ratio", 1.5,
                    "night_pay_enabled", false, "holiday_pay_ratio", 1.5, "holiday_pay_enabled", false));
        }
        p.salary = o("salarySettingId", p.salarySettingId, "payMethod", 1, "payMonthDay", 10, "payWeekDay", 5,
                "payHolidayMethod", 1, "calcMonthStartMonth", 0, "calcMonthStartDay", 1, "calcMonthEndMonth", 0,
                "calcMonthEndDay", 31, "calcWeekComment", null);
        p.annualRetire = o("store_id", String.valueOf(p.id),
                "annual_pay", o("annual_pay_id", p.id, "annual_pay", false, "annual_when_pay", 1, "annual_when_year_month", 1),
                "retire_pay", o("retire_pay_id", p.id, "retire_pay", 0, "dc_enabled", false, "db_enabled", false));
        p.survey = o("store_survey_id", p.id, "store_id", p.id, "company_type", p.companyType, "expect_staff_count", 0,
                "tellavex_use", 1, "company_id", p.companyId, "store_name", p.storeName, "step_status", 0, "bank_code", null,
                "bank_account", null, "bank_account_holder", null, "bank_account_holder_birthday", null,
                "bank_auth_method_code", null, "tellavex_store_id", store.id, "tellavex_payment", false, "sidebar_menu_type", null);
        st.payrollStores.put(p.id, p);
        return p;
    }
}
