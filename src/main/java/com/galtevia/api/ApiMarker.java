/*
 * Declares an empty interface with nothing for implementers to define.
 */
package com.galtevia.api;

public interface ApiMarker {
}
