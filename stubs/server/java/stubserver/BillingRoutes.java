/*
 * Stand-in backend server (see StubServer): paid and certificate endpoints — payment card
 * registration (answers unpaid), insurance report fax filing (goes through only for a store whose
 * card a test marked paid), the expense API's finance token and certificate registration, and the
 * certificate-transfer API, whose licence check always refuses.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.pok;
import static stubserver.StubServer.rc;

final class BillingRoutes {

    private BillingRoutes() {
    }

    static void register(StubServer s, State st) {
        s.on("POST", "api/v3/payment/card", q -> {
            State.Store store = st.managed(q.user(), q.num(0, "store_id"));
            String number = q.str0("cnum1") + q.str0("cnum2") + q.str0("cnum3") + q.str0("cnum4");
            int month = q.num(0, "expiry_month");
            if (!number.matches("\\d{15,16}") || month < 1 || month > 12 || !q.str0("expiry_year").matches("\\d{2,4}")
                    || !q.str0("cpass").matches("\\d{2}") || !q.str0("cbirth").matches("\\d{6}|\\d{10}")) {
                return rc(400, "카드 정보를 확인해 주세요.");
            }
            JsonObject out = rc(1402, "카드 승인이 완료되지 않았습니다. 결제 카드가 등록되지 않았습니다.");
            out.addProperty("amount", 0);
            out.addProperty("next_payment_at", "");
            out.addProperty("service_store_id", store.id);
            return out;
        });
        s.on("POST", "api/v3/report/major-insurance/qualification", q -> fax(st, q, "QUALIFICATION", "qualificationDate"));
        s.on("POST", "api/v3/report/major-insurance/disqualification", q -> fax(st, q, "DISQUALIFICATION", "disqualificationDate"));

        // Expense API: a finance token for the certificate-transfer API, certificate registration.
        s.on("POST", "api/v1/finance/token", q -> {
            State.User u = q.user();
            String token = st.hex(24);
            st.financeTokens.put(token, u.id);
            return pok("response", token);
        });
        s.on("POST", "api/v1/finance/{userId}/register", q -> {
            financeUser(q);
            if (q.str0("pfxData").isBlank() || q.str0("pfxPassword").isBlank()) return rc(400, "인증서 정보가 없습니다.");
            return ok("success", true);
        });
        s.on("POST", "api/v1/finance/{userId}/setup", q -> {
            financeUser(q);
            if (q.integer("financeId") == null || q.str0("certFile").isBlank()) return rc(400, "금융기관 정보를 확인해 주세요.");
            return ok("success", true);
        });

        // Certificate transfer between devices, authorised by the finance token.
        s.on("GET", "authNo", q -> {
            Integer user = st.financeTokens.get(String.valueOf(q.token()));
            if (user == null) return transfer("CF-00401", "인증 토큰이 유효하지 않습니다.", new JsonObject());
            State.Transfer t = new State.Transfer();
            t.authNo = st.digits(12);
            t.userId = user;
            t.issuedAt = System.currentTimeMillis();
            st.transfers.put(t.authNo, t);
            return transfer("CF-00000", "성공", o("authNo", t.authNo));
        });
        s.on("POST", "certification", q -> {
            if (!st.financeTokens.containsKey(String.valueOf(q.token()))) return transfer("CF-00401", "인증 토큰이 유효하지 않습니다.", new JsonObject());
            State.Transfer t = live(st, q.str("authNo"));
            if (t == null || q.str0("pfxFile").isBlank()) return transfer("CF-00404", "인증번호가 유효하지 않습니다.", new JsonObject());
            t.pfxFile = q.str("pfxFile");
            return transfer("CF-00000", "성공", o("status", "1"));
        });
        s.on("GET", "certification/{authNo}", q -> {
            Integer user = st.financeTokens.get(String.valueOf(q.token()));
            State.Transfer t = live(st, q.pathVars.get("authNo"));
            if (user == null || t == null || t.userId != user) return transfer("CF-00404", "인증번호가 유효하지 않습니다.", new JsonObject());
            return transfer("CF-00000", "성공", t.pfxFile == null ? o("status", "1", "pfxFile", "") : o("status", "2", "pfxFile", t.pfxFile));
        });
        s.on("GET", "checkLicense", q -> transfer("CF-00403", "인증서 이동 서비스 라이선스가 확인되지 않았습니다.", new JsonObject()));
    }

    /** Paid fax filing of a 4-insurance report: refused unless the store's card is paid. */
    private static JsonObject fax(State st, StubServer.Req q, String type, String dateKey) {
        State.User u = q.user();
        State.Store store = st.managed(u, q.num(0, "requestStoreId"));
        if (!store.cardPaid) return rc(1402, "결제 카드가 등록되지 않아 팩스를 신고할 수 없습니다.");
        if (q.str0("employeeName").isBlank() || q.str0(dateKey).isBlank() || q.str0("signatureImg").isBlank()
                || q.str0("faxNumber").isBlank()) {
            return rc(400, "신고 정보를 확인해 주세요.");
        }
        store.signatureImg = q.str("signatureImg");
        JsonObject report = q.body().deepCopy();
        report.addProperty("faxType", type);
        store.faxedReports.add(report);
        return ok("data", o("webFaxLogId", st.id(), "storeId", store.id, "userId", q.num(0, "targetUserId"), "faxType", type,
                "status", "REQUEST", "recieptNum", st.digits(10), "errorCode", 0,
                "message", "QUALIFICATION".equals(type) ? (Object) 0 : "접수되었습니다.", "requestUserId", u.id));
    }

    private static void financeUser(StubServer.Req q) {
        if (q.user().id != q.pathInt("userId")) throw StubServer.halt(403, 403, "유효하지 않은 사용자입니다.");
    }

    /** A transfer number, for ten minutes after it was issued. */
    private static State.Transfer live(State st, String authNo) {
        State.Transfer t = authNo == null ? null : st.transfers.get(authNo.replace("-", ""));
        return t != null && System.currentTimeMillis() - t.issuedAt < 600_000 ? t : null;
    }

    private static JsonObject transfer(String code, String message, JsonObject data) {
        return o("result", o("code", code, "message", message), "data", data);
    }
}
