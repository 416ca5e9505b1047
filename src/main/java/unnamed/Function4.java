package unnamed;

/**
 * Function that receives 4 arguments.
 */
public interface Function4 extends FunctionBase {

  /**
   * Arguments and result are untyped, so callers cast as needed.
   */
  Object invoke(
      Object p1,
      Object p2,
      Object p3,
      Object p4);
}
