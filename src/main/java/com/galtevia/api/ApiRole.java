/*
 * Declares an empty interface carrying no methods or constant values.
 */
package com.galtevia.api;

public interface ApiRole {
}
