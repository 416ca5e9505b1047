package com.galtevia.api;

import com.galtevia.data.ApiResult;

import galtevia.dispatch.TaggedHandler;

public final class TemplatesApiImpl implements TemplatesApi {
    public final TaggedHandler cache;
    public final ApiClient client;

    public TemplatesApiImpl(ApiClient client) {
        this.client = client;
        this.cache = new TaggedHandler(1);
    }

    @Override // com.galtevia.api.TemplatesApi
    public final qd.j getTemplates() {
        // A hit under the key "v3/maps/templates" is returned at once as qd.j, without calling the
        // client.
        ApiResult cachedResult = this.cache.getCachedResult("v3/maps/templates");
        if (cachedResult != null) {
            return qd.j.c(cachedResult);
        }
        // On a miss, the client request is wrapped together with u5.h_2, which is given this.
        return new ae.g0_2(2, this.client.getTemplates(), new u5.h_2(this, 8));
    }
}
