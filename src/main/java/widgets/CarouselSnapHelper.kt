package widgets

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the spot callout carousel so that one card comes to rest in the middle.
 */
class CarouselSnapHelper : LinearSnapHelper()
