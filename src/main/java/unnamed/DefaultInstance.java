package unnamed;

/**
 * The stateless object a provider answers when it has nothing more specific (TaggedDispatcher's
 * tag 1 provider, InstanceFactory's default kind): a fresh one on every call. Its callers read
 * nothing from it.
 */
public final class DefaultInstance {
}
