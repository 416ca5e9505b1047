package com.galtevia.map.marker;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.MarkerEntry;

/**
 * The marker manager's diff worker (the coroutine MarkerManager.enqueueDiff launches): it takes the
 * queued marker lists one by one, builds the images of new and changed markers off the main thread,
 * and applies additions, updates and removals to the map and the marker store on the main thread,
 * one list after the other. The manager's running flag is cleared once the queue is seen empty.
 */
public final class MapMarkerDiffProcessor implements Function2 {
    public final MarkerManager manager;

    public MapMarkerDiffProcessor(MarkerManager manager, Object continuation) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        MarkerManager manager = this.manager;
        Object next;
        while ((next = manager.pendingTasks.poll()) != null) {
            AsyncMapMarkerDiffer.MapMarkerTask task = (AsyncMapMarkerDiffer.MapMarkerTask) next;
            // Duplicate ids collapse: the last props win.
            LinkedHashMap<String, MapMarkerProps> wanted = new LinkedHashMap<>();
            for (Object item : task.getMapMarkers()) {
                MapMarkerProps props = (MapMarkerProps) item;
                wanted.put(props.getMarkerId(), props);
            }
            Map current = new LinkedHashMap(manager.store.markers);
            LinkedHashMap<String, MarkerEntry> images = new LinkedHashMap<>();
            for (Map.Entry<String, MapMarkerProps> entry : wanted.entrySet()) {
                MarkerInfo known = (MarkerInfo) current.get(entry.getKey());
                if (known == null || !known.getMapMarkerProps().equals(entry.getValue())) {
                    MarkerEntry image = manager.delegate.createMarkerDescriptor(entry.getValue(), known == null ? 0.0f : 1.0f);
                    if (image != null) {
                        images.put(entry.getKey(), image);
                    }
                }
            }
            CountDownLatch applied = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    apply(manager, wanted, images);
                } finally {
                    applied.countDown();
                }
            });
            try {
                applied.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        manager.running.set(false);
        return Unit.INSTANCE;
    }

    private static void apply(MarkerManager manager, Map<String, MapMarkerProps> wanted, Map<String, MarkerEntry> images) {
        GoogleMap map = manager.googleMap;
        if (map == null || !manager.enabled) {
            return;
        }
        LinkedHashMap markers = manager.store.markers;
        Iterator iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!wanted.containsKey(entry.getKey())) {
                ((MarkerInfo) entry.getValue()).getMarker().remove();
                iterator.remove();
            }
        }
        for (Map.Entry<String, MarkerEntry> entry : images.entrySet()) {
            MarkerInfo known = (MarkerInfo) markers.get(entry.getKey());
            if (known != null) {
                known.getMarker().remove();
            }
            MapMarkerProps props = wanted.get(entry.getKey());
            Marker marker = map.addMarker(entry.getValue().spec.toOptions());
            if (marker != null) {
                marker.setTag(props.getMapMarker());
                List rects = entry.getValue().hitRects != null ? entry.getValue().hitRects : new ArrayList();
                markers.put(entry.getKey(), new MarkerInfo(marker, props, rects));
            }
        }
        manager.computeVisibleMarkers();
    }
}
