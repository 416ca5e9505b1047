/*
 * Holds one alert setup for a spot: id, spot id and version fixed at construction, plus editable
 * state (active flag, display order, forecast source, options and content). Equality and hashing
 * use id alone, so two configs with the same id match even when their settings differ. To detect
 * edits, isChanged compares a copy with an original field by field. clone deep-copies content and
 * options, so an edited copy leaves the original untouched.
 */
package com.galtevia.data.alertconfig

import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot

class AlertConfig : Cloneable {
    var alertConfigContent: AlertConfigContent? = null

    @Transient
    var spot: Spot? = null
    var active: Boolean = true

    var alertConfigOptions = AlertConfigOptions()
    val spotId: String
    var id: Int
    val version: Int

    var displayOrder: Int = 0

    var source: ForecastModel? = null

    constructor(id: Int, spotId: String, version: Int) {
        this.id = id
        this.spotId = spotId
        this.version = version
    }

    constructor(
        id: Int,
        spotId: String,
        version: Int,
        active: Boolean,
        displayOrder: Int,
        source: ForecastModel?
    ) : this(id, spotId, version) {
        this.active = active
        this.displayOrder = displayOrder
        this.source = source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false

        val that = other as AlertConfig
        return id == that.id
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * Returns false only when source, active, displayOrder, options and content all match. A null
     * content also counts as unchanged once the other fields match, even if the original's content
     * is set.
     */
    fun isChanged(original: AlertConfig): Boolean {
        if (source == original.source) {
            if (active == original.active) {
                if (displayOrder == original.displayOrder) {
                    if (alertConfigOptions == original.alertConfigOptions) {
                        return alertConfigContent != null && !(alertConfigContent == original.alertConfigContent)
                    }
                }
            }
        }

        return true
    }

    /**
     * Requires content that allows editing, a version equal to SUPPORTED_VERSION (2) and a
     * non-null source. A config stored at version 1 is never editable.
     */
    val isEditable: Boolean
        get() = alertConfigContent != null && alertConfigContent!!.isEditable() && isSupportedVersion && source !=null

    val isSupportedVersion: Boolean
        get() = isSupportedVersion(version)

    public override fun clone(): AlertConfig {
        // super.clone makes a shallow copy, so content and options are replaced with their own
        // clones. Spot and source stay shared.
        val clone = super.clone() as AlertConfig
        if (alertConfigContent != null)
            clone.alertConfigContent = alertConfigContent!!.clone() as AlertConfigContent
        clone.alertConfigOptions = alertConfigOptions.clone()
        return clone
    }

    companion object {
        const val INVALID_ID = -1

        const val SUPPORTED_VERSION = 2

        fun isSupportedVersion(version: Int): Boolean {
            return version == SUPPORTED_VERSION
        }
    }
}
