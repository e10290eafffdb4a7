/*
 * Orders staff names: compare upper-cases both names, drops whitespace, then scans them until the
 * first differing character. The pair predicates sort that mismatch by character class: Hangul
 * first, then Latin letters, then digits, with symbols after each of these. Any other mismatch
 * falls back to code-unit order, and a name that is a prefix of the other sorts first. Only the
 * sign of the result matters.
 */
package app.stafflist

object NameComparator {
    private fun isLatinDigitPair(a: Char, b: Char): Boolean {
        return (isLatinLetter(a) && isDigit(b)) || (isDigit(a) && isLatinLetter(b))
    }

    private fun isLatinSymbolPair(a: Char, b: Char): Boolean {
        return (isLatinLetter(a) && isSymbol(b)) || (isSymbol(a) && isLatinLetter(b))
    }

    private fun isHangulLatinPair(a: Char, b: Char): Boolean {
        return (isHangul(a) && isLatinLetter(b)) || (isLatinLetter(a) && isHangul(b))
    }

    private fun isHangulDigitPair(a: Char, b: Char): Boolean {
        return (isHangul(a) && isDigit(b)) || (isDigit(a) && isHangul(b))
    }

    private fun isHangulSymbolPair(a: Char, b: Char): Boolean {
        return (isHangul(a) && isSymbol(b)) || (isSymbol(a) && isHangul(b))
    }

    private fun isDigitSymbolPair(a: Char, b: Char): Boolean {
        return (isDigit(a) && isSymbol(b)) || (isSymbol(a) && isDigit(b))
    }

    private fun isLatinLetter(ch: Char): Boolean {
        // Only upper case is tested, which is enough because compare upper-cases its input first.
        return ch in 'A'..'Z'
    }

    private fun isHangul(ch: Char): Boolean {
        // 한글 호환 자모(ㄱ~ㅣ)와 완성형 음절(가~힣)
        return ((ch.toInt() in 0x3131..0x3163) || (ch.toInt() in 0xAC00..0xD7A3))
    }

    private fun isDigit(ch: Char): Boolean {
        return ch in '0'..'9'
    }

    private fun isSymbol(ch: Char): Boolean {
        // These are the ASCII punctuation ranges around the digits and letters; other characters
        // belong to no class.
        return (ch in '!'..'/') || (ch in ':'..'@') || (ch in '['..'`') || (ch in '{'..'~')
    }

    fun compare(left: String, right: String): Int {
        val s1 = left.uppercase()
            .filterNot { it.isWhitespace() }
        val s2 = right.uppercase()
            .filterNot { it.isWhitespace() }

        val (n1, n2) = Pair(s1.length, s2.length)
        // Only the common prefix is scanned, and length decides after it.
        val bnd = n1.coerceAtMost(n2)

        for (i in 0 until bnd) {
            val (ch1, ch2) = Pair(s1[i], s2[i])
            if (ch1 != ch2) {
                when {
                    // 한글, 영문, 숫자 순으로 우선
                    isHangulLatinPair(ch1, ch2) -> {
                        // Hangul code points lie above Latin ones, so negating the difference puts
                        // Hangul first: "가" against "A" gives a negative result.
                        return -(ch1 - ch2)
                    }

                    isHangulDigitPair(ch1, ch2) -> {
                        return -(ch1 - ch2)
                    }

                    isLatinDigitPair(ch1, ch2) -> {
                        // '1' against 'A' gives -(49 - 65) = 16, so the digit sorts after the
                        // letter.
                        return -(ch1 - ch2)
                    }

                    // 한글과 특수기호는 한글이 우선
                    isHangulSymbolPair(ch1, ch2) -> {
                        return -(ch1 - ch2)
                    }

                    // 그 외의 특수기호는 다른쪽이 우선
                    isLatinSymbolPair(ch1, ch2) -> {
                        // ch1, ch2 중 하나는 특수기호임 (한글 안됨)
                        return if (isLatinLetter(ch1) || isDigit(ch1)) -1 else 1
                    }

                    // Whichever side is not the symbol wins, with a fixed -1 or 1.
                    isDigitSymbolPair(ch1, ch2) -> {
                        return if (isLatinLetter(ch1) || isDigit(ch1)) -1 else 1
                    }

                    else -> {
                        return (ch1 - ch2)
                    }
                }
            }
        }

        // When the prefixes match, the shorter name sorts first, and "a b" against "AB" gives 0.
        return (n1 - n2)
    }
}
