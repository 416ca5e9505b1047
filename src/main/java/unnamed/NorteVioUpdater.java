/*
 * A single RxJava Consumer whose mode byte picks one of three handlers. Mode 0 takes a tuple whose
 * first element is a time, sets the map state's forecast time and emits up to three following
 * frame times to the refresh subject. Mode 1 forwards a Long to the selected-time subject. Any
 * other mode recomputes the map's bottom padding and sends it through a parcel transaction to the
 * map delegate.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.studioeleven.galtevia.R;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.data.NorteVioModelData;

import java.util.Arrays;
import java.util.Objects;

public final class NorteVioUpdater implements io.reactivex.rxjava3.functions.Consumer {

    public final WindMapFragment fragment;
    public final byte mode;

    public NorteVioUpdater(WindMapFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                    Tuple tup = (Tuple) obj;
                    Objects.requireNonNull(tup);
                    MapOverlayViewModel mapState = fragment.mapState;

                    if (mapState == null) {
                        // An uninitialized mapState throws instead of being treated as empty.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                        throw null;
                    }

                    NorteVioModelData forecastData = (NorteVioModelData) mapState.forecastData.value;
                    // Without forecast data the tuple is ignored and the forecast time is not
                    // updated.
                    if (forecastData == null) {
                        return;
                    }

                    Object start = tup.getFirst();
                    Objects.requireNonNull(start);
                    mapState.updateForecastTime(((Number) start).longValue());
                    long lowestNextFrame = ((Number) tup.getFirst()).longValue();
                    MapOverlayViewModel currentState = fragment.mapState;
                    if (currentState == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapState");
                        throw null;
                    }

                    long highestNextFrame = ((Number) currentState.latestTime.value).longValue();
                    FrameSubject frames = fragment.refreshSubject;
                    // When the start time is not past latestTime, following times are gathered one
                    // step at a time with getNextTime; otherwise getTimes(3, start) supplies them.
                    if (lowestNextFrame <= highestNextFrame) {
                        Object startTime = tup.getFirst();
                        Objects.requireNonNull(startTime);
                        long first = ((Number) startTime).longValue();
                        long[] arr = new long[3];
                        int cnt = 0;
                        int i = 0;
                        long prev = first;

                        // Stops when getNextTime returns its input: starting at 100 with steps
                        // 100→200, 200→300, 300→300 collects [200, 300].
                        while (i < 3) {
                            long next = forecastData.getNextTime(prev);
                            if (next == prev) {
                                break;
                            }

                            arr[cnt] = next;
                            ++i;
                            ++cnt;
                            prev = next;
                        }

                        // The array is trimmed only when fewer than three times were found, so the
                        // example above emits an array of length 2.
                        frames.emit(cnt != 3 ? Arrays.copyOf(arr, cnt) : arr);
                    } else {
                        Object startTime = tup.getFirst();
                        Objects.requireNonNull(startTime);
                        frames.emit(forecastData.getTimes(3, ((Number) startTime).longValue()));
                    }
                    break;
                }

            case 1: {
                    Long time = (Long) obj;
                    Objects.requireNonNull(time);
                    fragment.selectedTimeSubject.emit(time);
                    break;
                }

            default: {
                    Boolean infoPanelHidden = (Boolean) obj;
                    Objects.requireNonNull(infoPanelHidden);
                    int bottomPadding = 0;

                    View hourSelectionView = fragment.horizonControl;

                    // A visible hour-selection view adds its bottom margin; its layout params are
                    // cast to RelativeLayout.LayoutParams.
                    if (hourSelectionView != null && hourSelectionView.getVisibility() == View.VISIBLE) {
                        ViewGroup.LayoutParams lp = hourSelectionView.getLayoutParams();
                        Objects.requireNonNull(lp);
                        bottomPadding = ((RelativeLayout.LayoutParams) lp).bottomMargin;
                    }

                    // Example: a margin of 40 plus a dimension of 24.5 truncated to 24 gives 64.
                    bottomPadding += (int) (fragment.getResources().getDimension(R.dimen.forecast_map_padding_bottom));
                    MapHandle gMap = fragment.googleMap;
                    if (gMap != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            RemoteProxy mapDelegate = (MapDelegateProxy) gMap.delegate;
                            // Sends the map padding to the remote map delegate
                            Parcel parcel = mapDelegate.obtainParcel();
                            // Of the four ints written, only the last carries the computed
                            // padding; the first three are zero.
                            parcel.writeInt(0);
                            parcel.writeInt(0);
                            parcel.writeInt(0);
                            parcel.writeInt(bottomPadding);
                            mapDelegate.transact(parcel, 39);
                        } catch (RemoteException e) {
                            // A RemoteException from the transaction is reported and not rethrown.
                            ErrorLogger.report(e);
                        }
                    }
                    break;
                }
        }
    }
}
