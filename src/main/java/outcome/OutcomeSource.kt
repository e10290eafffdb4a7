/*
 * Holds the direct and indirect outcome bodies and turns them into a JSON object. The with methods
 * set one body in place and return the same object for chaining.
 */
package outcome

import org.json.JSONException
import org.json.JSONObject

class OutcomeSource(var directBody: OutcomeBody?, var indirectBody: OutcomeBody?) {

    fun withDirectBody(directBody: OutcomeBody?): OutcomeSource {
        this.directBody = directBody
        return this
    }

    fun withIndirectBody(indirectBody: OutcomeBody?): OutcomeSource {
        this.indirectBody = indirectBody
        return this
    }

    /**
     * A null body's key is left out, so with both bodies null the result is an empty object.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        if (directBody != null) {
            json.put("direct", directBody!!.toJson())
        }
        if (indirectBody != null) {
            json.put("indirect", indirectBody!!.toJson())
        }
        return json
    }

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }

}
