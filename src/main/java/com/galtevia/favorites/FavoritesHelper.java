package com.galtevia.favorites;

/**
 * Final, empty class: no state, no methods, and no subclasses.
 */
public final class FavoritesHelper
{
}
