package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class CompatFlags {

  /** Whether the device runs API level 27 or higher. */
  public static final boolean IS_SDK_27_OR_LATER = Build.VERSION.SDK_INT >= 27;

  public static Method reflectedMethod;

  public static boolean initialized;
}
