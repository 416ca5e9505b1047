package com.galtevia.service

import io.reactivex.rxjava3.core.Observable

/** The beta-test campaigns running now (remote setting BETA_CAMPAIGNS, comma separated). */
class BetaCampaignService(private val remoteConfig: RemoteConfigService) {
    fun campaigns(): Observable<String> =
        Observable.fromIterable(remoteConfig.getString("BETA_CAMPAIGNS").split(',').map { it.trim() }.filter { it.isNotEmpty() })
}
