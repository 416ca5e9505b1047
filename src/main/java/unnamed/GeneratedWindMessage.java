/*
 * Defines a message type whose single default instance is registered with the base class when the
 * class loads. The base class calls dynamicMethod with a method code to get schema info, new
 * instances or builders, all built around that default instance.
 */
package unnamed;

public final class GeneratedWindMessage extends GeneratedMessageLite2 {
  private static final GeneratedWindMessage DEFAULT_INSTANCE = new GeneratedWindMessage();
  // field names are resolved reflectively by the message schema
  private int zzb;
  private int zzc;
  private boolean zzd;
  private boolean zzf;
  private String zza = "";
  private String zze = "";

  static {
    GeneratedMessageLite2.registerDefaultInstance(GeneratedWindMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedMessageLite2 other) {
    // Kind 2 returns schema info over the default instance, kind 3 a fresh empty message, kind 4 a
    // builder seeded from the default instance, and any other kind returns null.
    int kind = MethodKinds.toOrdinal(method);
    if (kind != 2) {
      if (kind != 3) {
        if (kind != 4) {
          return null;
        }
        return new MessageBuilder(GeneratedWindMessage.DEFAULT_INSTANCE);
      }
      return new GeneratedWindMessage();
    }
    Object[] fieldInfo = {"", "", "", "", "", ""};
    GeneratedWindMessage defaultInstance = GeneratedWindMessage.DEFAULT_INSTANCE;
    return new RawMessageInfo2(defaultInstance,
            "",
            fieldInfo);
  }
}
