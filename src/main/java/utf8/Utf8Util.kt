/*
 * Low-level UTF-8 helpers. The main routine walks raw UTF-8 bytes one code point at a time,
 * decoding 1- to 4-byte sequences with validation. It counts how many UTF-16 chars precede a given
 * code point, and stops early on malformed, overlong, surrogate or rejected input. Smaller helpers
 * map between hex characters and nibble values and write a slice of a ByteString into an okio
 * Buffer.
 */
package utf8

import okio.Buffer
import okio.ByteString

internal object Utf8Util {
    /**
     * Indexed by a nibble value 0..15 to give its lowercase hex character.
     */
    val hexDigits = "0123456789abcdef".toCharArray()

    /**
     * Returns the UTF-16 char count of the first codePointCount code points. "aé😀"
     * (61 C3 A9 F0 9F 98 80) with count 2 gives 2, and with count 3 gives 4. A rejected code
     * point met before the target gives -1.
     */
    fun codePointIndexToCharIndex(utf8: ByteArray, codePointCount: Int): Int {
        var byteIndex = 0
        var charLength = 0
        var codePointIndex = 0
        while (byteIndex < utf8.size) {
            val b0 = utf8[byteIndex].toInt()
            // A non-negative signed byte is ASCII. The inner loop then consumes the rest of an
            // ASCII run without re-entering the when.
            if (b0 >= 0) {
                // The count is checked before rejection, so reaching the target just before a
                // control character still returns the length.
                if (codePointIndex++ == codePointCount) return charLength
                if (isRejectedCodePoint(b0)) return -1
                charLength++
                byteIndex++
                while (byteIndex < utf8.size && utf8[byteIndex] >= 0) {
                    val b = utf8[byteIndex++].toInt()
                    if (codePointIndex++ == codePointCount) return charLength
                    if (isRejectedCodePoint(b)) return -1
                    charLength++
                }
            } else when {
                (b0 shr 5) == -2 -> {
                    // On a truncated or invalid sequence, the scan ends: the length so far is
                    // returned if the target is exactly here, otherwise -1.
                    if (utf8.size <= byteIndex + 1) return if (codePointIndex == codePointCount) charLength else -1
                    val b1 = utf8[byteIndex + 1].toInt()
                    if ((b1 and 0xC0) != 0x80) return if (codePointIndex == codePointCount) charLength else -1
                    // The xor cancels the sign-extension and marker bits. For C3 A9, 0xFFFFF0C0
                    // xor 0xFFFFFFA9 gives 0xF69, and xor 0xF80 gives 0xE9 (é).
                    val codePoint = (b0 shl 6) xor b1 xor 0x0000_0F80
                    // Values below 0x80 are overlong two-byte encodings and end the scan like
                    // malformed input.
                    if (codePoint < 0x0000_0080) return if (codePointIndex == codePointCount) charLength else -1
                    if (codePointIndex++ == codePointCount) return charLength
                    if (isRejectedCodePoint(codePoint)) return -1
                    charLength += if (codePoint < 0x010000) 1 else 2
                    byteIndex += 2
                }

                (b0 shr 4) == -2 -> {
                    if (utf8.size <= byteIndex + 2) return if (codePointIndex == codePointCount) charLength else -1
                    val b1 = utf8[byteIndex + 1].toInt()
                    if ((b1 and 0xC0) != 0x80) return if (codePointIndex == codePointCount) charLength else -1
                    val b2 = utf8[byteIndex + 2].toInt()
                    if ((b2 and 0xC0) != 0x80) return if (codePointIndex == codePointCount) charLength else -1
                    // The constant clears the sign bits and the three marker prefixes, as 0xF80
                    // does in the two-byte case.
                    val codePoint = (b0 shl 12) xor (b1 shl 6) xor b2 xor 0xFFFE_1F80.toInt()
                    // Values below 0x800 are overlong for three bytes.
                    if (codePoint < 0x0000_0800) return if (codePointIndex == codePointCount) charLength else -1
                    // Reject UTF-16 surrogates.
                    if (codePoint in 0xD800..0xDFFF) return if (codePointIndex == codePointCount) charLength else -1
                    if (codePointIndex++ == codePointCount) return charLength
                    if (isRejectedCodePoint(codePoint)) return -1
                    charLength += if (codePoint < 0x010000) 1 else 2
                    byteIndex += 3
                }

                (b0 shr 3) == -2 -> {
                    if (utf8.size <= byteIndex + 3) return if (codePointIndex == codePointCount) charLength else -1
                    val b1 = utf8[byteIndex + 1].toInt()
                    if ((b1 and 0xC0) != 0x80) return if (codePointIndex == codePointCount) charLength else -1
                    val b2 = utf8[byteIndex + 2].toInt()
                    if ((b2 and 0xC0) != 0x80) return if (codePointIndex == codePointCount) charLength else -1
                    val b3 = utf8[byteIndex + 3].toInt()
                    if ((b3 and 0xC0) != 0x80) return if (codePointIndex == codePointCount) charLength else -1
                    val codePoint = (b0 shl 18) xor (b1 shl 12) xor (b2 shl 6) xor b3 xor 0x381F80
                    // Values above 0x10FFFF lie beyond the Unicode range.
                    if (codePoint > 0x10FFFF) return if (codePointIndex == codePointCount) charLength else -1
                    // Reject UTF-16 surrogates.
                    if (codePoint in 0xD800..0xDFFF) return if (codePointIndex == codePointCount) charLength else -1
                    // Values below 0x10000 are overlong for four bytes.
                    if (codePoint < 0x010000) return if (codePointIndex == codePointCount) charLength else -1
                    if (codePointIndex++ == codePointCount) return charLength
                    if (isRejectedCodePoint(codePoint)) return -1
                    charLength++
                    charLength++ // 4 bytes represent two chars.
                    byteIndex += 4
                }

                else -> return if (codePointIndex == codePointCount) charLength else -1
            }
        }
        // Reached when the bytes run out before the target, so an empty array gives 0. For "aé😀",
        // a count of 3 or more gives 4.
        return charLength
    }

    // Line feed and carriage return pass; other ISO control characters and U+FFFD are rejected.
    private fun isRejectedCodePoint(codePoint: Int): Boolean =
        (codePoint != '\n'.code && codePoint != '\r'.code &&
            (codePoint in 0 until 32 || codePoint in 127 until 160)) || codePoint == 0xFFFD

    /**
     * Accepts both cases, so 'f' and 'F' both give 15; any other character throws.
     */
    fun hexDigitValue(c: Char): Int {
        return when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }
    }

    /**
     * offset is counted within this ByteString, and byteCount bytes are copied from there into the
     * buffer.
     */
    fun ByteString.writeTo(buffer: Buffer, offset: Int, byteCount: Int) {
        buffer.write(toByteArray(), offset, byteCount)
    }

}
