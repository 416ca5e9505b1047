package com.galtevia.data;

import com.google.gson.annotations.SerializedName;

/**
 * Enum defining supported wind models.
 */
public enum ModelType {
	/**
	 * Gson maps these lowercase JSON names to the constants.
	 */
	@SerializedName("gfs") GFS,
	@SerializedName("sfc") SFC
}
