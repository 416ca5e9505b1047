/*
 * Final-field value type describing conditions for running work: a network type, an optional
 * NetworkRequest, charging, idle, battery and storage flags, and content-URI trigger delays and
 * URIs. DEFAULT has NOT_REQUIRED, every flag false, both delays -1 and an empty trigger set. The
 * copy constructor assigns each field from the source, so both instances point at the same holder
 * and trigger set. equals and hashCode use the same fields and read the request through
 * getNetworkRequest.
 */
package unnamed;

import android.net.NetworkRequest;

import androidx.work.NetworkType;

import java.util.Collections;

import java.util.Set;

public final class NetworkConstraints {
   public static final NetworkConstraints DEFAULT = new NetworkConstraints();
   public final boolean requiresCharging;
   /**
    * Its request may be null, as it is for the no-argument constructor.
    */
   public final NetworkRequestHolder requestHolder;
   public final NetworkType requiredNetworkType;
   public final long contentTriggerMaxDelayMillis;
   /**
    * Must be non-null, because equals and hashCode call it directly; it is compared with
    * Set.equals, so order does not matter.
    */
   public final Set contentUriTriggers;
   public final long contentTriggerUpdateDelayMillis;
   public final boolean requiresBatteryNotLow;
   public final boolean requiresStorageNotLow;
   public final boolean requiresDeviceIdle;

   public NetworkConstraints(final NetworkConstraints other) {
      super();
      // A null source fails here with a NullPointerException.
      other.getClass();
      this.requiresCharging = other.requiresCharging;
      this.requiresDeviceIdle = other.requiresDeviceIdle;
      this.requestHolder = other.requestHolder;
      this.requiredNetworkType = other.requiredNetworkType;
      this.requiresBatteryNotLow = other.requiresBatteryNotLow;
      this.requiresStorageNotLow = other.requiresStorageNotLow;
      this.contentUriTriggers = other.contentUriTriggers;
      this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
      this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
   }

   @Override
   public final boolean equals(final Object that) {
      if (this == that) {
         return true;
      } else if (that != null && NetworkConstraints.class.equals(that.getClass())) {
         final NetworkConstraints other = (NetworkConstraints)that;
         // Primitive fields are compared first. The requests go through a null-safe equality, so
         // two null requests match.
         if (this.requiresCharging == other.requiresCharging
            && this.requiresDeviceIdle == other.requiresDeviceIdle
            && this.requiresBatteryNotLow == other.requiresBatteryNotLow
            && this.requiresStorageNotLow == other.requiresStorageNotLow
            && this.contentTriggerUpdateDelayMillis == other.contentTriggerUpdateDelayMillis
            && this.contentTriggerMaxDelayMillis == other.contentTriggerMaxDelayMillis
            && kotlin.jvm.internal.Intrinsics.areEqual(this.getNetworkRequest(), other.getNetworkRequest())
            && this.requiredNetworkType == other.requiredNetworkType) {
            return this.contentUriTriggers.equals(other.contentUriTriggers);
         }
      }

      return false;
   }

   public final NetworkRequest getNetworkRequest() {
      // Returns null when the holder carries no request, and throws a NullPointerException if the
      // holder itself is null.
      return (NetworkRequest)this.requestHolder.request;
   }

   @Override
   public final int hashCode() {
      // Uses a 31-multiplier hash seeded with the network type, each flag contributing 1 or 0; a
      // null network type throws here.
      int result = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresCharging ? 1 : 0)) * 31
         + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31
         + (this.requiresStorageNotLow ? 1 : 0)) * 31;
      final long updateDelay = this.contentTriggerUpdateDelayMillis;
      final long maxDelay = this.contentTriggerMaxDelayMillis;
      // Each long is folded to an int by XOR of its two halves. For -1, (0xFFFFFFFFFFFFFFFF ^
      // 0x00000000FFFFFFFF) truncated to int is 0.
      result = (this.contentUriTriggers.hashCode()
         + ((result + (int)(updateDelay ^ updateDelay >>> 32)) * 31 + (int)(maxDelay ^ maxDelay >>> 32)) * 31) * 31;
      final NetworkRequest request = this.getNetworkRequest();
      // A null request adds 0, which stays consistent with equals treating two null requests as
      // equal.
      return result + (request != null ? request.hashCode() : 0);
   }

   @Override
   public final String toString() {
      final StringBuilder builder = new StringBuilder("Constraints{requiredNetworkType=");
      builder.append(this.requiredNetworkType);
      builder.append(", requiresCharging=");
      builder.append(this.requiresCharging);
      builder.append(", requiresDeviceIdle=");
      builder.append(this.requiresDeviceIdle);
      builder.append(", requiresBatteryNotLow=");
      builder.append(this.requiresBatteryNotLow);
      builder.append(", requiresStorageNotLow=");
      builder.append(this.requiresStorageNotLow);
      builder.append(", contentTriggerUpdateDelayMillis=");
      builder.append(this.contentTriggerUpdateDelayMillis);
      builder.append(", contentTriggerMaxDelayMillis=");
      builder.append(this.contentTriggerMaxDelayMillis);
      builder.append(", contentUriTriggers=");
      builder.append(this.contentUriTriggers);
      builder.append(", }");
      return builder.toString();
   }

   /**
    * Stores the arguments without checks; requiredNetworkType and contentUriTriggers must be
    * non-null for hashCode to work.
    */
   public NetworkConstraints(
      final NetworkRequestHolder requestHolder,
      final NetworkType requiredNetworkType,
      final boolean requiresCharging,
      final boolean requiresDeviceIdle,
      final boolean requiresBatteryNotLow,
      final boolean requiresStorageNotLow,
      final long contentTriggerUpdateDelayMillis,
      final long contentTriggerMaxDelayMillis,
      final Set contentUriTriggers
   ) {
      super();
      this.requestHolder = requestHolder;
      this.requiredNetworkType = requiredNetworkType;
      this.requiresCharging = requiresCharging;
      this.requiresDeviceIdle = requiresDeviceIdle;
      this.requiresBatteryNotLow = requiresBatteryNotLow;
      this.requiresStorageNotLow = requiresStorageNotLow;
      this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
      this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
      this.contentUriTriggers = contentUriTriggers;
   }

   public NetworkConstraints() {
      this(new NetworkRequestHolder(null), NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, Collections.emptySet());
   }
}
