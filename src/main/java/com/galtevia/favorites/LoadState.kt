package com.galtevia.favorites

/** A load of the favorites screen: data came in, or the load is over. */
enum class LoadState { ON_NEXT, COMPLETE }
