/*
 * Immutable pair of a Uri and a boolean, usable as a map or set key. Two keys are equal only when
 * the other object is exactly this class with an equal uri and the same flag, and hashCode
 * combines the same two fields.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagKey {
   public final Uri uri;
   public final boolean flag;

   public UriFlagKey(boolean flag, Uri uri) {
      this.uri = uri;
      this.flag = flag;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         Class otherClass = other != null ? other.getClass() : null;
         if (UriFlagKey.class.equals(otherClass)) {
            other.getClass();
            UriFlagKey key = (UriFlagKey)other;
            if (this.uri.equals(key.uri) && this.flag == key.flag) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: a true flag adds 1231 and a false flag adds 1237 to uri.hashCode() * 31. A null
      // uri makes this method and equals throw NullPointerException.
      return Boolean.hashCode(this.flag) + this.uri.hashCode() * 31;
   }
}
