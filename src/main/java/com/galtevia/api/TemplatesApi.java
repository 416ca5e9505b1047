package com.galtevia.api;

public interface TemplatesApi {
    /**
     * Supplies the map templates as a io.reactivex.rxjava3.core.Single.
     */
    io.reactivex.rxjava3.core.Single getTemplates();
}
