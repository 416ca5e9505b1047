package com.galtevia.api.exception

/** A call that needs a signed-in user was made while nobody is signed in. */
class GalteviaNoUserException : GalteviaException(null)
