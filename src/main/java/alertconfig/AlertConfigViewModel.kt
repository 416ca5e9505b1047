package alertconfig

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtevia.api.exception.GalteviaException
import com.galtevia.api.exception.GalteviaUserNotAuthenticatedException
import com.galtevia.data.Spot
import com.galtevia.data.alertconfig.AlertConfig
import com.galtevia.service.SpotService
import com.galtevia.service.UserService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import result.ApiResult
import unnamed.AlertConfigApi
import com.galtevia.data.ApiResult as ClientResult

/**
 * The signed-in user's alert configs, shared by the list and the editor of the alerts section
 * (scoped to the activity). [alertConfigs] carries the list loads, [alertConfigResult] the writes;
 * [editedAlertConfig] is the config the editor works on, [originalAlertConfig] its state when the
 * editor opened (null for a new one).
 */
class AlertConfigViewModel(
    val alertConfigService: AlertConfigApi,
    val sessionService: UserService,
    private val spotService: SpotService,
) : ViewModel() {
    val ioScheduler: Scheduler = Schedulers.io()
    val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
    val subscriptions = CompositeDisposable()

    val alertConfigs = MutableLiveData<ApiResult<List<AlertConfig>>>()
    val alertConfigResult = MutableLiveData<ApiResult<Any>>()
    val localAlertConfigs: MutableList<AlertConfig> = ArrayList()

    var editedAlertConfig: AlertConfig? = null
    var originalAlertConfig: AlertConfig? = null
    /** The list load in flight: a newer load supersedes it, so an older answer cannot overwrite a newer one. */
    private var loading: io.reactivex.rxjava3.disposables.Disposable? = null
    var isUpdating = false
    /** The load flag that NotificationParams kind 4 clears; nothing here reads it. */
    @JvmField
    var isLoading = false

    fun loadAlertConfigs() {
        loading?.let { subscriptions.remove(it) }
        alertConfigs.value = ApiResult(1, null, null)
        loading = alertConfigService.fetchAll(true, false)
            .flatMap { result -> withSpots(result) }
            .observeOn(mainScheduler)
            .subscribe({ result ->
                val error = result.exception
                if (error != null) {
                    alertConfigs.value = ApiResult(4, null, error)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val configs = (result.data as List<AlertConfig>? ?: emptyList()).sortedBy { it.displayOrder }
                    localAlertConfigs.clear()
                    localAlertConfigs.addAll(configs)
                    alertConfigs.value = ApiResult(3, ArrayList(localAlertConfigs), null)
                }
                alertConfigs.value = ApiResult(5, null, null)
            }, { e -> alertConfigs.value = ApiResult(4, null, e as? GalteviaException) })
        subscriptions.add(loading!!)
    }

    /** Puts the spot of each config in (its name is shown); the configs come back unchanged otherwise. */
    private fun withSpots(result: ClientResult<*>): Single<ClientResult<*>> {
        @Suppress("UNCHECKED_CAST")
        val configs = result.data as List<AlertConfig>? ?: return Single.just(result)
        if (configs.isEmpty()) return Single.just(result)
        @Suppress("UNCHECKED_CAST")
        return (spotService.loadSpots(configs.map { it.spotId }.distinct()) as io.reactivex.rxjava3.core.Observable<ClientResult<*>>)
            .firstOrError()
            .map { spots ->
                val byId = ((spots.data as Map<*, *>?)?.values ?: emptyList<Any>()).filterIsInstance<Spot>().associateBy { it.spotId }
                configs.forEach { it.spot = byId[it.spotId] }
                result
            }
            .onErrorReturnItem(result)
    }

    /** Sends a write; its result goes to [alertConfigResult], then the list is read again. */
    private fun write(request: Single<ClientResult<*>>) {
        if (!sessionService.isLoggedIn) {
            alertConfigResult.value = ApiResult(4, null, GalteviaUserNotAuthenticatedException())
            alertConfigResult.value = ApiResult(2, null, null)
            return
        }
        alertConfigResult.value = ApiResult(1, null, null)
        isUpdating = true
        subscriptions.add(request.subscribeOn(ioScheduler).observeOn(mainScheduler)
            .subscribe({ response -> onWritten(response) }, { e -> onWritten(ClientResult.error<Any>(e as? GalteviaException)) }))
    }

    private fun onWritten(response: ClientResult<*>) {
        isUpdating = false
        alertConfigResult.value = if (response.exception != null) ApiResult(4, null, response.exception) else ApiResult(3, response.data, null)
        alertConfigResult.value = ApiResult(5, null, null)
        loadAlertConfigs()
    }

    fun onAlertConfigDeleted(response: ClientResult<*>) = onWritten(response)

    /** Creates a deleted config again (the undo of a delete). */
    fun restoreAlertConfig(item: AlertConfig) = write(alertConfigService.create(item).map { it as ClientResult<*> })

    fun addAlertConfig(config: AlertConfig) = write(alertConfigService.create(config).map { it as ClientResult<*> })

    fun updateAlertConfig(config: AlertConfig) = write(alertConfigService.update(config).map { it as ClientResult<*> })

    /** Switches an alert on or off. */
    fun toggleActive(item: AlertConfig) {
        item.active = !item.active
        updateAlertConfig(item)
    }

    /** The list's order as the user dragged it: each config's position is its display order. */
    fun updateDisplayOrder(alertConfigs: List<AlertConfig>) {
        alertConfigs.forEachIndexed { index, config -> config.displayOrder = index }
        write(alertConfigService.createAll(alertConfigs).map { it as ClientResult<*> })
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }
}
