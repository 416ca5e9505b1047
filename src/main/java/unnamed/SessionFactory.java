/*
 * Builds a SessionHandle from a ScriptValue.
 */
package unnamed;

public interface SessionFactory {
  SessionHandle create(ScriptValue value);
}
