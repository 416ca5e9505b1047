/*
 * Builds the alert config view model from the three services the factory holds, whatever view
 * model class the provider asks for.
 */
package alertconfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galtevia.service.SpotService
import com.galtevia.service.UserService
import unnamed.AlertConfigApi

class AlertConfigViewModelFactory(
    private val alertConfigService: AlertConfigApi,
    private val sessionService: UserService,
    private val spotService: SpotService,
) : ViewModelProvider.Factory {
    /**
     * Every requested class is answered with an AlertConfigViewModel, so the cast holds only when
     * that class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AlertConfigViewModel(alertConfigService, sessionService, spotService) as T
}
