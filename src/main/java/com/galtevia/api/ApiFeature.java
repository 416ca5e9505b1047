/*
 * Declares an empty interface; implementers need provide no methods at all.
 */
package com.galtevia.api;

public interface ApiFeature {
}
