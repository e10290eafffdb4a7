/*
 * The single EXCEPTION constant lists API paths, each paired with a short name, whose errors
 * ApiCallback keeps silent; containsUrl reports whether a URL is listed.
 */
package app.network.data

enum class ExceptionUrl(val endpoints: List<Pair<String, String>>) {
    EXCEPTION(
        listOf(
            "api/auth/logout" to "logout",
            "api/v3/user/updatePushToken" to "updatePushToken",
            "api/v3/health/serverStatus" to "serverStatus",
            "api/v3/appLog/insertLog" to "insertLog",
            "api/v3/appLog/insertLogList" to "insertLogList",
            "api/v3/rolls/commuteList" to "commuteList",
            "api/v3/user/getProfile" to "getProfile",
            "api/v3/banner" to "banner",
            "api/v3/banner/reads" to "reads",
            "api/v3/banner/list" to "list"
        )
    );

    companion object {
        /**
         * Compares only the path half of each pair by exact string equality, so "/api/auth/logout"
         * or a path with a query would not match.
         */
        fun containsUrl(url: String): Boolean{
            for (endpoint in EXCEPTION.endpoints) {
                if (endpoint.first == url) {
                    return true
                }
            }
            return false
        }
    }
}
