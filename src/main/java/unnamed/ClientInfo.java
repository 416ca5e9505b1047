/*
 * Protobuf-lite style message with a shared default instance registered at class load;
 * newMessageInstance maps the method's ordinal to schema info, a fresh message or a builder.
 */
package unnamed;

public final class ClientInfo extends GeneratedMessageBase2 {
   private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
   private int bitField0;
   private int version_;
   private String name_ = "";

   static {
      GeneratedMessageBase2.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object newMessageInstance(int method, GeneratedMessageBase2 message) {
      int ordinal = Ordinals.of(method);
      // Ordinal 2 yields schema info, 3 a new empty message, 4 a builder over the default
      // instance; any other value returns null.
      if (ordinal != 2) {
         if (ordinal != 3) {
            if (ordinal != 4) {
               return null;
            }

            return new ClientInfoBuilder(DEFAULT_INSTANCE);
         }

         return new ClientInfo();
      }

      Object[] objects = {"", "", "", ClientEnumValidator.INSTANCE};
      ClientInfo defaultInstance = DEFAULT_INSTANCE;
      return new MessageInfo2(defaultInstance, "", objects);
   }
}
