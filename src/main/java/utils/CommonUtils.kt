package utils

/** Answer helpers for the exam-room pages. */
class CommonUtils {

    /** Option bits as letters: 16 A, 32 B, 64 C, 128 D; a sum such as 48 gives "AB". */
    fun convertToLetters(flags: Int): String {
        val letters = StringBuilder()
        if (flags and 16 != 0) letters.append('A')
        if (flags and 32 != 0) letters.append('B')
        if (flags and 64 != 0) letters.append('C')
        if (flags and 128 != 0) letters.append('D')
        return letters.toString()
    }
}
