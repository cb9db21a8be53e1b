/*
 * Sends a subtitle-config update through the view model, and UpdateApiObserver handles the reply.
 */
package ir.cyverio.kanape.ui.exoplayer

suspend fun PlayerActivity.updateApiSubtitles(defaultConfig: String) {
    val updateSubtitles = viewModel.updateSubtitleConfig(defaultConfig)
    updateSubtitles.observe(this, UpdateApiObserver(this))
}
