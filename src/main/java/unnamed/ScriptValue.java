package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value handled by the script interpreter.
 */
public interface ScriptValue {
  UndefinedValue UNDEFINED = new UndefinedValue();
  EmptyArrayValue EMPTY_ARRAY_VALUE = new EmptyArrayValue();
  /**
   * Each signal is one shared instance of the interface, so identity comparison against it works.
   * The three names mark continue, break and return.
   */
  SignalValue CONTINUE_SIGNAL = new SignalValue("continue");
  SignalValue BREAK_SIGNAL = new SignalValue("break");
  SignalValue RETURN_SIGNAL = new SignalValue("return");
  BooleanValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
  BooleanValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
  StringValue EMPTY_STRING_VALUE = new StringValue("");

  ScriptValue unwrap();

  /**
   * Calls method {@code name} with {@code scope} and {@code arguments}.
   */
  ScriptValue call(String name, ScriptScope scope, ArrayList arguments);

  String getStringValue();

  Boolean getBooleanValue();

  Double getNumberValue();

  Iterator getKeyIterator();

}
