/*
 * Stands in for a RequestBuilder that records nothing. Every setter, reset() and build() ignore
 * their input and return this same object, so chained calls run without effect and without
 * allocating.
 */
package unnamed;

/** No-op implementation of a builder. */
public final class NoOpEventBuilder implements RequestBuilder {
  @Override
  public synchronized boolean isComplete() {
    return true;
  }

  /**
   * No request is ever produced, so callers of getResult() always get null.
   */
  @Override
  public synchronized BuiltRequest getResult() {
    return null;
  }

  @Override
  public RequestBuilder setSessionId(String sessionId) {
    return this;
  }

  @Override
  public RequestBuilder setEnabled(boolean enabled) {
    return this;
  }

  @Override
  public RequestBuilder setPath(String path) {
    return this;
  }

  @Override
  public RequestBuilder setError(Throwable error) {
    return this;
  }

  @Override
  public RequestBuilder setCode(int code) {
    return this;
  }

  @Override
  public RequestBuilder setResponse(ResponseInfo response) {
    return this;
  }

  @Override
  public RequestBuilder setLevel(int level) {
    return this;
  }

  @Override
  public RequestBuilder setCallback(EventCallback callback) {
    return this;
  }

  @Override
  public RequestBuilder setMessage(String message) {
    return this;
  }

  @Override
  public RequestBuilder reset() {
    return this;
  }

  @Override
  public RequestBuilder build() {
    return this;
  }

  /**
   * Reports false here, even though isComplete() reports true.
   */
  @Override
  public synchronized boolean isInitialized() {
    return false;
  }
}
