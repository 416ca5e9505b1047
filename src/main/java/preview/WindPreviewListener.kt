package preview

/** The screen a wind preview tells the day chosen on it to (the forecast list). */
interface WindPreviewListener
