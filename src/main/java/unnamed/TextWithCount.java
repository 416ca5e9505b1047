/*
 * Mutable pair of a text string and an int count, with no logic.
 */
package unnamed;

public final class TextWithCount {

    public String text;

    public int count;
}
