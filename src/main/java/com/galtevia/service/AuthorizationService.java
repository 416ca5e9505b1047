/*
 * Empty interface with no members; it serves only as a type.
 */
package com.galtevia.service;

public interface AuthorizationService {}
