/*
 * Sorts rows by sort letter and places the "#" group after all others.
 */
package pinyin

import com.belnolio.lanxiong.model.SortModel

/** Orders rows by their sort letter, A to Z, with the "#" group last. */
class PinyinComparator : Comparator<SortModel> {
    override fun compare(o1: SortModel, o2: SortModel): Int = when {
        // These cases are needed because "#" compares below letters as a string and would
        // otherwise sort first.
        o1.sortLetters == "#" && o2.sortLetters != "#" -> 1
        o1.sortLetters != "#" && o2.sortLetters == "#" -> -1
        else -> o1.sortLetters.compareTo(o2.sortLetters)
    }
}
