/*
 * Declares an empty final class with no fields or methods.
 */
package com.galtevia.help;

public final class HelpPlaceholder {
}
