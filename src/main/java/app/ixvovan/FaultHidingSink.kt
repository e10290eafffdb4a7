package app.ixvovan

import hk.e_2
import hk.j_2
import hk.z_2
import java.io.IOException

/**
 * Forwards to [delegate] until the first IOException, reports it to [onException]
 * and from then on silently discards all further writes.
 */
open class FaultHidingSink(
    delegate: z_2,
    private val onException: (IOException) -> Unit
) : j_2(delegate) {

    /**
     * Set by the first IOException from write, flush or close and never reset, so one failure
     * silences every later call.
     */
    private var hasFailed = false

    override fun J(source: e_2, byteCount: Long) {
        if (hasFailed) {
            // The bytes still leave the source, so the caller sees the write as consumed and does
            // not retry or block.
            source.skip(byteCount)
            return
        }
        try {
            super.J(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun close() {
        // A failed sink is not closed again, so onException fires once for the first failure.
        if (hasFailed) return
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasFailed) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }
}
