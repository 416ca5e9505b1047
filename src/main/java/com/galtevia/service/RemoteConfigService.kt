package com.galtevia.service

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings: the remote-config values, with the app's defaults where none were fetched. */
class RemoteConfigService(private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {

    init {
        remoteConfig.setDefaultsAsync(DEFAULTS)
    }

    fun getLong(key: String): Long = remoteConfig.getLong(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    companion object {
        /** Openings in the last 28 days above which a user counts as occasional, core or fan. */
        val DEFAULTS: Map<String, Any> = mapOf(
            "USER_GROUP_ONETIME_MAX" to 1L,
            "USER_GROUP_OCCASIONAL_MAX" to 4L,
            "USER_GROUP_CORE_MAX" to 12L,
            "SHOW_WE_ARE_HIRING" to false,
            // the store's products of each product, as billing offers them
            "PRODUCT_SETTINGS_ANDROID" to """{"adfree": [{"sku": "adfree", "active": true}],
                "supporter": [{"sku": "supporter", "active": true}],
                "freeplus": [{"sku": "plus_monthly", "active": true}, {"sku": "plus_yearly", "active": true}],
                "proplus": [{"sku": "proplus_monthly", "active": true}, {"sku": "proplus_yearly", "active": true}]}""",
        )
    }
}
