/*
 * Declares an empty interface, which ApiDefaultImpl implements with no members.
 */
package com.galtevia.api;

public interface ApiService {
}
