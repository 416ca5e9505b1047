package searchpanel

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bottompanel.BottomPanelHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.functions.BiFunction
import searchfilter.FilterCriterion

/** The filter sheet closes when its screen stops (kind 0). */
class PanelLifecycleObserver(private val holder: BottomPanelHolder, private val kind: Int) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        holder.close()
    }
}

/**
 * Touches on the filter sheet: its scroll view (0) keeps the sheet from dragging while it
 * scrolls; the sheet itself (1) takes its touches so they do not reach the map below.
 */
class SheetTouchListener(private val behavior: BottomSheetBehavior<View>, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 0) {
            behavior.isDraggable = event.actionMasked == MotionEvent.ACTION_UP || !v.canScrollVertically(-1)
            return false
        }
        return true
    }
}

/** The number of filters chosen: criteria and categories together. */
object SearchStateCombiner {
    @JvmField
    val INSTANCE = BiFunction<Set<FilterCriterion>, Set<String>, Int> { filters, categories -> filters.size + categories.size }
}
