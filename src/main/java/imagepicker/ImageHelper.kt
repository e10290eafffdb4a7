package imagepicker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.os.Environment
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Creates the files a pick writes to and scales a picked image down to the limits of an
 * ImageState.
 */
object ImageHelper {

    class Preparation(val useOriginal: Boolean)

    // Records an error when the picked file cannot be read; an unreadable or limit-free pick is
    // passed on as it is.
    fun prepare(outMap: HashMap<String, Any>, state: ImageState): Preparation {
        val file = state.originalFile
        if (file == null || !file.exists() || file.length() == 0L) {
            outMap["error"] = "Could not read photo"
            return Preparation(true)
        }
        val noLimits = state.maxWidth == 0 && state.maxHeight == 0 && state.quality == 100 && state.rotation == 0
        return Preparation(noLimits)
    }

    // Makes the finished file known to the media store.
    fun returnPath(activity: Activity, path: String) {
        MediaScannerConnection.scanFile(activity, arrayOf(path), arrayOf("image/jpeg"), null)
    }

    fun resize(activity: Activity, state: ImageState, width: Int, height: Int, requestCode: Int): ImageState {
        val original = state.originalFile ?: return state.copy(resizedFile = null)
        if (width <= 0 || height <= 0) return state.copy(resizedFile = null)

        val widthRatio = if (state.maxWidth > 0) state.maxWidth.toFloat() / width else 1f
        val heightRatio = if (state.maxHeight > 0) state.maxHeight.toFloat() / height else 1f
        val ratio = minOf(1f, widthRatio, heightRatio)

        // Decode at the largest power-of-two step that still covers the target size.
        var sampleSize = 1
        while (width / (sampleSize * 2) >= width * ratio && height / (sampleSize * 2) >= height * ratio) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(original.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return state.copy(resizedFile = null)

        val targetWidth = maxOf(1, (width * ratio).toInt())
        val targetHeight = maxOf(1, (height * ratio).toInt())
        val matrix = Matrix().apply {
            postScale(targetWidth.toFloat() / decoded.width, targetHeight.toFloat() / decoded.height)
            if (state.rotation != 0) postRotate(state.rotation.toFloat())
        }
        val scaled = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        return try {
            val resized = createImageFile(activity, state.saveToCameraRoll)
            FileOutputStream(resized).use { scaled.compress(Bitmap.CompressFormat.JPEG, state.quality, it) }
            state.copy(resizedFile = resized)
        } catch (e: Exception) {
            Logger.error("image resize failed ($requestCode): ${e.message}")
            state.copy(resizedFile = null)
        } finally {
            if (scaled !== decoded) scaled.recycle()
            decoded.recycle()
        }
    }

    fun reportFailure(requestCode: Int, state: ImageState) {
        Logger.error("image resize failed ($requestCode): ${state.originalFile?.absolutePath}")
    }

    // A new empty JPEG file: in the shared pictures folder for the camera roll, else in the app's
    // own pictures folder.
    fun createImageFile(activity: Activity, forCameraRoll: Boolean): File {
        val dir = if (forCameraRoll) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(activity.filesDir, "Pictures")
        }
        dir.mkdirs()
        val name = "image-" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + ".jpg"
        val file = File(dir, name)
        file.createNewFile()
        return file
    }
}
