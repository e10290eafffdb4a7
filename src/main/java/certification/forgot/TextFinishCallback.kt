package certification.forgot

/**
 * Told by CertNumTextWatcher when the last code box receives its digit.
 */
interface TextFinishCallback {
    fun onTextFinished()
}
