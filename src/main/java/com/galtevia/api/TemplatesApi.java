package com.galtevia.api;

public interface TemplatesApi {
    /**
     * Supplies the map templates as a qd.j.
     */
    qd.j getTemplates();
}
