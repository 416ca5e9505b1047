package unnamed;

/**
 * Stand-in for Tink's AndroidKeysetManager.Builder (tink is not in the build): the context, the
 * keyset's name and preferences file, and the keyset manager it has read or made.
 */
public class KeysetManagerBuilder {
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object keysetManager;
}
