package com.galtevia.billing

import android.graphics.drawable.Drawable

/** Holds the feature rows of the billing screens. */
class FeatureListItemAdapter {

class Feature(val label: String, val description: String, val image: Drawable?) {

    /** The order the Java screens pass: image first. */
    constructor(image: Drawable?, label: String, description: String) : this(label, description, image)

    val drawable: Drawable?
        get() = image

    /**
     * Destructuring yields the image first, not the label.
     */
    operator fun component1(): Drawable? = image

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feature) return false
        return image == other.image && label == other.label && description == other.description
    }

    /**
     * Uses the same three fields as equals; a null image hashes as 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + label.hashCode()
        return 31 * result + description.hashCode()
    }

    override fun toString(): String = "Feature(image=$image, label=$label, description=$description)"
}
}
