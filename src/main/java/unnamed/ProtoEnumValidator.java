/*
 * Checks int codes against one of 30 rules chosen by a byte type. Each shared constant carries a
 * distinct type from 0 to 29, and isValid switches on that type. Most rules accept a short run of
 * codes starting at 0. Some accept sets with gaps. Five ask AdsEnumLookups. Three check that a
 * named constant of AdInitiater, ConnectionState or AdFormatType is non-null. Type 29, and any
 * byte with no case, falls to a default rule with codes near 1000.
 */
package unnamed;

public final class ProtoEnumValidator implements IntValidator {
  /**
   * Constants whose names share a range are separate objects that accept the same codes. The
   * UP_TO_TWO ones (types 0, 1, 3, 17, 22) accept 0 to 2. The UP_TO_SIX ones (2, 4, 11) accept 0
   * to 6. The UP_TO_NINE ones (5, 8) accept 0 to 9. The UP_TO_FOUR ones (7, 13) accept 0 to 4. The
   * ZERO_OR_ONE ones (6, 20, 25) accept 0 and 1. The UP_TO_THREE ones (19, 28) accept 0 to 3.
   */
  public static final ProtoEnumValidator UP_TO_TWO_FIRST = new ProtoEnumValidator((byte) 0);
  public static final ProtoEnumValidator UP_TO_TWO_SECOND = new ProtoEnumValidator((byte) 1);
  public static final ProtoEnumValidator UP_TO_SIX_FIRST = new ProtoEnumValidator((byte) 2);
  public static final ProtoEnumValidator UP_TO_TWO_THIRD = new ProtoEnumValidator((byte) 3);
  public static final ProtoEnumValidator UP_TO_SIX_SECOND = new ProtoEnumValidator((byte) 4);
  public static final ProtoEnumValidator UP_TO_NINE_FIRST = new ProtoEnumValidator((byte) 5);
  public static final ProtoEnumValidator ZERO_OR_ONE_FIRST = new ProtoEnumValidator((byte) 6);
  public static final ProtoEnumValidator UP_TO_FOUR_FIRST = new ProtoEnumValidator((byte) 7);
  public static final ProtoEnumValidator UP_TO_NINE_SECOND = new ProtoEnumValidator((byte) 8);
  /**
   * ENUM_ORDINAL, OTHER_ENUM_ORDINAL, LOOKUP_ENUM, TYPE_CODE and MAPPED_CODE decide by calling
   * AdsEnumLookups rather than by a fixed list.
   */
  public static final ProtoEnumValidator ENUM_ORDINAL = new ProtoEnumValidator((byte) 9);
  public static final ProtoEnumValidator UP_TO_EIGHT = new ProtoEnumValidator((byte) 10);
  public static final ProtoEnumValidator UP_TO_SIX_THIRD = new ProtoEnumValidator((byte) 11);
  public static final ProtoEnumValidator OTHER_ENUM_ORDINAL = new ProtoEnumValidator((byte) 12);
  public static final ProtoEnumValidator UP_TO_FOUR_SECOND = new ProtoEnumValidator((byte) 13);
  public static final ProtoEnumValidator LOOKUP_ENUM = new ProtoEnumValidator((byte) 14);
  /**
   * AD_INITIATER accepts 0 to 11, and only when the AdInitiater constant mapped to that code is
   * non-null; CONNECTION_STATE and AD_FORMAT_TYPE follow the same pattern.
   */
  public static final ProtoEnumValidator AD_INITIATER = new ProtoEnumValidator((byte) 15);
  public static final ProtoEnumValidator ZERO_TO_TWO_OR_FOUR = new ProtoEnumValidator((byte) 16);
  public static final ProtoEnumValidator UP_TO_TWO_FOURTH = new ProtoEnumValidator((byte) 17);
  public static final ProtoEnumValidator CONNECTION_STATE = new ProtoEnumValidator((byte) 18);
  public static final ProtoEnumValidator UP_TO_THREE_FIRST = new ProtoEnumValidator((byte) 19);
  public static final ProtoEnumValidator ZERO_OR_ONE_SECOND = new ProtoEnumValidator((byte) 20);
  public static final ProtoEnumValidator AD_FORMAT_TYPE = new ProtoEnumValidator((byte) 21);
  public static final ProtoEnumValidator UP_TO_TWO_FIFTH = new ProtoEnumValidator((byte) 22);
  public static final ProtoEnumValidator ZERO_ONE_OR_THOUSAND = new ProtoEnumValidator((byte) 23);
  public static final ProtoEnumValidator ONE_OR_TWO = new ProtoEnumValidator((byte) 24);
  public static final ProtoEnumValidator ZERO_OR_ONE_THIRD = new ProtoEnumValidator((byte) 25);
  public static final ProtoEnumValidator TYPE_CODE = new ProtoEnumValidator((byte) 26);
  public static final ProtoEnumValidator MAPPED_CODE = new ProtoEnumValidator((byte) 27);
  public static final ProtoEnumValidator UP_TO_THREE_SECOND = new ProtoEnumValidator((byte) 28);
  /**
   * Type 29 has no case label, so DEFAULT_CODES is handled by the default branch, together with
   * any unlisted byte passed to the public constructor.
   */
  public static final ProtoEnumValidator DEFAULT_CODES = new ProtoEnumValidator((byte) 29);

