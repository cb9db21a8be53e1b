package ir.cyverio.kanape.ui.download

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray

/**
 * One downloadable video track, with the group and group array it was found in.
 */
data class TrackKey(
    val trackGroupArray: TrackGroupArray,
    val trackGroup: TrackGroup,
    val trackFormat: Format
)
