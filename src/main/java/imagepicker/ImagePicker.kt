/*
 * Lets an AppCompatActivity take a photo or pick one from the gallery, and delivers a local image
 * File through a callback. Both result launchers are registered during construction, so the picker
 * has to be created while the activity can still register them. Each launcher reads the image's
 * bounds and keeps the original when ImageState allows it; otherwise it asks ImageHelper to
 * resize. An "error" key in a shared outMap decides between Failure and Success. The ImageState
 * value is replaced after each step rather than changed in place.
 */
package imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class ImagePicker(private val activity: AppCompatActivity) {

    /**
     * Set by takePicture before the camera starts, and overwritten with the resized file's URI
     * when resizing succeeds.
     */
    private lateinit var cameraCaptureUri: Uri
    /**
     * Used only as arguments to ImageHelper.resize and reportFailure, one code for each source.
     */
    private val cameraRequestCode = 13001
    private val galleryRequestCode = 13002
    private var state = ImageState(null, null, 1000, 1000, 100, 0, false)
    /**
     * Holds the callback from the most recent takePicture or pickFromGallery call; an earlier
     * caller whose result has not yet arrived is no longer notified.
     */
    private var callback: ((PickResult<File>) -> Unit)? = null
    /**
     * Runs only on RESULT_OK, so a cancelled capture invokes no callback. The camera has written
     * into state.originalFile, which takePicture set.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val outMap = HashMap<String, Any>()
                val prepare = ImageHelper.prepare(outMap, state)
                // With inJustDecodeBounds set, only the width and height are read into options,
                // not the pixels.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(state.originalFile?.absolutePath, options)
                val orgWidth = options.outWidth
                val orgHeight = options.outHeight
                var resultFile = ImageFileUtils.addFileInfo(outMap, cameraCaptureUri, state.originalFile!!.absolutePath)
                // isWithinLimits compares the measured size against the state's limits, together
                // with prepare.useOriginal, to choose between keeping the original and resizing.
                if (state.isWithinLimits(orgWidth, orgHeight, prepare.useOriginal)) {
                    outMap["width"] = orgWidth
                    outMap["height"] = orgHeight
                    ImageHelper.returnPath(activity, state.originalFile!!.absolutePath)
                } else {
                    state = ImageHelper.resize(activity, state, orgWidth, orgHeight, cameraRequestCode)
                    val resizedFile = state.resizedFile
                    if (resizedFile == null) {
                        ImageHelper.reportFailure(cameraRequestCode, state)
                        outMap["error"] = "Can't resize the image"
                    } else {
                        cameraCaptureUri = Uri.fromFile(resizedFile)
                        // options still has inJustDecodeBounds set, so this call only refreshes
                        // outWidth and outHeight with the resized dimensions.
                        BitmapFactory.decodeFile(resizedFile.absolutePath, options)
                        outMap["width"] = options.outWidth
                        outMap["height"] = options.outHeight
                        resultFile = ImageFileUtils.addFileInfo(outMap, cameraCaptureUri, resizedFile.absolutePath)
                        ImageHelper.returnPath(activity, resizedFile.absolutePath)
                    }
                }
                // Any "error" entry in outMap, wherever it was set, turns the outcome into a
                // Failure even though resultFile was built.
                if (outMap.containsKey("error")) {
                    callback?.invoke(PickResult.Failure(outMap["error"] as String))
                } else {
                    callback?.invoke(PickResult.Success(resultFile))
                }
            }
        }
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                var uri = result.data?.data
                if (uri == null) {
                    callback?.invoke(PickResult.Failure("Could not read photo"))
                    return@registerForActivityResult
                }

                val outMap = HashMap<String, Any>()
                var path = ImageFileUtils.getRealPath(activity, uri!!)
                // Unresolved or web paths are copied into a local file first
                if (path == null || (!TextUtils.isEmpty(path) && Patterns.WEB_URL.matcher(path).matches())) {
                    path = try {
                        val copy = ImageFileUtils.copyToFile(activity, uri)
                        uri = Uri.fromFile(copy)
                        copy.absolutePath
                    } catch (e: Exception) {
                        outMap["error"] = "Could not read photo"
                        outMap["uri"] = uri.toString()
                        // On failure the path stays as it was; a null here is reported as the
                        // recorded error below.
                        path
                    }
                }

                // path can be null here only when getRealPath found none and the copy threw, and
                // in that case the catch has already stored the error message.
                if (path == null) {
                    callback?.invoke(PickResult.Failure(outMap["error"] as String))
                    return@registerForActivityResult
                }
                // When the copy of a web path fails, path is still that original string and outMap
                // already holds an error, so the steps below run but the result is a Failure.
                state = state.withOriginalFile(File(path!!))
                val prepare = ImageHelper.prepare(outMap, state)
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(state.originalFile?.absolutePath, options)
                val orgWidth = options.outWidth
                val orgHeight = options.outHeight
                var resultFile = ImageFileUtils.addFileInfo(outMap, uri, state.originalFile!!.absolutePath)
                if (state.isWithinLimits(orgWidth, orgHeight, prepare.useOriginal)) {
                    outMap["width"] = orgWidth
                    outMap["height"] = orgHeight
                    ImageHelper.returnPath(activity, state.originalFile!!.absolutePath)
                } else {
                    state = ImageHelper.resize(activity, state, orgWidth, orgHeight, galleryRequestCode)
                    val resizedFile = state.resizedFile

                    if (resizedFile == null) {
                        ImageHelper.reportFailure(galleryRequestCode, state)
                        outMap["error"] = "Can't resize the image"
                    } else {
                        // A fresh URI for the resized file. Unlike the camera flow, uri keeps
                        // pointing at the source image.
                        val uri2 = Uri.fromFile(resizedFile)
                        BitmapFactory.decodeFile(resizedFile.absolutePath, options)
                        outMap["width"] = options.outWidth
                        outMap["height"] = options.outHeight
                        resultFile = ImageFileUtils.addFileInfo(outMap, uri2, resizedFile.absolutePath)
                        ImageHelper.returnPath(activity, resizedFile.absolutePath)
                    }
                }
                if (outMap.containsKey("error")) {
                    callback?.invoke(PickResult.Failure(outMap["error"] as String))
                } else {
                    callback?.invoke(PickResult.Success(resultFile))
                }
            }
        }


    fun takePicture(callback: (PickResult<File>) -> Unit) {
        this.callback = callback
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = ImageHelper.createImageFile(activity, false)
        state = state.withOriginalFile(file)
        // The non-null assertions throw if getUriForFile returns null. The URI is handed to the
        // camera as EXTRA_OUTPUT, so the full-size photo is written into the original file.
        cameraCaptureUri = ImageFileUtils.getUriForFile(activity, state.originalFile!!)!!
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri)
        cameraLauncher.launch(intent)
    }

    fun pickFromGallery(callback: (PickResult<File>) -> Unit) {
        this.callback = callback
        // ACTION_PICK on the external images collection lets the user choose a stored photo, and
        // the result arrives in galleryLauncher.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryLauncher.launch(intent)
    }
}
