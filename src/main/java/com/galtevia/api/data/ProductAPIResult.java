/*
 * Pairs a list of SKUs with the timing data of the request that produced them, and answers and
 * forces expiry only through that timing data.
 */
package com.galtevia.api.data;

import androidx.annotation.NonNull;

import com.galtevia.data.ApiTimeData;
import com.galtevia.data.IExpireable;
import com.galtevia.data.Sku;

import java.io.Serializable;
import java.util.List;

public class ProductAPIResult implements IExpireable, Serializable {

    public final List<Sku> skuList;

    public final ApiTimeData apiTimeData;

    /**
     * Both arguments are stored as given, with no copy, so the caller's list stays shared with
     * this result.
     */
    public ProductAPIResult(@NonNull List<Sku> skuList,
                            @NonNull ApiTimeData apiTimeData) {
        this.skuList = skuList;
        this.apiTimeData = apiTimeData;
    }

    @Override
    public void expire() {
        apiTimeData.expire();
    }

    @Override
    public boolean isExpired() {
        return apiTimeData.isExpired();
    }
}
