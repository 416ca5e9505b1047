/*
 * Appends key=value pairs to a shared StringBuilder as a bracketed context section of log text.
 * The first appendEntry call writes a separator and "[CONTEXT ", and each later call adds only a
 * space; hasContext records which case applies. Boxed numbers and booleans are written bare. Any
 * other value is quoted, and indexOfUnsafeChar finds each character that needs escaping or
 * replacing.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class LogContextBuilder {
   public static final HashSet SIMPLE_TYPES = new HashSet(
      Arrays.asList(
         Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class
      )
   );
   public boolean hasContext = false;
   public final StringBuilder builder;

   public LogContextBuilder(final StringBuilder builder) {
      super();
      this.builder = builder;
   }
   
   /**
    * Returns the first index at or after start whose char is below space, a double quote or a
    * backslash, or -1 if there is none. For example, start 0 on a"b gives 1.
    */
   public static int indexOfUnsafeChar(int start, String text) {
      int length = text.length();

      while (start < length) {
         char c = text.charAt(start);
         if (c < ' ' || c == '"' || c == '\\') {
            return start;
         }

         start++;
      }

      return -1;
   }

   public final void appendEntry(Object value, String key) {
      boolean started = this.hasContext;
      StringBuilder out = this.builder;
      if (started) {
         out.append(' ');
      } else {
         if (out.length() > 0) {
            char separator = '\n';
            // A space is used only when the existing text is at most 1000 chars and has no
            // newline; otherwise the context starts on a new line.
            if (out.length() <= 1000 && out.indexOf("\n") == -1) {
               separator = ' ';
            }

            out.append(separator);
         }

         out.append("[CONTEXT ");
         this.hasContext = true;
      }

      out.append(key);
      out.append('=');
      if (value == null) {
         // A null value is written as the literal true.
         out.append(true);
      } else if (SIMPLE_TYPES.contains(value.getClass())) {
         out.append(value);
      } else {
         out.append('"');
         String text = value.toString();
         int start = 0;

         while (true) {
            int unsafeIndex = indexOfUnsafeChar(start, text);
            if (unsafeIndex == -1) {
               out.append(text, start, text.length()).append('"');
               break;
            }

            out.append(text, start, unsafeIndex);
            start = unsafeIndex + 1;
            char c = text.charAt(unsafeIndex);
            if (c != '\t') {
               if (c != '\n') {
                  if (c != '\r') {
                     // Other control characters become U+FFFD with no backslash, and scanning
                     // resumes after them.
                     if (c != '"' && c != '\\') {
                        out.append('\ufffd');
                        continue;
                     }
                  } else {
                     c = 'r';
                  }
               } else {
                  c = 'n';
               }
            } else {
               c = 't';
            }

            // Tab, newline and carriage return become \t, \n and \r, while a quote or backslash is
            // prefixed with a backslash.
            out.append('\\');
            out.append(c);
         }
      }
   }
}
