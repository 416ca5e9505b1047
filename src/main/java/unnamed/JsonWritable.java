/*
 * A single-method contract for objects that write themselves to an Android JsonWriter.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
  void write(JsonWriter writer) throws IOException;
}