  /**
   * Picks the rule in isValid: types 0 to 28 each have a case, and every other value shares the
   * default.
   */
  public final byte type;

  /**
   * The constructor is public, so callers can build extra validators; any type outside 0 to 28
   * behaves like DEFAULT_CODES.
   */
  public ProtoEnumValidator(byte type) {
    this.type = type;
  }

  /**
   * Returns whether i is accepted under this type. No fixed-list rule accepts a negative code. For
   * example, UP_TO_EIGHT accepts 8 but rejects 9 and -1.
   */
  @Override
  public final boolean isValid(int i) {
    // z is never reassigned, so every "return z" returns false.
    boolean z = false;
    switch (this.type) {
        // Types 0, 1, 3, 17 and 22 accept exactly 0, 1 and 2, so 3 fails.
        case 0:
            if (i == 0) return true;
            if (i == 1) return true;
            if (i == 2) return true;
            return false;
      case 1:
            if (i == 0) return true;
            if (i == 1) return true;
            if (i == 2) return true;
            return z;
      case 2:
        // Types 2, 4 and 11 accept 0 through 6; 7 fails.
        switch (i) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            return true;
          default:
            return z;
        }
      case 3:
            if (i == 0) return true;
            if (i == 1) return true;
            if (i == 2) return true;
            return z;
      case 4:
        switch (i) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            return true;
          default:
            return z;
        }
      case 5:
        // Types 5 and 8 accept 0 through 9; 10 fails.
        switch (i) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
            return true;
          default:
            return z;
        }
      case 6:
            // Type 6 accepts only 0 and 1, the same as types 20 and 25.
            if (i == 0) return true;
            if (i == 1) return true;
            return z;
        case 7:
            // Types 7 and 13 accept 0 through 4; 5 fails.
            if (i == 0) return true;
            if (i == 1) return true;
            if (i == 2) return true;
            if (i == 3) return true;
            if (i == 4) return true;
            return z;
      case 8:
        switch (i) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
            return true;
          default:
            return z;
        }
      case 9:
        // Any nonzero result from enumOrdinalOf accepts i; a result of 0 rejects it.
        if (AdsEnumLookups.enumOrdinalOf(i) != 0) return true;
        else return z;
      case 10:
        // Type 10 accepts 0 through 8, one fewer than the UP_TO_NINE types.
        switch (i) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
            return true;
          default:
            return z;
        }
      case 11:
        switch (i) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            return true;
          default:
            return z;
        }
      case 12:
        // Accepts when otherEnumOrdinalOf returns nonzero, the same test as type 9 applied to a
        // different lookup.
        if (AdsEnumLookups.otherEnumOrdinalOf(i) != 0) return true;
        else return z;
      case 13:
            if (i == 0) return true;
            if (i == 1) return true;
            if (i == 2) return true;
            if (i == 3) return true;
            if (i == 4) return true;
            return z;
      case 14:
        // Acceptance depends only on forNumber returning a non-null value.
        if (AdsEnumLookups.forNumber(i) != null) return true;
        else return z;
      case 15:
            // Codes 0 to 11 pass when the mapped AdInitiater constant is non-null; 12 and above,
            // and negatives, reach the default and fail.
            switch (i) {
          case 0:
            return AdInitiater.AD_INITIATER_UNSPECIFIED != null;
          case 1:
            return AdInitiater.BANNER != null;
          case 2:
            return AdInitiater.DFP_BANNER != null;
          case 3:
            return AdInitiater.INTERSTITIAL != null;
          case 4:
            return AdInitiater.DFP_INTERSTITIAL != null;
          case 5:
            return AdInitiater.NATIVE_EXPRESS != null;
          case 6:
            return AdInitiater.AD_LOADER != null;
          case 7:
            return AdInitiater.REWARD_BASED_VIDEO_AD != null;
          case 8:
            return AdInitiater.BANNER_SEARCH_ADS != null;
          case 9:
            return AdInitiater.GOOGLE_MOBILE_ADS_SDK_ADAPTER != null;
          case 10:
            return AdInitiater.APP_OPEN != null;
          case 11:
            return AdInitiater.REWARDED_INTERSTITIAL != null;
                    default:
                        return z;
                }
            case 16:
                // 3 is absent from this set, so 0, 1, 2 and 4 pass while 3 and 5 fail.
                if (i == 0) return true;
                if (i == 1) return true;
                if (i == 2) return true;
                if (i == 4) return true;
                return z;
            case 17:
                if (i == 0) return true;
                if (i == 1) return true;
                if (i == 2) return true;
                return z;
            case 18:
                // Codes 0 to 5 map to ConnectionState constants; 6 fails.
                switch (i) {
              case 0:
                return ConnectionState.UNSPECIFIED != null;
              case 1:
                return ConnectionState.CONNECTING != null;
              case 2:
                return ConnectionState.CONNECTED != null;
              case 3:
                return ConnectionState.DISCONNECTING != null;
              case 4:
                return ConnectionState.DISCONNECTED != null;
              case 5:
                return ConnectionState.SUSPENDED != null;
                    default:
                        return z;
                }
            case 19:
                if (i == 0) return true;
                if (i == 1) return true;
                if (i == 2) return true;
                if (i == 3) return true;
                return z;
            case 20:
                if (i == 0) return true;
                if (i == 1) return true;
                return z;
            case 21:
                // Codes 0 to 10 map to AdFormatType constants; 11 fails.
                switch (i) {
              case 0:
                return AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED != null;
              case 1:
                return AdFormatType.BANNER != null;
              case 2:
                return AdFormatType.INTERSTITIAL != null;
              case 3:
                return AdFormatType.NATIVE_EXPRESS != null;
              case 4:
                return AdFormatType.NATIVE_CONTENT != null;
              case 5:
                return AdFormatType.NATIVE_APP_INSTALL != null;
              case 6:
                return AdFormatType.NATIVE_CUSTOM_TEMPLATE != null;
              case 7:
                return AdFormatType.DFP_BANNER != null;
              case 8:
                return AdFormatType.DFP_INTERSTITIAL != null;
              case 9:
                return AdFormatType.REWARD_BASED_VIDEO_AD != null;
              case 10:
                return AdFormatType.BANNER_SEARCH_ADS != null;
                    default:
                        return z;
                }
            case 22:
                if (i == 0) return true;
                if (i == 1) return true;
                if (i == 2) return true;
                return z;
            case 23:
                // Only 0, 1 and 1000 pass; 2 through 999 fail.
                if (i == 0) return true;
                if (i == 1) return true;
                if (i == 1000) return true;
                return z;
            case 24:
                // Unlike the other small sets, 0 fails here: only 1 and 2 pass.
                if (i == 1) return true;
                if (i == 2) return true;
                return z;
            case 25:
                if (i == 0) return true;
                if (i == 1) return true;
                return z;
            case 26:
                // A nonzero typeCodeOrdinalOf result accepts i.
                if (AdsEnumLookups.typeCodeOrdinalOf(i) != 0) return true;
                else return z;
            case 27:
                // A nonzero mappedCode result accepts i.
                if (AdsEnumLookups.mappedCode(i) != 0) return true;
                else return z;
            case 28:
                // Type 28 accepts 0 through 3, the same as type 19.
                if (i == 0) return true;
                if (i == 1) return true;
                if (i == 2) return true;
                if (i == 3) return true;
            return z;
      default:
        // The nested checks accept 0, 1, 2, 1999 and each code from 1000 through 1010, which all
        // break out of the switches to the return true. Anything else reaches the innermost
        // default and returns false. For example, 1005 breaks at the third switch, while 3, 999
        // and 1011 fail.
        if (i != 0) {
          if (i != 1) {
            if (i != 2) {
              if (i != 1999) {
                switch (i) {
                    case 1000:
                    case 1001:
                        break;
                    default:
                        switch (i) {
                            case 1002:
                            case 1003:
                            case 1004:
                                break;
                            default:
                                switch (i) {
                                    case 1005:
                                    case 1006:
                                        break;
                                    default:
                                        switch (i) {
                                            case 1007:
                                            case 1008:
                                                break;
                                            default:
                                                switch (i) {
                                                    case 1009:
                                                    case 1010:
                                                        break;
                                                    default:
                                                        return z;
                                                }
                                        }
                                }
                        }
                }
              }
            }
          }
        }
        // Reached only by codes the default branch accepts.
        return true;
    }
  }
}
