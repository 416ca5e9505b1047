/*
 * Message-style record of a key's id, output prefix type, status and tag, with one default
 * instance registered with u09 when the class loads and used to make builders. The prefix-type and
 * status setters end in a throw for 1 and otherwise store value - 2, so 2 is stored as 0 and 5 as
 * 3.
 */
package unnamed;

import java.util.Objects;

public final class KeyEntryInfo extends u09 {

  private int keyId_;
  private int outputPrefixType_;
  private int keyStatus_;
  private String tag_ = "";

  private static final KeyEntryInfo DEFAULT_INSTANCE;

  static {
    KeyEntryInfo defaultInstance = new KeyEntryInfo();
    DEFAULT_INSTANCE = defaultInstance;
    u09.s(KeyEntryInfo.class, defaultInstance);
  }

  public static du8 newBuilder() {
    return (du8) DEFAULT_INSTANCE.o();
  }

  public final void setTag(String value) {
    Objects.requireNonNull(value);
    this.tag_ = value;
  }

  public final void setKeyId(int value) {
    this.keyId_ = value;
  }

  public final void setOutputPrefixType(int value) {
    if (value == 1) {
      c19.a();
      throw null;
    }
    this.outputPrefixType_ = value - 2;
  }

  public final void setKeyStatus(int value) {
    if (value == 1) {
      c19.a();
      throw null;
    }
    this.keyStatus_ = value - 2;
  }

  @Override
  public final Object u(int method, u09 defaultInstance) {
    // Ordinal 2 gives a v19 built from the default instance, 3 a new empty instance, 4 a du8
    // builder, and any other ordinal null.
    switch (CommonHelpers.ordinalOf(method)) {
      case 2:
        {
          Object[] objects = {"", "", "", ""};
          return new v19(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new KeyEntryInfo();
      case 4:
        return new du8(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }
}
