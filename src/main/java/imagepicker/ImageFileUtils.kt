package imagepicker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Finds, copies and describes the files a pick returns.
 */
object ImageFileUtils {

    // Puts the uri, path, name, size and type of the file into map and returns the file.
    fun addFileInfo(map: HashMap<String, Any>, uri: Uri, path: String): File {
        val file = File(path)
        map["uri"] = uri.toString()
        map["path"] = path
        map["fileName"] = file.name
        map["fileSize"] = file.length()
        map["type"] = "image/jpeg"
        return file
    }

    // The file path behind a file or media-store uri; null when the uri names no local file.
    fun getRealPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    // Copies the content behind uri into a new file in the cache folder.
    fun copyToFile(context: Context, uri: Uri): File {
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Could not open $uri")
        val file = File.createTempFile("picked-", ".jpg", context.cacheDir)
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file
    }

    // A content uri another app (the camera) may write to; needs the app's FileProvider.
    fun getUriForFile(context: Context, file: File): Uri? {
        return try {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
