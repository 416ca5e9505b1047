package databinding

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of the search screen (layout fragment_search), as FragmentSearch looks them up.
 */
class FragmentSearchBinding(
    val root: RelativeLayout,
    val buttonMapHybrid: ImageButton,
    val buttonMapNormal: ImageButton,
    val buttonSearchMapLocation: ImageButton,
    val edittextSearch: EditText,
    val fragmentSearchMap: FrameLayout,
    val imagebuttonSearchClear: ImageButton,
    val imageviewSearchBack: ImageView,
    val imageviewSearchFilter: ImageView,
    val layoutButtonSearchFilter: ConstraintLayout,
    val layoutSearchBar: LinearLayout,
    val layoutSearchCalloutCarousel: LinearLayout,
    val layoutSearchListBackground: FrameLayout,
    val layoutSearchMapButtons: RelativeLayout,
    val recyclerviewSearchCalloutCarousel: RecyclerView,
    val recyclerviewSearchList: RecyclerView,
    val textviewBadge: TextView,
    val textviewSearchMapInitializing: TextView
)
