/*
 * Declares an empty interface; implementing it adds no required behaviour.
 */
package com.galtevia.api;

public interface ApiComponent {
}
