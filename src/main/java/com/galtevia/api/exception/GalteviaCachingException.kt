package com.galtevia.api.exception

/** A value could not be read from or written to the JSON cache. */
class GalteviaCachingException(message: String?, cause: Throwable?) : GalteviaException(message, cause)
