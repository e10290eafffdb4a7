/*
 * Wraps an Okio sink so that an I/O failure in write, flush or close becomes a callback instead of
 * a thrown exception. All three methods share one failed flag and return early once it is set, so
 * onException runs at most once.
 */
package app.ixvovan

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Forwards to [delegate] until the first IOException, reports it to [onException]
 * and from then on silently discards all further writes.
 */
open class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {

    private var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasFailed) {
            // Skipping still consumes byteCount bytes from source, as a real write would, so the
            // caller's buffer does not keep growing after a failure.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onException(e)
        }
    }

    override fun close() {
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
