/* Stand-in for the byte sink a DataStore serializer writes to (its output stream). */
package unnamed;

public class ByteSink extends java.io.FilterOutputStream {
    public ByteSink(java.io.OutputStream out) {
        super(out);
    }
}
