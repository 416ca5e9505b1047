/*
 * A cancellable call that exposes its request and its response.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
  void cancel() throws IOException;

  Source getRequest();

  Response3 getResponse();
}
