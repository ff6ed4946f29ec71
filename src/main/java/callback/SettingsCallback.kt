/*
 * Each choice is a separate method without a default, so an implementer must answer all ten, even
 * the ones it ignores.
 */
package callback

/** Switches and font/theme choices of the quiz-reader settings sheet (TikuSettingDialong). */
interface SettingsCallback {
    fun onNextQuestion()

    fun onFontSize1()

    fun onFontSize2()

    fun onFontSize3()

    fun onFontSize4()

    fun onTheme1()

    fun onEject()

    fun onTheme2()

    fun onPlay()

    fun onTheme3()
}
