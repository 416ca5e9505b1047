/*
 * Stand-in for Compose's TextStyle (the Compose UI copy in the web; Compose for Android is not in
 * the build): the style a view state keeps for its text; nothing in the web reads into it.
 */
package unnamed;

public final class TextStyle {
}
