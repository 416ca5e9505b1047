package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Stand-in for a proto DataStore serializer: reads the stored message from a file and writes it back. */
public interface ProtoSerializer {
    Object readFrom(FileInputStream stream);

    void writeTo(Object value, FileOutputStream stream);
}
