package com.galtevia.api;

import com.galtevia.data.ApiResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ResponseParser;

public final class TemplatesApiImpl implements TemplatesApi {
    /** Parsed template results by path; an expired one is fetched again. */
    public final Map<String, ApiResult> cache;
    public final ApiClient client;

    public TemplatesApiImpl(ApiClient client) {
        this.client = client;
        this.cache = new HashMap<>();
    }

    @Override // com.galtevia.api.TemplatesApi
    public final Single getTemplates() {
        // A fresh hit under the key "v3/maps/templates" is returned at once, without calling the
        // client.
        ApiResult cachedResult;
        synchronized (this.cache) {
            cachedResult = this.cache.get("v3/maps/templates");
        }
        if (cachedResult != null && !cachedResult.getApiTimeData().isExpired()) {
            return Single.just(cachedResult);
        }
        // On a miss, the parsed result of the client request is kept when it carries data.
        return new ResponseParser((byte) 5).parse(this.client.get("v3/maps/templates", Schedulers.io()))
                .doOnSuccess(result -> {
                    if (result.getData() != null) {
                        synchronized (this.cache) {
                            this.cache.put("v3/maps/templates", result);
                        }
                    }
                });
    }
}
