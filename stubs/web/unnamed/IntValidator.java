/*
 * Stand-in for protobuf-lite's Internal.EnumVerifier as shaded inside the ads SDK (not public
 * API): whether a number is a known value of a proto enum.
 */
package unnamed;

public interface IntValidator {

    boolean isValid(int number);
}
