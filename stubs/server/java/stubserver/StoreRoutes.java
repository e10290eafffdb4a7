/*
 * Stand-in backend server (see StubServer): store and staff endpoints of the v3 API — store
 * profile and report info, regions, insurance office, staff lists, join requests, roles, invites,
 * commute devices, notices, work-log requests and the work-document export.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.arr;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.rc;

/**
 * Each route registered here reads the request through StubServer.Req and checks access, with
 * State.managed for store-management routes and only State.store for notices and the badge count.
 * It then reads or changes the shared State and builds the JSON reply with o, ok, rc and arr. A
 * failed lookup throws a halt from State. A failed input check instead returns an rc code as a
 * normal reply. Region and address text on the profile, report, insurance and location routes all
 * comes from State.REGIONS through region and address. The export route stores its CSV in
 * State.files under a random name, and files/{name} serves it later, so both routes must share one
 * State.
 */
final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(StubServer s, State st) {
        s.on("GET", "api/v3/stores/{storeId}/profile", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            State.User owner = st.users.get(store.ownerId);
            return ok("data", o("storeId", store.id, "latitude", store.latitude, "longitude", store.longitude,
                    "storeName", store.name, "address", address(store), "detailAddress", store.detailAddress,
                    "postalCode", null, "ownerId", store.ownerId, "ownerName", owner == null ? store.ownerName : owner.name(),
                    "cityCode", store.cityCode, "cityName", region(store.cityCode, null),
                    "cityDetailCode", store.cityDetailCode, "cityDetail", region(store.cityCode, store.cityDetailCode),
                    "storePhone", store.phone, "storeProfileDescription", "", "nickId", store.nickId,
                    "storeProfileId", store.nickId, "storeProfileViews", 0, "serviceType", 1,
                    "storeProfileSearchEnabled", false, "realtimeRollsEnabled", false, "contractEnabled", false,
                    "payslipEnabled", store.payrollStoreId != 0, "storeProfileImgResponses", new JsonArray()));
        });

        // Store info used by the insurance reports.
        s.on("GET", "api/v3/report/store", q -> {
            State.Store store = st.managed(q.user(), Integer.parseInt(q.q("storeId")));
            return ok("data", o("userId", store.ownerId, "salaryId", store.payrollStoreId, "companyOwnerName", store.ownerName,
                    "certificateNo", store.certificateNo, "signatureImg", store.signatureImg, "faxNumber", store.faxNumber,
                    "storeInfoForUpdateVO", o("store_id", store.id, "store_name", store.name, "storeDbName", null,
                            "address", address(store), "detail_address", store.detailAddress, "detail_address2", null,
                            "postal_code", null, "nick_id", store.nickId, "store_phone", store.phone,
                            "city_code_e", store.cityCode, "city_detail_code_e", store.cityDetailCode,
                            "city_name_e", region(store.cityCode, null), "city_detail_e", region(store.cityCode, store.cityDetailCode),
                            "country_code", "KR", "card_info", store.cardPaid, "countryPhoneCode", "+82")));
        });
        s.on("PUT", "api/v3/report/store", q -> {
            State.User u = q.user();
            JsonObject vo = q.body().has("storeInfoForUpdateVO") ? q.body().getAsJsonObject("storeInfoForUpdateVO") : new JsonObject();
            State.Store store = st.managed(u, vo.has("store_id") ? vo.get("store_id").getAsInt() : 0);
            Integer city = intOf(vo.get("city_code_e")), district = intOf(vo.get("city_detail_code_e"));
            if (region(city, district) == null) return rc(1702, "주소를 다시 선택해 주세요.");
            store.certificateNo = q.str0("certificateNo");
            store.ownerName = q.str0("companyOwnerName");
            store.cityCode = city;
            store.cityDetailCode = district;
            store.detailAddress = strOf(vo.get("detail_address"));
            store.name = strOf(vo.get("store_name"));
            store.phone = strOf(vo.get("store_phone"));
            return ok();
        });
        s.on("POST", "api/v3/store/loadingLocation", q -> {
            q.user();
            JsonArray list = new JsonArray();
            if ("KR".equalsIgnoreCase(q.str0("country_code"))) {
                for (String[] r : State.REGIONS) {
                    int city = Integer.parseInt(r[0]);
                    List<JsonObject> detail = new ArrayList<>();
                    for (int i = 2; i < r.length; i++) {
                        String[] d = r[i].split(":");
                        detail.add(location(city, 2, d[1], city, Integer.parseInt(d[0]), null));
                    }
                    list.add(location(0, 1, r[1], city, 0, arr(detail)));
                }
            }
            return ok("locationList", list);
        });
        s.on("GET", "api/v3/report/insurance/department/{storeId}", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            for (String[] office : State.INSURANCE_OFFICES) {
                if (store.cityCode == null || !office[0].equals(String.valueOf(store.cityCode))) continue;
                return ok("data", o("insuranceDepartmentInfoId", store.cityCode, "administrativeDivision", region(store.cityCode, null),
                        "divisionStep1", region(store.cityCode, null), "divisionStep2", region(store.cityCode, store.cityDetailCode),
                        "divisionStep3", null, "divisionStep4", null, "headquarterName", office[1], "branchName", office[2],
                        "departmentName", office[3], "faxNumber", office[4]));
            }
            return rc(1701, "사업장 주소에 해당하는 관할 지사가 없습니다. 주소를 확인해 주세요.");
        });

        // Staff: lists by type (1 working, 2 retired, 3 joining), join requests, roles, invites.
        s.on("POST", "api/v3/owner/manageStaff/getStaffList", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            int type = q.num(1, "type");
            Set<Integer> statuses = type == 1 ? Set.of(State.WORKING) : type == 2 ? Set.of(State.RETIRED) : Set.of(1, 4, 5, 7, 9);
            JsonArray list = new JsonArray();
            for (State.Member m : store.members.values()) {
                if (m.role == State.ROLE_OWNER || !statuses.contains(m.status)) continue;
                list.add(staffData(st, store, m));
            }
            return ok("service_type", 1, "staffList", list);
        });
        s.on("POST", "api/v3/owner/manageStaff/joinRequestApproval", q -> {
            State.User u = q.user();
            State.Store store = st.managed(u, q.num(0, "store_id"));
            State.Member m = store.members.get(q.num(0, "user_id"));
            if (m == null || m.status != State.JOIN_REQUESTED) return rc(1404, "합류 요청을 찾을 수 없습니다.");
            int action = q.num(0, "action");
            if (action == 1) {
                m.status = State.WORKING;
                m.joinDate = State.now();
                st.post(store, m.userId, u.id, store.name + " 사업장 합류가 승인되었습니다.");
            } else if (action == 2) {
                store.members.remove(m.userId);
                st.post(store, m.userId, u.id, store.name + " 사업장 합류가 거절되었습니다.");
            } else {
                return rc(400, "알 수 없는 요청입니다.");
            }
            return ok();
        });
        s.on("GET", "api/v3/user/{staffId}/stores/{storeId}/role", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            State.Member m = store.members.get(q.pathInt("staffId"));
            if (m == null) return rc(1404, "직원을 찾을 수 없습니다.");
            return ok("data", m.role);
        });
        s.on("POST", "api/v3/owner/auth/addManager", q -> {
            // Fields of RequestAddAuthorityData(id, rootId, adminId, authorities), filled by the
            // authority screen as (1, role, store id, staff user id).
            int role = q.num(0, "role_id", "rootId");
            State.User u = q.user();
            State.Store store = st.store(q.num(0, "store_id", "adminId"));
            if (store.ownerId != u.id) return rc(1403, "사업장 권한이 없습니다.");
            State.Member m = store.members.get(q.num(0, "user_id", "authorities"));
            if (m == null || m.status != State.WORKING) return rc(1404, "직원을 찾을 수 없습니다.");
            if (role != State.ROLE_FULL && role != State.ROLE_MIDDLE && role != State.ROLE_VIEW) return rc(400, "알 수 없는 권한입니다.");
            m.role = role | (m.role & State.ROLE_STAFF);
            return ok();
        });
        s.on("POST", "api/v3/store/invite", q -> {
            State.User u = q.user();
            State.Store store = st.managed(u, q.num(0, "store_id"));
            State.Invitation inv = null;
            for (State.Invitation x : st.invitations.values()) {
                if (x.storeId == store.id && x.expiresAt > System.currentTimeMillis()) inv = x;
            }
            if (inv == null) {
                inv = new State.Invitation();
                inv.code = st.digits(8);
                inv.storeId = store.id;
                inv.expiresAt = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
                st.invitations.put(inv.code, inv);
            }
            return ok("invite_info", o("code", inv.code,
                    "invite_message", u.name() + "님이 " + store.name + " 사업장에 초대했습니다.",
                    "detail_message", "초대코드 " + inv.code + " (" + State.format(inv.expiresAt, "yyyy.MM.dd") + "까지 유효)"));
        });

        // Commute devices of a store.
        s.on("POST", "api/v3/store/device/list", q -> ok("device_list", arr(st.managed(q.user(), q.num(0, "store_id")).devices)));
        s.on("POST", "api/v3/store/device/bluetooth", q -> addDevice(st, q, "BLUETOOTH"));
        s.on("POST", "api/v3/store/device/wifi", q -> addDevice(st, q, "WIFI"));

        // Notices (postings) and their unread count.
        s.on("POST", "api/v3/notice/loadPostings", q -> {
            State.User u = q.user();
            State.Store store = st.store(q.num(0, "store_id"));
            JsonArray list = new JsonArray();
            for (JsonObject p : store.postings) {
                if (p.get("to_user_id").getAsInt() != u.id) continue;
                list.add(p.deepCopy());
                p.addProperty("is_read", 1);
            }
            return ok("postings", list);
        });
        s.on("GET", "api/v3/store/badge-count", q -> {
            State.User u = q.user();
            int unread = 0;
            for (JsonObject p : st.store(Integer.parseInt(q.q("store_id"))).postings) {
                if (p.get("to_user_id").getAsInt() == u.id && p.get("is_read").getAsInt() == 0) unread++;
            }
            return ok("data", unread);
        });

        // Requests to change a commute record, and work shorter than the store's minimum.
        s.on("POST", "api/v3/rolls/getRequestModifyRollsList", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id", "storeId"));
            JsonArray list = new JsonArray();
            for (JsonObject r : store.modifyRequests) {
                if (!"REQUEST".equals(r.get("request_status").getAsString())) continue;
                list.add(o("user_name", r.get("user_name"), "rolls_modify_request_id", r.get("rolls_modify_request_id"),
                        "request_date", r.get("start_time"), "profile_img", r.get("profile_img")));
            }
            return ok("rollsModifyMemberVOS", list);
        });
        s.on("POST", "api/v3/rolls/getRequestModifyRollsInfo", q -> {
            JsonObject r = modifyRequest(st, q.user(), q.num(0, "rolls_modify_request_id"));
            return r == null ? rc(1405, "요청을 찾을 수 없습니다.") : ok("requestRollsList", arr(List.of(r)));
        });
        s.on("POST", "api/v3/rolls/updateRollsRequestModify", q -> {
            JsonObject r = modifyRequest(st, q.user(), q.num(0, "rolls_modify_request_id"));
            int action = q.num(0, "action");
            if (r == null || !"REQUEST".equals(r.get("request_status").getAsString())) return rc(1405, "요청을 찾을 수 없습니다.");
            if (action != 1 && action != 2) return rc(400, "알 수 없는 요청입니다.");
            r.addProperty("request_status", action == 1 ? "APPROVAL" : "REJECT");
            r.addProperty("approval_record", action);
            return ok();
        });
        s.on("POST", "api/v3/store/{storeId}/rolls/short", q -> {
            State.Store store = st.managed(q.user(), q.pathInt("storeId"));
            State.Env min = SettingRoutes.env(st, store, "MIN_WORKING_TIME");
            JsonArray list = new JsonArray();
            for (JsonObject r : store.shortRolls) if (!r.has("confirmed")) list.add(r);
            return ok("mapList", list, "resultVO", "", "minWorkTimePolicy", Integer.parseInt(min.value));
        });
        s.on("GET", "api/v3/rolls/short/{rolls_min_time_id}/confirm", q -> {
            State.User u = q.user();
            int id = q.pathInt("rolls_min_time_id");
            for (State.Store store : st.stores.values()) {
                for (JsonObject r : store.shortRolls) {
                    if (r.get("rolls_min_time_id").getAsInt() != id) continue;
                    st.managed(u, store.id);
                    r.addProperty("confirmed", true);
                    return ok();
                }
            }
            return rc(1405, "기록을 찾을 수 없습니다.");
        });

        // Work-document export: a CSV of the store's staff for the period, served for download.
        s.on("POST", "api/v3/export/download", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            long from = Long.parseLong(q.str0("start_time")), to = Long.parseLong(q.str0("end_time"));
            if (to < from) return rc(400, "기간을 다시 선택해 주세요.");
            StringBuilder csv = new StringBuilder("\uFEFF사업장,이름,상태,입사일,기간\n");
            String period = State.format(from, "yyyy-MM-dd") + "~" + State.format(to, "yyyy-MM-dd");
            for (State.Member m : store.members.values()) {
                State.User u = st.users.get(m.userId);
                if (u == null || m.status != State.WORKING) continue;
                csv.append(store.name).append(',').append(u.name()).append(',').append(m.role == State.ROLE_OWNER ? "대표" : "근무중")
                        .append(',').append(m.joinDate).append(',').append(period).append('\n');
            }
            String name = "work_" + store.id + "_" + st.hex(6) + ".csv";
            st.files.put(name, csv.toString().getBytes(StandardCharsets.UTF_8));
            return ok("download_url", q.baseUrl() + "files/" + name);
        });
        s.on("GET", "files/{name}", q -> {
            byte[] file = st.files.get(q.pathVars.get("name"));
            if (file == null) throw StubServer.halt(404, 404, "no such file");
            return new StubServer.Raw("text/csv;charset=UTF-8", file);
        });
    }

    private static JsonObject addDevice(State st, StubServer.Req q, String type) {
        State.User u = q.user();
        // The Wi-Fi request names the store in its channel.
        Integer storeId = q.integer("store_id", "channel");
        if (storeId == null && q.q("store_id") != null) storeId = Integer.parseInt(q.q("store_id"));
        if (storeId == null) return rc(400, "사업장을 선택해 주세요.");
        State.Store store = st.managed(u, storeId);
        String key = q.str0("ssid", "device_key", "name", "device_name");
        String mac = q.str0("bssid", "mac_address", "address");
        if (key.isBlank() || mac.isBlank()) return rc(400, "장치 정보가 없습니다.");
        for (JsonObject d : store.devices) {
            if (d.get("mac_address").getAsString().equalsIgnoreCase(mac)) return rc(1406, "이미 등록된 장치입니다.");
        }
        String now = State.now();
        store.devices.add(o("battery_change_at", null, "create_id", u.id, "created_at", now, "device_id", st.id(),
                "device_key", key, "device_type", type, "is_enabled", 1, "mac_address", mac, "mac_address_encryption", null,
                "memo", q.str("memo"), "residual_battery", 100, "status", 1, "store_id", store.id,
                "updated_at", now, "uuid", null));
        return ok();
    }

    /** A commute-change request of a store the user manages. */
    private static JsonObject modifyRequest(State st, State.User u, int id) {
        for (State.Store store : st.stores.values()) {
            for (JsonObject r : store.modifyRequests) {
                if (r.get("rolls_modify_request_id").getAsInt() != id) continue;
                st.managed(u, store.id);
                return r;
            }
        }
        return null;
    }

    static JsonObject staffData(State st, State.Store store, State.Member m) {
        State.User u = st.users.get(m.userId);
        String name = u == null ? "" : u.name();
        return o("commute_open", m.commuteOpen, "commute_open_web", "", "contract_days", m.contractDays, "contract_flag", 0,
                "contract_hours", m.contractHours, "device_name", "", "email", u == null ? "" : u.email,
                "join_date", m.joinDate, "join_request_date", m.joinRequestDate, "join_type", 1, "name_index", nameIndex(name),
                "phone", u == null ? "" : u.phone, "position", m.position, "profile_img", u == null ? "" : u.profileImg,
                "resign_date", m.resignDate, "role_id", m.role, "salary", m.salary, "status", m.status, "store_id", store.id,
                "user_id", m.userId, "user_name", name, "employment_type", null, "department", null, "rank", null);
    }

    /** Index letter for the staff lists: the initial consonant of a Hangul name, else the first letter. */
    static String nameIndex(String name) {
        if (name.isEmpty()) return "#";
        char c = name.charAt(0);
        if (c >= 0xAC00 && c <= 0xD7A3) return String.valueOf("ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ".charAt((c - 0xAC00) / 588));
        return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
    }

    /** Region name for a city code, or for a district when one is given; null when unknown. */
    static String region(Integer city, Integer district) {
        if (city == null) return null;
        for (String[] r : State.REGIONS) {
            if (!r[0].equals(String.valueOf(city))) continue;
            if (district == null) return r[1];
            for (int i = 2; i < r.length; i++) if (r[i].startsWith(district + ":")) return r[i].substring(r[i].indexOf(':') + 1);
        }
        return null;
    }

    static String address(State.Store s) {
        String city = region(s.cityCode, null), district = region(s.cityCode, s.cityDetailCode);
        return city == null ? "" : district == null ? city : city + " " + district;
    }

    private static JsonObject location(int parent, int depth, String name, int city, int district, JsonArray detail) {
        return o("country_id", 1, "table_name", null, "country_code", "KR", "parent_region_id", parent, "region_depth", depth,
                "region_name", name, "city_code", city, "city_detail_code", district, "latitude", 0.0, "longitude", 0.0, "detail", detail);
    }

    private static Integer intOf(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().isBlank() ? null : (int) e.getAsDouble();
    }

    private static String strOf(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
