package hints

/** A screen that shows hints and announcements. */
interface Hint
