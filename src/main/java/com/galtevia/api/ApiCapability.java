/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.galtevia.api;

public interface ApiCapability {
}
