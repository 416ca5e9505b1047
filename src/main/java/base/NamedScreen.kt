package base

/** A screen that names itself for the analytics; [BaseFragment] declares it, a screen overrides [screenName]. */
interface NamedScreen {
    val screenName: String?
}
