package imagepicker

import java.io.File

/**
 * The picked file, its resized copy, and the limits a result must fit: maxWidth and maxHeight in
 * pixels (0 = no limit), JPEG quality (100 = keep) and a rotation in degrees.
 */
data class ImageState(
    val originalFile: File?,
    val resizedFile: File?,
    val maxWidth: Int,
    val maxHeight: Int,
    val quality: Int,
    val rotation: Int,
    val saveToCameraRoll: Boolean
) {
    fun withOriginalFile(file: File?): ImageState = copy(originalFile = file, resizedFile = null)

    fun isWithinLimits(width: Int, height: Int, useOriginal: Boolean): Boolean {
        if (useOriginal) return true
        val widthFits = maxWidth == 0 || width <= maxWidth
        val heightFits = maxHeight == 0 || height <= maxHeight
        return widthFits && heightFits && quality == 100 && rotation == 0
    }
}
