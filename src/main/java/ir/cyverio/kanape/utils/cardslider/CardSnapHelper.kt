package ir.cyverio.kanape.utils.cardslider

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Settles a CardSliderLayoutManager row with the nearest card at its centre.
 */
class CardSnapHelper : LinearSnapHelper()
