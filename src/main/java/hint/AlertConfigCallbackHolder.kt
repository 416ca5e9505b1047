package hint

/** Where a hint's arrow points, in pixels from the anchor view's left edge. */
class AlertConfigCallbackHolder(val arrowOffset: Float)
