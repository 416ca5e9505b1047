/*
 * Drains the manager's pending task queue and diffs each task's marker list against the registry's
 * markers by id. Keys from the comparisons of the two id sets drive three lists: new changes built
 * with factory argument 0.0f, registry entries to remove, and rebuilt changes with argument 1.0f
 * where props differ. Each batch goes to an applier and finishes before the next task is polled.
 * When the queue empties, the running flag is cleared and then rechecked.
 */
package com.galtevia.map.marker

import kotlinx.coroutines.withContext
import unnamed.MapMarkerType
import unnamed.a40
import unnamed.kd2
import unnamed.xy3

class MapMarkerProcessor(private val g: MarkerManager) {
    public suspend fun run() {
        val g = g
        while (!g.pendingTasks.isEmpty()) {
            // poll can return null if another consumer emptied the queue after the isEmpty check,
            // so continue just re-tests the loop.
            val mapMarkerTask = g.pendingTasks.poll() ?: continue

            val currentMarkers: Collection<MapMarkerProps> = mapMarkerTask.markers
            // Duplicate ids keep the last props: inputs A(id 1), B(id 2), A2(id 1) give {1 to A2,
            // 2 to B}.
            val hashMap = LinkedHashMap<String, MapMarkerProps>()

            currentMarkers.forEach {
                hashMap[it.id] = it
            }

            val markers = g.markerRegistry.markersById

            val addedMarkers: MutableSet<String> = hashMap.keys
            val addedMarkerKeys = xy3.i0(addedMarkers, markers.keys)
            val removedMarkers = xy3.i0(markers.keys, addedMarkers)
            val updatedMarkers = a40.n0(addedMarkers, markers.keys)
            val markerChanges: Collection<MapMarkerChange> =
                    addedMarkerKeys.mapNotNull { key ->
                        hashMap[key]?.let {
                            // A null factory result drops the marker from the batch through
                            // mapNotNull.
                            val markerChange = g.markerFactory.create(it, 0.0f)
                            if (markerChange != null) {
                                val ll = markerChange.a
                                val list = markerChange.b
                                // A cluster is not unique if another cluster with a different id shares its position
                                var isUnique = true
                                // Only clusters are checked, and only against markers already in
                                // the registry, not against others in this task.
                                if (it.mapMarker.type == MapMarkerType.CLUSTER) {
                                    val cluster = markers.values
                                    val clusterIter: Iterator<MarkerInfo> = cluster.iterator()

                                    while (clusterIter.hasNext()) {
                                        val markerInfo = clusterIter.next()
                                        if (markerInfo.props.id != it.mapMarker.id &&
                                                        markerInfo.props.mapMarker.position == it.mapMarker.position &&
                                                        markerInfo.props.mapMarker.type == MapMarkerType.CLUSTER
                                        ) {
                                            isUnique = false
                                            break
                                        }
                                    }
                                }

                                // Non-cluster markers always pass true here.
                                MapMarkerChange(it, ll, list, isUnique)
                            } else null
                        }
                    }

            val removedMarkerList =
                    removedMarkers.mapNotNull { key ->
                        val remove = markers[key]
                        // Ids with no registry entry are skipped.
                        remove ?: null
                    }

            val list: Collection<MapMarkerChange> =
                    updatedMarkers.mapNotNull { key ->
                        hashMap[key]?.let { markerProps ->
                            markers[key]?.let { currentMarker ->
                                if (markerProps != currentMarker.props) {
                                    g.markerFactory.create(markerProps, 1.0f)?.let { result ->
                                        MapMarkerChange(markerProps, result.a, result.b, false)
                                    }
                                } else null
                            }
                        }
                    }

            val changes = MapMarkerChanges(markerChanges, list, removedMarkerList)

            // Suspends until the applier block completes, so batches are applied strictly one
            // after another.
            withContext(kd2.a, MapMarkerChangesApplier(g, changes, null))
        }

        g.isRunning.set(false)
        // A task queued before the flag was cleared is diffed here, unless another worker took it.
        if (!g.pendingTasks.isEmpty() && !g.isRunning.getAndSet(true)) {
            // getAndSet(true) lets only one caller restart the drain.
            run()
        }
    }
}
