package com.galtevia.map.marker

import android.graphics.Point
import android.graphics.Rect
import android.os.RemoteException
import base.CameraState
import com.google.android.gms.common.internal.e0_2
import com.google.android.gms.maps.model.LatLngBounds
import com.galtevia.data.MapMarkerType
import app.dispatch4.MultiActionHandler
import app.dispatch4.WorkSupport
import galtevia.dispatch.TaggedHandler
import app.coroutines.x_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.support2.AppHelper
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * <p>This class performs the actual diffing operation between old and new markers.</p>
 */
class MapMarkerDiffer(
    val markerFactory: TaggedHandler,
    val referenceView: InputFocusHelper
) {

    /**
     * <p>The map the markers are shown on.</p>
     * <p>It has to be set before the visible markers are requested.</p>
     */
    var googleMap: MultiActionHandler? = null

    /** Store of the active markers, keyed by marker id */
    val markerStore = MigrationContainer(LinkedHashMap())

    /** Holder of the last computed clipping rects of visible markers */
    val workSupport = WorkSupport<Collection<Rect>>(emptyList())

    /** Queue of scheduled MapMarkerTasks */
    val pendingTasks = ConcurrentLinkedQueue<AsyncMapMarkerDiffer.MapMarkerTask>()

    /** Flag that indicates whether a task is currently running */
    val running = AtomicBoolean()

    var enabled = true

    /**
     * <p>Computes the clipping rectangles of all on-screen markers in screen coordinates.</p>
     * <p>A marker is defined as <i>on-screen</i> if its position lies inside the bounds spanned
     * by the reference view.</p>
     */
    val visibleMarkers: Collection<Rect>
        get() {
            // googleMap must be set before this is read, or an IllegalStateException is thrown.
            val map = googleMap ?: throw IllegalStateException("googleMap is not set")
            // A copy of the current entries, so writes to the store during this pass don't change
            // what is filtered.
            val map2ScreenCoordinates = markerStore.migrationsByStartVersion.values.toList()
            // reads the shared cache; the value is not used
            AppHelper.cache

            //Get the map projection for visibility check
            val projection = CameraState.projectionOf(map, null)
            // referenceView must hold a view here, or a NullPointerException is thrown.
            val refView = referenceView.view!!
            //Draw rect as cartesian map coordinates
            val bottomLeft = projection.fromScreenLocation(Point(refView.left, refView.bottom))
            val topRight = projection.fromScreenLocation(Point(refView.right, refView.top))
            //Bounds that cannot be built leave the list empty
            val refViewRect = try {
                // LatLngBounds throws when the southwest latitude lies north of the northeast one.
                // The pass then yields an empty list.
                LatLngBounds(bottomLeft, topRight)
            } catch (iae: IllegalArgumentException) {
                null
            }
            val newValue = if (refViewRect == null) {
                emptyList()
            } else {
                map2ScreenCoordinates
                    //filter out items without an associate clipping rect
                    .filter{it.clippingRect?.isEmpty?.not() ?:false}
                    //Only markers whose position lies inside the bounds of the
                    // reference view are kept
                    .filter{markerInfo ->
                        //position of the marker
                        val mapFocus = try {
                            markerInfo.marker.a.zzj()
                        } catch (e: RemoteException) {
                            throw x_2(e, 6)
                        }
                        e0_2.j(mapFocus, "point must not be null.")
                        val southwest = refViewRect.southwest
                        val northeast = refViewRect.northeast
                        // Both latitude ends are inclusive.
                        southwest.latitude <= mapFocus.latitude &&
                            mapFocus.latitude <= northeast.latitude &&
                            if (southwest.longitude <= northeast.longitude) {
                                // When southwest longitude exceeds northeast, the bounds wrap.
                                // Example: 170 and -170 contain both 175 and -175.
                                southwest.longitude <= mapFocus.longitude &&
                                    mapFocus.longitude <= northeast.longitude
                            } else {
                                //bounds crossing the antimeridian
                                southwest.longitude <= mapFocus.longitude ||
                                    mapFocus.longitude <= northeast.longitude
                            }
                    }
                    //offset the markers' clippingRect to form screen coordinates
                    .mapNotNull { markerInfo ->
                        markerInfo.clippingRect
                            ?.let { absRect ->
                                //Get map marker center and convert positional coordinates to
                                // pixel coordinates
                                val position = try {
                                    markerInfo.marker.a.zzj()
                                } catch (e: RemoteException) {
                                    throw x_2(e, 6)
                                }
                                val cntrScreen = projection.toScreenLocation(position)
                                //Offset rect to match position of marker
                                Rect(absRect).apply {
                                    // absRect is relative to the marker's screen point. Example:
                                    // (-10,-20,10,0) at (100,200) becomes (90,180,110,200).
                                    offset(cntrScreen.x, cntrScreen.y)
                                }
                            }
                    }
            }
            // The list is stored in workSupport and then read back from it.
            workSupport.setValue(newValue)
            return workSupport.current
        }

    /**
     * <p>This method is responsible for taking an asynchronous list of MapMarker and passing it down
     * to the real differ implementation. It uses a send-latest approach. Intermediate MapMarker events
     * are ignored. Subsequent to a completed async marker diff, the differ will instantly start the
     * next operation.</p>
     *
     * @param tMapMarkers The current sequence of MapMarker publications
     */
    fun submitMarkers(tMapMarkers: Collection<MapMarkerProps>) {
        val newTask = AsyncMapMarkerDiffer.MapMarkerTask(tMapMarkers)
        // Send-latest: older queued tasks are dropped, so only the newest submission is diffed.
        pendingTasks.clear()
        pendingTasks.add(newTask)
        // getAndSet makes sure at most one worker is launched while a diff is in progress.
        if (!running.getAndSet(true)) {
            GlobalScope.launch(Dispatchers.Default) { diffPendingTasks() }
        }
    }

    /**
     * <p>This member function performs marker diffs as long as there are tasks available.</p>
     * <p>It operates asynchronously on a non-main thread</p>
     */
    private fun diffPendingTasks() {
        // Loops until the queue is empty, so submissions made during a diff are picked up by the
        // same worker.
        while (!pendingTasks.isEmpty()) {
            pendingTasks.poll()?.also{ task ->
                //==== listAn ====
                val anIndex = task.mapMarkers.map {
                    // If two props share a markerId, the later one wins.
                    Pair(it.markerId, it)
                }.toMap()
                //==== listBn ====
                val currentActive = markerStore.migrationsByStartVersion
                //==== Difference list of marker to add ListA - ListB ====
                val addedTags = anIndex.keys - currentActive.keys
                //==== Difference list of marker to remove ListB - ListA ====
                val removeTags = currentActive.keys - anIndex.keys
                //==== Intersect list of marker surely to update ListA --> ListB ====
                val pendingUpdate = anIndex.keys intersect currentActive.keys
                //==== Get all entries to add ====
                val pendingAdd = addedTags.mapNotNull { tag ->
                    anIndex[tag]?.run {
                        // New markers are built with 0f and updates with 1f. A null build result
                        // drops the entry.
                        markerFactory.buildMarker(this, 0f)?.let { buildResult ->
                            val (options, rect) = buildResult
                            val addMarker = mapMarker
                            //Prevent complete duplicates, check for existing markers
                            //of the same type that are cast at the same location
                            val isUnique = addMarker.mapMarkerType != MapMarkerType.CLUSTER ||
                                currentActive.values.none { regressInfo ->
                                    regressInfo.mapMarkerProps.markerId != addMarker.id &&
                                        regressInfo.mapMarkerProps.mapMarker.position == addMarker.position &&
                                            regressInfo.mapMarkerProps.mapMarker.mapMarkerType == MapMarkerType.CLUSTER
                                }
                            MapMarkerChange(this, options, rect, isUnique)
                        }
                    }
                }
                //==== Get all entries to remove ====
                val pendingRemove = removeTags.mapNotNull { tag ->
                    currentActive[tag]
                }
                //==== Get all entries to update ====
                val mUpdate = pendingUpdate.mapNotNull { tag ->
                    anIndex[tag]?.let { mProps ->
                        mProps.takeIf { te ->
                            currentActive[tag]?.let { te != it.mapMarkerProps } ?: false
                        }?.let { props ->
                            markerFactory.buildMarker(props, 1f)?.let { binding ->
                                MapMarkerChange(props, binding.first, binding.second, false)
                            }
                        }
                    }
                }
                val mapMarkerChanges = MapMarkerChanges(pendingAdd, mUpdate, pendingRemove)
                // Blocks this worker until the changes run on the main thread, so the next diff
                // sees the updated store.
                runBlocking(Dispatchers.Main) { MarkerChangesCoroutine(this@MapMarkerDiffer, mapMarkerChanges) }
            }
        }
        // Cleared only after the queue drains, which allows submitMarkers to launch a new worker.
        running.set(false)
        // A task queued before the flag was cleared is diffed here, unless another worker took it.
        if (!pendingTasks.isEmpty() && !running.getAndSet(true)) {
            diffPendingTasks()
        }
    }
}
