package com.galtevia.favorites

import com.galtevia.common.tuples.Tuple
import com.galtevia.common.tuples.Tuple3
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import unnamed.SyncState

/** The functions the favorites screen joins its load streams with. */
object FavoritesFunctions {
    /** spots, current conditions and the refresh trigger as one triple. */
    @JvmField
    val combineLoadStates = Function3<LoadState, LoadState, LoadState, Tuple3<LoadState, LoadState, LoadState>> { a, b, c ->
        Tuple3(a, b, c)
    }

    @JvmField
    val combineSpotAndConditionStates = BiFunction<LoadState, LoadState, Tuple<LoadState, LoadState>> { a, b -> Tuple(a, b) }

    /** Both spots and conditions done: the screen's data is loaded. */
    @JvmField
    val mapLoadState = Function<Tuple<LoadState, LoadState>, Boolean> {
        it.first == LoadState.COMPLETE && it.second == LoadState.COMPLETE
    }

    @JvmField
    val mapSyncState = Function<SyncState, SyncState> { it }
}
