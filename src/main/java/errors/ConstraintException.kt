package errors

/** A malformed version constraint; [code] tells where it was found. */
class ConstraintException(message: String, val code: Int) : IllegalArgumentException(message)
