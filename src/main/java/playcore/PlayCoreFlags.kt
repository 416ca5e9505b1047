package playcore

/** Start-up switches for the store's in-app flows. */
object PlayCoreFlags {
    /** Set while another full-screen flow (e.g. an in-app update) owns the start; announcements wait. */
    @JvmField
    @Volatile
    var skipAnnouncements = false
}
