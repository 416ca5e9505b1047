/*
 * Message class with three private fields whose dynamicMethod answers operation codes with
 * constants or the default instance registered at class load.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessageBase {
   private static final SettingsMessage5 DEFAULT_INSTANCE;
   private int flags_;
   private SettingsHeader header_;
   private ProtoFlagsMessage body_;

   @Override
   public final Object dynamicMethod(int i) {
      // Codes are shifted down by one: 1 yields the byte 1, while 2 and anything outside 1 to 6
      // throw NullPointerException.
      switch (i - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new SettingsMessage5();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(SettingsMessage5.class, DEFAULT_INSTANCE = new SettingsMessage5());
   }
}
