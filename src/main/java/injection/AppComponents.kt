package injection

import android.content.Context
import com.galtevia.app.GalteviaApplication
import unnamed.AppComponent

/** Finds the app's component from code that has only a context (widgets, services, workers). */
object AppComponents {
    @JvmField
    @Volatile
    var current: AppComponent? = null

    @JvmStatic
    fun fromContext(context: Context): AppComponent? = GalteviaApplication.appComponent(context)

    @JvmStatic
    fun getInjector(context: Context): AppComponent? = fromContext(context)

    /** The component is made in Application.onCreate; code that runs before it has nothing to inject from. */
    @JvmStatic
    fun ensureInitialized() {
        checkNotNull(current) { "the app component is not made yet" }
    }
}
