package viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.forecast.ForecastViewModel

/** The activity's forecast state of one spot and model (shared by the list and its wind preview). */
fun FragmentActivity.obtainForecastViewModel(
    factory: ViewModelProvider.Factory,
    spot: Spot,
    model: ForecastModel,
): ForecastViewModel = ViewModelProvider(this, factory)["forecast_" + spot.spotId + "_" + model.name, ForecastViewModel::class.java]
