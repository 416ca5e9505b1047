/*
 * A RecyclerView adapter shows one image per Feature and uses the feature's label as its
 * accessibility text. Feature is a nested value class with hand-written equality. Its extra
 * constructor accepts the image first.
 */
package com.galtevia.billing

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R

/** The feature carousel of the billing screens: one picture a feature; its texts show beside the carousel. */
class FeatureListItemAdapter(private val context: Context, private val items: List<Feature>) :
    RecyclerView.Adapter<ImageViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Passes attachToRoot false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_feature, parent, false)
        // Looks the ImageView up once here, so binding does no view search.
        return ImageViewHolder(view, view.findViewById<ImageView>(R.id.image_feature))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.image.setImageDrawable(items[position].image)
        // Only the image and label are bound. The description is not shown by this adapter.
        holder.image.contentDescription = items[position].label
    }

class Feature(val label: String, val description: String, val image: Drawable?) {

    /** The order the Java screens pass: image first. */
    constructor(image: Drawable?, label: String, description: String) : this(label, description, image)

    val drawable: Drawable?
        get() = image

    /**
     * Only component1 exists, and it returns the image, so `val (img) = feature` yields the
     * drawable, not the label.
     */
    operator fun component1(): Drawable? = image

    /**
     * Image equality falls back to Drawable's reference equality, so two features match only if
     * they share the same Drawable object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feature) return false
        return image == other.image && label == other.label && description == other.description
    }

    override fun hashCode(): Int {
        // Starts from the image hash, or 0 for a null image, then folds in label and description
        // in the same field order equals checks.
        var result = image?.hashCode() ?: 0
        result = 31 * result + label.hashCode()
        return 31 * result + description.hashCode()
    }

    override fun toString(): String = "Feature(image=$image, label=$label, description=$description)"
}
}
