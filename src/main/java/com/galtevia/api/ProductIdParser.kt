/*
 * Turns a JSON object of SKU lists into ProductId entries for one product. The static
 * parseProductIds picks the object key from the product, reads each array entry's "sku" and
 * "active" fields, and returns them in array order. The PLUS product switches between two keys on
 * a global application flag. A missing key gives an empty list, but any malformed entry aborts the
 * whole parse with an exception.
 */
package com.galtevia.api

import com.galtevia.api.exception.GalteviaJSONParsingException
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.Product
import com.galtevia.data.ProductId
import com.galtevia.service.RemoteConfigService
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.util.ArrayList
import java.util.Locale

class ProductIdParser(val remoteConfigService: RemoteConfigService) : ProductIdProvider {
    companion object {
        @JvmStatic
        @Throws(GalteviaJSONParsingException::class)
        fun parseProductIds(
            product: Product,
            jsonString: String,
        ): ArrayList<ProductId> {
            // Throws GalteviaJSONParsingException for all failures: "JA-03" for unreadable JSON,
            // "JA-04" for a non-object root, "IPA-01" for a bad entry.
            val json = JSONTokener(jsonString)
            try {
                val jsonValue = json.nextValue()
                if (jsonValue is JSONObject) {
                    // PLUS looks up "proplus" when GalteviaApplication.useProPlusSkus is set and
                    // "freeplus" otherwise. Every other product uses its enum name lower-cased
                    // with Locale.US, so the key does not depend on the device locale.
                    val version = if (product == Product.PLUS) {
                        if (GalteviaApplication.useProPlusSkus) "proplus" else "freeplus"
                    } else {
                        product.name.lowercase(Locale.US)
                    }
                    // optJSONArray gives null both when the key is absent and when its value is
                    // not an array, so both cases end in the empty list below.
                    val productJson = jsonValue.optJSONArray(version)
                    val productIds: ArrayList<ProductId>
                    if (productJson != null) {
                        val count = productJson.length()
                        productIds = ArrayList(count)
                        for (i in 0 until count) {
                            try {
                                // One bad element fails the whole list instead of being skipped,
                                // for example a non-object entry, a missing "sku" or a non-boolean
                                // "active". The IPA-01 exception is not a JSONException, so the
                                // outer catch lets it pass unchanged.
                                val idJson = productJson.getJSONObject(i)
                                productIds.add(
                                    ProductId(
                                        idJson.getString("sku"),
                                        idJson.getBoolean("active")
                                    )
                                )
                            } catch (jex: JSONException) {
                                // Json Exception
                                throw GalteviaJSONParsingException(
                                    "IPA-01",
                                    jex
                                )
                            }
                        }
                    } else {
                        // no productIds found, leave empty
                        productIds = arrayListOf()
                    }
                    return productIds
                } else {
                    // Json Content is not an object
                    throw GalteviaJSONParsingException("JA-04")
                }
            } catch (jex: JSONException) {
                // Json Exception
                throw GalteviaJSONParsingException("JA-03", jex)
            }
        }
    }

}
