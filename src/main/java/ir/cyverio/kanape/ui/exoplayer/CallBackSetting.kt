/*
 * Declares callbacks whose every method defaults to an empty body, so implementers override only
 * those they need.
 */
package ir.cyverio.kanape.ui.exoplayer

interface CallBackSetting {
    fun onQualityClick(position: Int, bandwidth: Int) {}
    fun onSoundClick(lang: String) {}
    fun onSubtitlesClick(position: Int, subtitle: String) {}
    fun onSeriesDismiss(epizodId: Int) {}
    fun onDismiss() {}
}
