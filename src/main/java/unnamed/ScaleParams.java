/*
 * Mutable holder for a scale, an offset and an index.
 */
package unnamed;

public final
class ScaleParams
{

    public float scale;

    public float offset;
    public int index;
}
