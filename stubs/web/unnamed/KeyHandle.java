/*
 * Stand-in for the listener a ListenerHolder keeps until its connection is made (the web calls
 * none of its members). Tink's KeyHandle, which the key classes outside the web name, is the
 * library's com.google.crypto.tink.KeyHandle: those files import it.
 */
package unnamed;

public interface KeyHandle {
}
