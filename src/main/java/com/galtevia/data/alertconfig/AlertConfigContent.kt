package com.galtevia.data.alertconfig

/**
 * The type-specific part of an [AlertConfig] (e.g. [WindFCAlertConfigContent]).
 */
abstract class AlertConfigContent : Cloneable {

    abstract fun isValidConfig(): Boolean

    abstract fun isEditable(): Boolean

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): AlertConfigContent = super.clone() as AlertConfigContent
}
