/*
 * Tests a string against a pattern compiled anew on every call.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternUtils {
   public PatternUtils() {
      super();
   }

   public static boolean matches(String value) {
      // getClass forces a NullPointerException for null input before compiling.
      value.getClass();
      Pattern pattern = Pattern.compile("");
      pattern.getClass();
      return pattern.matcher(value).matches();
   }

   public final TypeSerializer serializer() {
      return PatternUtilsSerializer.INSTANCE;
   }
}
