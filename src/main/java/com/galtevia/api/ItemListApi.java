/*
 * Declares a single accessor that returns a raw, untyped List of items.
 */
package com.galtevia.api;

import java.util.List;

public interface ItemListApi {
    List getItems();
}
