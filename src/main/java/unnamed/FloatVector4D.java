/*
 * Holds a mutable four-component float vector whose indices 0 to 3 map to x, y, z and w. It
 * implements the generic FloatVector operations: size, indexed get and set, and zeroing either in
 * place or as a fresh copy.
 */
package unnamed;

public final class FloatVector4D extends FloatVector
{

    public float w;
    public float x;
    public float y;
    public float z;

    public FloatVector4D(float x, float y, float z, float w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    @Override
    public final float get(int i)
    {
        // An index outside 0 to 3 reads as 0 instead of throwing.
        switch (i)
        {
        default:
            return 0.0F;

        case 0:
            return x;

        case 1:
            return y;

        case 2:
            return z;

        case 3:
            return w;
        }
    }

    @Override
    public final int getSize()
    {
        return 4;
    }

    @Override
    public final FloatVector newZero()
    {
        // Returns a new instance and leaves this one unchanged, unlike setZero, which clears this
        // vector in place.
        return new FloatVector4D(0.0F, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void setZero()
    {
        x = 0.0F;
        y = 0.0F;
        z = 0.0F;
        w = 0.0F;
    }

    @Override
    public final void set(int i, float value)
    {
        // A write to an index outside 0 to 3 is silently ignored.
        switch (i)
        {
        default:
            return;

        case 0:
            x = value;
            return;

        case 1:
            y = value;
            return;

        case 2:
            z = value;
            return;

        case 3:
            w = value;
            break;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof FloatVector4D)
        {
            FloatVector4D other = (FloatVector4D)obj;
            // Components are compared with ==, so a vector holding NaN never equals anything, and
            // 0.0 matches -0.0.
            if (other.x == x && other.y == y && other.z == z && other.w == w)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Float.hashCode(w) + HashCodes.mixFloat(HashCodes.mixFloat(Float.hashCode(x) * 31, y, 31), z, 31);
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("AnimationVector4D: v1 = ")).append(x).append("").append(y).append("").append(z).append("").append(w).toString();
    }
}
