/*
 * Protobuf-lite style message describing a device and app, with scalar and string fields, a
 * repeated message list and a repeated value list. Each setter stores a value and sets its own
 * presence bit in bitField0, so a field counts as set even when given a default value. Repeated
 * lists start as shared immutable empties and are copied into mutable lists on first add.
 * dynamicMethod supplies schema info, new instances and builders for the base class.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public final class DeviceInfo extends GeneratedMessageBase2 {
   private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
   /**
    * Presence bits: 1 timestamp, 2 model, 4 brand, 8 osVersion, 16 category, 32 sdkLevel, 64
    * memoryBytes, 128 appVersion, 256 packageName, 512 storageBytes, 1024 availableBytes, 2048
    * orientation, 4096 connectionType.
    */
   private int bitField0;
   private long timestamp_;
   private int category_;
   private long memoryBytes_;
   private long storageBytes_;
   private long availableBytes_;
   private int orientation_;
   private int connectionType_;
   private MessageList entries_ = MessageArrayList.EMPTY;
   private String model_ = "";
   private String brand_ = "";
   private String osVersion_ = "";
   private String sdkLevel_ = "";
   private String appVersion_ = "";
   private String packageName_ = "";
   private ValueList extras_ = ValueArrayList.EMPTY;

   static {
      GeneratedMessageBase2.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
   }

   public static RetryableTask newBuilder() {
      return (RetryableTask) DEFAULT_INSTANCE.createBuilder();
   }

   public final void clearEntries() {
      // Resetting to the shared empty list means the next addEntries makes a fresh mutable copy.
      this.entries_ = MessageArrayList.EMPTY;
   }

   public final void setTimestamp(long timestamp) {
      this.bitField0 |= 1;
      this.timestamp_ = timestamp;
   }

   // The stored value is always the device's model, whatever is passed.
   public final void setModel(String model) {
      String deviceModel = Build.MODEL;
      Objects.requireNonNull(deviceModel);
      this.bitField0 |= 2;
      this.model_ = deviceModel;
   }

   public final void setBrand(String brand) {
      // Null strings are rejected with a NullPointerException before any bit is set.
      Objects.requireNonNull(brand);
      this.bitField0 |= 4;
      this.brand_ = brand;
   }

   public final void setOsVersion(String osVersion) {
      Objects.requireNonNull(osVersion);
      this.bitField0 |= 8;
      this.osVersion_ = osVersion;
   }

   public final void setSdkLevel(String sdkLevel) {
      Objects.requireNonNull(sdkLevel);
      this.bitField0 |= 32;
      this.sdkLevel_ = sdkLevel;
   }

   public final void setMemoryBytes(long memoryBytes) {
      this.bitField0 |= 64;
      this.memoryBytes_ = memoryBytes;
   }

   public final void setAppVersion(String appVersion) {
      Objects.requireNonNull(appVersion);
      this.bitField0 |= 128;
      this.appVersion_ = appVersion;
   }

   public final void setPackageName(String packageName) {
      Objects.requireNonNull(packageName);
      this.bitField0 |= 256;
      this.packageName_ = packageName;
   }

   public final void setStorageBytes(long storageBytes) {
      this.bitField0 |= 512;
      this.storageBytes_ = storageBytes;
   }

   public final void setAvailableBytes(long availableBytes) {
      this.bitField0 |= 1024;
      this.availableBytes_ = availableBytes;
   }

   public final void addAllExtras(ValueList values) {
      ValueList extras = this.extras_;
      // Before the first add the list is immutable; it is replaced by a mutable copy with double
      // capacity, so 5 existing values give room for 10, and an empty list gives 0.
      if (!((BaseList) extras).mutable) {
         ValueArrayList arrayList = (ValueArrayList) extras;
         int count = arrayList.count;
         extras = arrayList.mutableCopyWithCapacity(count + count);
         this.extras_ = extras;
      }

      PresenterBase.addAll(values, extras);
   }

   public final void setCategory(int category) {
      // The argument is stored minus one, so setCategory(3) stores 2.
      this.category_ = category - 1;
      this.bitField0 |= 16;
   }

   public final void setOrientation(int orientation) {
      // The argument is stored minus two, so setOrientation(3) stores 1.
      this.orientation_ = orientation - 2;
      this.bitField0 |= 2048;
   }

   // The stored value is always 1, whatever is passed.
   public final void setConnectionType(int connectionType) {
      this.connectionType_ = 1;
      this.bitField0 |= 4096;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase2 message) {
      // Method 3 yields schema info, 4 a new empty message, 5 a builder over the default instance;
      // any other value returns null.
      int ordinal = method - 1;
      if (ordinal != 2) {
         if (ordinal != 3) {
            if (ordinal != 4) {
               return null;
            }

            return new RetryableTask(DEFAULT_INSTANCE);
         }

         return new DeviceInfo();
      }

      Object[] objects = {"", "", DeviceEntry.class, "", "", "", "", "", ProtoEnumValidator.CONNECTION_STATE, "", "", "", "",
            "", "", "", "", ""};
      DeviceInfo defaultInstance = DEFAULT_INSTANCE;
      return new MessageInfo2(defaultInstance, "", objects);
   }

   public final void addEntries(DeviceEntry entry) {
      MessageList entries = this.entries_;
      // Same copy-on-first-write rule as addAllExtras.
      if (!((BaseList) entries).mutable) {
         int size = entries.size();
         entries = entries.mutableCopyWithCapacity(size + size);
         this.entries_ = entries;
      }

      entries.add(entry);
   }
}
