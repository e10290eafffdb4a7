/*
 * Stand-in backend server (see StubServer): store HR settings of the v3 API — setting variables
 * (advanced features, annual leave), their progress, scheduler, annual-leave vesting, commute
 * policy and the staff work-log view permission.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.rc;

final class SettingRoutes {

    private SettingRoutes() {
    }

    private static final List<String> ADVANCED = List.of("WEEKLY_WORKING_HOURS", "EXTRA_WORK_NOTIFICATION_CYCLE",
            "EXTRA_WORK_PRE_APPROVAL", "BREAK_TIME_ASSURED_TIME", "MIN_WORKING_TIME");

    static void register(StubServer s, State st) {
        s.on("GET", "api/v3/store/{storeId}/setting", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            JsonArray data = new JsonArray();
            for (String envId : q.queryAll("env")) {
                State.Env e = env(st, store, envId.trim());
                if (e != null) data.add(json(e));
            }
            return ok("data", data);
        });
        s.on("POST", "api/v3/store/{storeId}/setting", q -> saveEnv(st, q, null));
        s.on("POST", "api/v3/store/{storeId}/setting/{envVarId}", q -> saveEnv(st, q, q.pathInt("envVarId")));
        s.on("PUT", "api/v3/store/{storeId}/setting/{envVarId}", q -> saveEnv(st, q, q.pathInt("envVarId")));

        s.on("GET", "api/v3/store/{storeId}/setting/percent", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            boolean advanced = false, annual = store.annualLeave != null;
            for (String envId : store.env.keySet()) {
                advanced |= ADVANCED.stream().anyMatch(envId::startsWith);
                annual |= envId.startsWith("ANNUAL_LEAVE_");
            }
            return ok("data", o("step1", percent(store.commutePolicy != null), "step2", percent(store.scheduler != null),
                    "step3", percent(advanced), "step4", percent(store.workLogPermissionSaved), "step5", percent(annual)));
        });

        s.on("GET", "v1/schedule/store/{storeId}/setting", q ->
                ok("setting", scheduler(st.managed(q.user(), q.pathInt("storeId")))));
        s.on("PUT", "v1/schedule/store/{storeId}/setting", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            String role = q.str0("schedule_setting_management_role");
            if (!role.isEmpty() && !role.equals("DEFAULT") && !role.equals("OWNER_AUTHORITY") && !role.equals("STAFF_AUTHORITY")) {
                return rc(400, "알 수 없는 변경 권한입니다.");
            }
            store.scheduler = merge(scheduler(store), q.body());
            return ok("setting", store.scheduler);
        });
        s.on("PUT", "v1/schedule/stores/{store_id}/annual-leave", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("store_id"));
            int useType = q.num(0, "use_type");
            if (useType < 1 || useType > 3) return rc(400, "연차 사용 방식을 선택해 주세요.");
            store.annualLeave = o("store_id", store.id, "use_type", useType, "vested_year", q.num(0, "vested_year"));
            return ok();
        });

        s.on("POST", "api/v3/store/policy/getCommutePolicy", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            JsonObject policy = store.commutePolicy != null ? store.commutePolicy.deepCopy()
                    : o("apply_date", null, "apply_date_off", 0, "break_time", 0, "break_time_on_off", 0,
                    "enuri_time", 0, "enuri_time_e", 0, "store_id", store.id, "unit_time", 0);
            policy.add("applyTime", StubServer.json(policy.get("apply_date").isJsonNull() ? ""
                    : State.format(policy.get("apply_date").getAsLong(), "yyyy-MM-dd")));
            policy.addProperty("min_working_time", Integer.parseInt(env(st, store, "MIN_WORKING_TIME").value));
            policy.addProperty("min_working_time_enabled", "1".equals(env(st, store, "MIN_WORKING_TIME_ENABLED").value));
            State.PayrollStore payroll = st.payrollStores.get(store.payrollStoreId);
            int salaryDay = payroll == null ? 0 : payroll.salary.get("payMonthDay").getAsInt();
            return ok("commutePolicyRequest", policy, "salary_day", salaryDay, "salary_policy", new JsonObject());
        });
        s.on("POST", "api/v3/store/policy/commutePolicy", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            // enuri_time and enuri_time_e are negative when the time is pulled earlier.
            for (String k : new String[]{"break_time", "unit_time"}) {
                if (q.num(0, k) < 0) return rc(400, "설정 값을 확인해 주세요.");
            }
            String applyDate = q.str("apply_date");
            store.commutePolicy = o("apply_date", applyDate == null ? null : Long.parseLong(applyDate),
                    "apply_date_off", q.num(0, "apply_date_off"), "break_time", q.num(0, "break_time"),
                    "break_time_on_off", q.num(0, "break_time_on_off"), "enuri_time", q.num(0, "enuri_time"),
                    "enuri_time_e", q.num(0, "enuri_time_e"), "store_id", store.id, "unit_time", q.num(0, "unit_time"));
            return ok();
        });

        // Which staff may see their own work log in the staff app.
        s.on("POST", "api/v3/owner/manageStaff/getCommuteOpenStatusList", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            JsonArray list = new JsonArray();
            for (State.Member m : store.members.values()) {
                if (m.role == State.ROLE_OWNER) continue;
                JsonObject row = StoreRoutes.staffData(st, store, m);
                row.addProperty("contract_hours", (int) m.contractHours);
                list.add(row);
            }
            return ok("commute_open_status_list", list);
        });
        s.on("POST", "api/v3/owner/manageStaff/getCommuteOpenSetting", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            if (q.num(0, "all_flag_use") == 1) {
                int open = q.num(0, "all_flag") == 1 ? 1 : 0;
                for (State.Member m : store.members.values()) if (m.role != State.ROLE_OWNER) m.commuteOpen = open;
            } else if (q.body().has("evveTecSettingVOS")) {
                for (JsonElement e : q.body().getAsJsonArray("evveTecSettingVOS")) {
                    JsonObject row = e.getAsJsonObject();
                    State.Member m = store.members.get(row.get("user_id").getAsInt());
                    if (m != null && m.role != State.ROLE_OWNER) m.commuteOpen = row.get("commute_open").getAsInt() == 1 ? 1 : 0;
                }
            }
            store.workLogPermissionSaved = true;
            return ok();
        });
    }

    private static float percent(boolean done) {
        return done ? 100f : 0f;
    }

    /** The store's value of a setting variable, or the server default (store_id 0) when unset. */
    static State.Env env(State st, State.Store store, String envId) {
        State.Env e = store.env.get(envId);
        return e != null ? e : st.defaultEnv(envId);
    }

    private static JsonObject json(State.Env e) {
        return o("value", e.value, "memo", e.memo, "store_env_var_id", e.id, "store_id", e.storeId, "env_id", e.envId,
                "env_name", e.name, "env_type", e.type, "env_desc", e.desc, "created_at", e.createdAt, "updated_at", e.updatedAt);
    }

    /** Creates or updates a store setting variable, found by its id or by env_id. */
    private static JsonObject saveEnv(State st, StubServer.Req q, Integer envVarId) {
        State.Store store = st.managed(q.user(), q.pathInt("storeId"));
        String envId = q.str("env_id");
        if (envId == null && envVarId != null) {
            for (State.Env e : store.env.values()) if (e.id == envVarId) envId = e.envId;
        }
        State.Env base = envId == null ? null : env(st, store, envId);
        if (base == null) return rc(1407, "알 수 없는 설정입니다.");
        if (envId.endsWith("PERMIT")) return rc(1408, "변경할 수 없는 설정입니다.");
        String value = q.str("value");
        if (value == null) return rc(400, "설정 값이 없습니다.");
        if ("INT".equals(base.type) && !value.matches("-?\\d+")) return rc(400, "숫자를 입력해 주세요.");
        State.Env e = store.env.get(envId);
        if (e == null) {
            e = new State.Env();
            e.id = st.id();
            e.storeId = store.id;
            e.envId = envId;
            e.name = base.name;
            e.type = base.type;
            e.desc = base.desc;
            store.env.put(envId, e);
        }
        e.value = value;
        e.memo = q.str("memo");
        e.updatedAt = System.currentTimeMillis() / 1000;
        return ok("data", json(e));
    }

    private static JsonObject scheduler(State.Store store) {
        return store.scheduler != null ? store.scheduler : o("schedule_extra_time_use", false, "schedule_setting_enabled", 0,
                "schedule_setting_management_role", "DEFAULT", "schedule_setting_notification", 0,
                "schedule_setting_permit", 0, "schedule_setting_start_time", null);
    }

    /**
     * Copy of target with the values of src for the keys target has, each converted to the type
     * the target holds (the app sends many numbers and flags as strings).
     */
    static JsonObject merge(JsonObject target, JsonObject src) {
        JsonObject out = target.deepCopy();
        for (Map.Entry<String, JsonElement> e : target.entrySet()) {
            JsonElement v = src.get(e.getKey());
            if (v == null || v.isJsonNull()) continue;
            JsonElement t = e.getValue();
            if (!v.isJsonPrimitive() || t.isJsonNull() || !t.isJsonPrimitive() || t.getAsJsonPrimitive().isString()) {
                out.add(e.getKey(), v.isJsonPrimitive() && !t.isJsonNull() && t.isJsonPrimitive() ? StubServer.json(v.getAsString()) : v);
            } else if (t.getAsJsonPrimitive().isBoolean()) {
                String s = v.getAsString();
                out.addProperty(e.getKey(), s.equalsIgnoreCase("true") || (s.matches("-?[\\d.]+") && Double.parseDouble(s) != 0));
            } else {
                String s = v.getAsString().trim();
                if (v.getAsJsonPrimitive().isBoolean()) s = v.getAsBoolean() ? "1" : "0";
                if (s.isEmpty()) continue;
                if (!s.matches("-?\\d+(\\.\\d+)?")) throw StubServer.halt(400, 400, e.getKey() + ": 숫자가 아닙니다.");
                out.add(e.getKey(), StubServer.json(s.contains(".") ? (Number) Double.parseDouble(s) : (Number) Long.parseLong(s)));
            }
        }
        return out;
    }
}
