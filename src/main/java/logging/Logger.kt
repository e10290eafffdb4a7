/*
 * Funnels several call styles into one logger. Every untagged helper prints at debug level except
 * error, and the properties overload appends the JSONObject's text after the message, separated by
 * a space. tag wraps a name in Tagged, which passes it through PrettyLogger.t on every call;
 * printText and printJson only forward to debug and json.
 */
package logging

import com.orhanobut.logger.Logger as PrettyLogger
import org.json.JSONObject

/**
 * The app's logger. It writes through com.orhanobut.logger, whose output MainApplication's
 * DenyingCallback adapter silences.
 */
object Logger {
    fun log(message: String) = PrettyLogger.d(message)

    fun log(message: String, properties: JSONObject) = PrettyLogger.d("$message $properties")

    fun debug(message: String) = PrettyLogger.d(message)

    fun d(message: String) = PrettyLogger.d(message)

    fun logDebug(message: String) = PrettyLogger.d(message)

    fun error(message: String) = PrettyLogger.e(message)

    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(message: String) = PrettyLogger.t(tag).d(message)

        fun printText(message: String) = debug(message)

        fun error(message: String) = PrettyLogger.t(tag).e(message)

        fun json(json: String) = PrettyLogger.t(tag).json(json)

        fun printJson(json: String) = json(json)
    }
}
