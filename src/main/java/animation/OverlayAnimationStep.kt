package animation

import com.galtevia.map.overlay.OverlayParameterView

/**
 * Work the overlay view hands to its worker thread, told apart by [kind]. 0: one animation step of
 * the view's renderer, then a redraw.
 */
class OverlayAnimationStep(private val view: OverlayParameterView, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> view.animationStep()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
