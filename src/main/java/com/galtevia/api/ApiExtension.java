/*
 * Declares an empty interface that carries no methods or constants.
 */
package com.galtevia.api;

public interface ApiExtension {
}
