/*
 * Final class with no members, so instances carry no state or behavior.
 */
package com.galtevia.service;

public final class ServiceHelper {}
