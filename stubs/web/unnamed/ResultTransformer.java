/*
 * Stand-in for the shaded protobuf copy's supplier of its byte access (not public API).
 */
package unnamed;

public interface ResultTransformer {

    ByteSlicer createInstance();
}
