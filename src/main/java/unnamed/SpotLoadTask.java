package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Loads the webcams or the reports of the presenter's spot, depending on the mode.
 */
public final class SpotLoadTask implements Function0 {

    public final WebcamsFragment presenter;

    public final byte mode;

    /**
     * Tasks to run in background.
     *
     * @param presenter Fragment holding the spot and its services
     * @param mode      Identifies the task: 0 loads webcams, any other value loads reports.
     */
    public SpotLoadTask(WebcamsFragment presenter, byte mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Mode 0 loads webcams. Every other value, not just 1, falls through to loading reports.
        switch (mode) {
            case (byte) 0:
                //Load webcams for the spot position
                Spot spot = this.presenter.spot;
                if (spot == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    // Reached only if throwUninitialized returns. It ends the branch so that spot
                    // is non-null below.
                    throw null;
                }
                Position position = spot.getPosition();

                if (position == null) {
                    // A spot without a position gets an empty result instead of a request, so the
                    // caller still receives one emission.
                    return Observable.just(
                            new ApiResult<>(
                                    new ApiTimeData(
                                            7,
                                            0L,
                                            0L),
                                    null, null));
                }
                WebcamsService webcamsService = this.presenter.getWebcamsService();
                if (webcamsService == null) {
                    ArgumentChecks.throwUninitialized("webcamsService");
                    throw null;
                }
                // Results are delivered on the main thread.
                return webcamsService.getWebcams(position).toObservable().observeOn(AndroidSchedulers.mainThread());

            default:
                //Load Reports
                Spot spot2 = this.presenter.spot;
                if (spot2 == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    throw null;
                }
                //load reports only if the spot has reports and a report layout is active
                if (spot2.getFeatures().getHasReport() && this.presenter.currentReportLayout != null) {
                    CurrentConditionsSource reportService = this.presenter.getCurrentConditionsService();
                    // The spot is read from the presenter again and checked once more before its
                    // id is used.
                    Spot currentSpot = this.presenter.spot;
                    if (currentSpot == null) {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                    // On error the request is resubscribed up to 100 times before the error
                    // reaches the caller.
                    return reportService.getCurrentConditions(currentSpot.getSpotId(), ReportSource.APP).retry(
                            100L).observeOn(AndroidSchedulers.mainThread());
                }
                // This is the same empty result as for a missing position. It is used when the
                // spot has no reports or no report layout is set.
                return Observable.just(
                        new ApiResult<>(
                                new ApiTimeData(
                                        7,
                                        0L,
                                        0L),
                                null, null)
                );
        }
    }
}
