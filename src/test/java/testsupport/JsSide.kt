/*
 * Gives fixtures two helpers. One sends a request to the stub server as the signed-in user, with
 * the token the app saved. The other lists every dialog shown, with its texts, for failure
 * messages.
 */
package testsupport

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/** Sends JSON to the stub server with the signed-in user's token (test fixtures only). */
fun AppTest.sendAsUser(method: String, path: String, body: org.json.JSONObject? = null): org.json.JSONObject {
    // A missing token is sent as an empty header value rather than failing.
    val token = app.getSharedPreferences("v3-tellavex-owner", Context.MODE_PRIVATE).getString("token", "")!!
    val request = okhttp3.Request.Builder().url(AppTest.server.baseUrl() + "/" + path).header("access-token", token)
        .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
    OkHttpClient().newCall(request.build()).execute().use { return org.json.JSONObject(it.body!!.string()) }
}

/** The dialogs shown so far and their texts, newest last (for failure messages). */
fun AppTest.shownDialogs(): String = org.robolectric.shadows.ShadowDialog.getShownDialogs().joinToString("\n") { d ->
    val texts = ArrayList<String>()
    fun walk(v: android.view.View?) {
        // Unlike texts, this includes hidden views; a dialog with no window adds nothing.
        if (v is android.widget.TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(d.window?.decorView)
    "${d.javaClass.simpleName} showing=${d.isShowing}: $texts"
}
