/*
 * Adds nothing to ServiceWithLimit; it exists only as a distinct type.
 */
package com.galtevia.service;

public interface DomainMaskRepository extends ServiceWithLimit {}
