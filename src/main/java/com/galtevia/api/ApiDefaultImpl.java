/*
 * Declares a final class that implements ApiService but adds no members.
 */
package com.galtevia.api;

public final class ApiDefaultImpl implements ApiService {
}
