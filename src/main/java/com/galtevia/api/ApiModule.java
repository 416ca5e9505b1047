/*
 * Declares an empty interface; it requires no methods from implementers.
 */
package com.galtevia.api;

public interface ApiModule {
}
