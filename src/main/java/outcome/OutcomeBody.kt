/*
 * Contract for objects that render themselves as a JSONObject and may throw JSONException.
 */
package outcome

import org.json.JSONException
import org.json.JSONObject

interface OutcomeBody {
    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
