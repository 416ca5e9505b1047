/*
 * A list row of type 5 with no day, holding optional API time data; two rows are equal when that
 * data is equal.
 */
package com.galtevia.forecast

import com.galtevia.data.ApiTimeData

data class UpdateInfoListItem(val apiTimeData: ApiTimeData?) :
    TypedListItem(5, null) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o == null || javaClass != o.javaClass) return false

        val that = o as UpdateInfoListItem?

        if (apiTimeData != that?.apiTimeData) return false
        return true
    }

    /**
     * A null apiTimeData hashes to 0.
     */
    override fun hashCode(): Int =
        apiTimeData?.hashCode() ?: 0

}
