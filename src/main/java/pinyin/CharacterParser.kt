/*
 * Romanizes Chinese text with one shared ICU transliterator, built lazily on first use.
 */
package pinyin

import android.icu.text.Transliterator

/** Spells Chinese text in plain Latin letters (pinyin without tones), e.g. "北京" gives "beijing". */
class CharacterParser private constructor() {

    private val transliterator: Transliterator by lazy {
        Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower")
    }

    /**
     * Han-Latin gives toned syllables separated by spaces, Latin-ASCII drops the marks, Lower
     * lowercases, and the spaces are then removed: "běi jīng", then "bei jing", then "beijing".
     */
    fun getSelling(chs: String): String = transliterator.transliterate(chs).replace(" ", "")

    companion object {
        private val sInstance by lazy { CharacterParser() }

        @JvmStatic
        fun getInstance(): CharacterParser = sInstance
    }
}
