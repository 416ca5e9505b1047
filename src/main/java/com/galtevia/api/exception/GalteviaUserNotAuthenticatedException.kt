package com.galtevia.api.exception

/** The action needs a signed-in user. */
class GalteviaUserNotAuthenticatedException : GalteviaException(null)
