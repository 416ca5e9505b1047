/*
 * Contract for services that take an integer limit through setLimit; no range is checked here.
 */
package com.galtevia.service;

public interface ServiceWithLimit {
    public void setLimit(int limit);
}
