/*
 * Declares an empty interface that places no obligations on implementers.
 */
package com.galtevia.api;

public interface ApiTag {
}
