/*
 * Rx consumer for a WindMapFragment whose id picks one of three reactions. Id 0 sends an event to
 * the fragment's event tracker when the chosen overlay model changes. Id 1 redraws the forecast
 * overlay from a four-value tuple. Any other id updates the loading spinner and error view from a
 * LoadResult. Each branch reads the fragment's fields at call time, so the fragment must be
 * initialised before events arrive; an unset mapState or progressIndicator raises an
 * uninitialised-property error.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.galtevia.common.tuples.Tuple4;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.map.data.MapMovingState;

import java.util.LinkedHashMap;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class MapStateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte id;
    public final WindMapFragment fragment;

    public MapStateConsumer(WindMapFragment fragment, byte id) {
        super();
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        byte id = this.id;
        OverlayModel none = OverlayModel.NONE;
        WindMapFragment fragment = this.fragment;
        switch (id) {
            case 0 : {
                OverlayModel layer = (OverlayModel) object;
                // Calling getClass() on a null value throws NullPointerException, so this rejects
                // a null emission before it is used.
                layer.getClass();
                MapEventListener updateScheduler = fragment.updateScheduler;
                // Nothing is tracked before updateScheduler is set or when the model is NONE. With
                // prefix p and key k, the event name is p_model_k.
                if ((updateScheduler != null) && (layer != none)) {
                    fragment.getEventTracker().track(updateScheduler.getEventPrefix() + "_model_" + layer.getKey());
                }
                return;
            }
            case 1 : {
                Tuple4 tuple4 = (Tuple4) object;
                tuple4.getClass();
                MapOverlayViewModel mapOverlayViewModel = fragment.mapState;
                if (mapOverlayViewModel == null) {
                    ArgumentChecks.throwUninitialized("mapState");
                    // throw null still ends the branch with a NullPointerException if the helper
                    // returns instead of throwing.
                    throw null;
                }
                NorteVioModelData norteVioModelData = (NorteVioModelData) mapOverlayViewModel.modelData.value;
                if (norteVioModelData != null) {
                    CameraPosition cameraPosition = ((MapMovingState) tuple4.getSecondValue()).getActualCameraPosition();
                    if (cameraPosition != null) {
                        // Redraws only when model data and a camera position both exist, the
                        // tuple's first value is true and its third value, the overlay parameter,
                        // reports itself active.
                        if ((Boolean) tuple4.getFirst() && (((OverlayParameterType) tuple4.getThirdValue()).isActive())) {
                            MapOverlayViewModel mapOverlayViewModel2 = fragment.mapState;
                            if (mapOverlayViewModel2 == null) {
                                ArgumentChecks.throwUninitialized("mapState");
                                throw null;
                            }
                            OverlayModel currentLayer = (OverlayModel) mapOverlayViewModel2.forecastLayer.value;
                            currentLayer.getClass();
                            // A NONE layer or a missing googleMap skips the redraw.
                            if (currentLayer != none) {
                                BitmapShareCallback bitmapShareCallback = fragment.googleMap;
                                if (bitmapShareCallback != null) {
                                    LinkedHashMap entries = LoadingTracker.ENTRIES;
                                    TaggedHolder3 taggedHolder = MultiFunctionHolder.getProjection(bitmapShareCallback, cameraPosition);
                                    MapOverlayViewModel mapOverlayViewModel3 = fragment.mapState;
                                    if (mapOverlayViewModel3 == null) {
                                        ArgumentChecks.throwUninitialized("mapState");
                                        throw null;
                                    }
                                    // selectedTime is stored as a boxed Number and read here as a
                                    // long.
                                    long selectedTime = ((Number) mapOverlayViewModel3.selectedTime.value).longValue();
                                    Object setting = tuple4.getThirdValue();
                                    setting.getClass();
                                    // The camera zoom is truncated to an int, so 12.7 becomes 12,
                                    // and a new OverlayCallback bound to the fragment is passed
                                    // along.
                                    fragment.updateOverlay(norteVioModelData, selectedTime, (OverlayParameterType) setting, (int) cameraPosition.zoom, taggedHolder, new OverlayCallback(fragment, (byte) 0));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default : {
                LoadResult result = (LoadResult) object;
                result.getClass();
                LoadState state = result.state;
                // The three states are tested with separate if statements, so any other state
                // changes nothing. 8 is View.GONE: waiting hides any earlier error before the
                // spinner is shown under KEY_PROGRESS_MAP_METADATA.
                if (state == LoadState.WAITING) {
                    View errorView = fragment.dataLoadingErrorView;
                    if (errorView != null) {
                        errorView.setVisibility(8);
                    }
                    ui.ProgressIndicator progressIndicator = fragment.progressIndicator;
                    if (progressIndicator == null) {
                        ArgumentChecks.throwUninitialized("progressIndicator");
                        throw null;
                    }
                    progressIndicator.show(300, "KEY_PROGRESS_MAP_METADATA");
                }

                // Success hides both the error view and the spinner, using the same key that was
                // used to show it.
                if (state == LoadState.SUCCESS) {
                    View errorView = fragment.dataLoadingErrorView;
                    if (errorView != null) {
                        errorView.setVisibility(8);
                    }
                    ui.ProgressIndicator progressIndicator = fragment.progressIndicator;
                    if (progressIndicator == null) {
                        ArgumentChecks.throwUninitialized("progressIndicator");
                        throw null;
                    }
                    progressIndicator.hide("KEY_PROGRESS_MAP_METADATA");
                }

                if (state == LoadState.ERROR) {
                    ui.ProgressIndicator progressIndicator = fragment.progressIndicator;
                    if (progressIndicator == null) {
                        ArgumentChecks.throwUninitialized("progressIndicator");
                        throw null;
                    }
                    progressIndicator.hide("KEY_PROGRESS_MAP_METADATA");
                    // The error view is filled with the error and a retry action before it is made
                    // visible; 0 is View.VISIBLE.
                    ChangedFlags.showError(fragment.dataLoadingErrorView, result.error, new RetryAction(fragment, (byte) 2));
                    View errorView = fragment.dataLoadingErrorView;
                    if (errorView != null) {
                        errorView.setVisibility(0);
                    }
                }
                return;
            }
        }
    }
}
