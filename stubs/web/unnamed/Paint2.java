/*
 * Stand-in for Compose's Paint (the Compose UI copy in the web; Compose for Android is not in the
 * build): a paint, on Android an AndroidPaint (PlatformPaint) wrapping the framework Paint. The web
 * only passes it on and reads its platform paint through the cast.
 */
package unnamed;

public interface Paint2 {
}
