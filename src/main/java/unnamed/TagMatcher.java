/*
 * Tag and entry predicates chosen by a kind byte: kind 0 needs mean com.apple.iTunes and name
 * iTunSMPB, kind 1 that name alone, kind 2 any content tag that is not a FreeformTag, kind 3 a map
 * entry with a non-null key, and every other kind a non-null string.
 */
package unnamed;

import java.util.Map;

public final class TagMatcher implements Matcher {
    public static final TagMatcher ITUNES_SMPB = new TagMatcher((byte) 0);
    public static final TagMatcher SMPB_ONLY = new TagMatcher((byte) 1);
    public static final TagMatcher NOT_FREEFORM = new TagMatcher((byte) 2);
    public static final TagMatcher ENTRY_KEY_PRESENT = new TagMatcher((byte) 3);
    public static final TagMatcher VALUE_PRESENT = new TagMatcher((byte) 4);

    public final byte kind;

    public TagMatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(Object input) {
        switch (kind) {
            case 0: {
                MeanTag tag = (MeanTag) input;
                // equals is called on the tag's own fields, so a null mean, or a null name once
                // the mean matches, throws NullPointerException.
                return tag.mean.equals("com.apple.iTunes") && tag.name.equals("iTunSMPB");
            }
            case 1:
                return ((NamedTag) input).name.equals("iTunSMPB");
            case 2:
                return !(((ContentTag) input) instanceof FreeformTag);
            case 3:
                return ((Map.Entry) input).getKey() != null;
            default:
                return ((String) input) != null;
        }
    }
}
