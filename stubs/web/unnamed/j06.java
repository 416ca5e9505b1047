package unnamed;

/** Stand-in for ExoPlayer's TsExtractor (copy bundled in the ads SDK): f is its payload readers by PID. */
public class j06 {
    public final android.util.SparseArray f = new android.util.SparseArray();
}
