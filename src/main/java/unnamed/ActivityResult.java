/*
 * Holds an activity's result code and optional Intent, prints them in readable form and writes
 * them to a Parcel. The parcel layout is the int code, then an int flag, then the Intent's own
 * fields only when the flag is 1. CREATOR is a TypedParcelCreator given tag 2.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

  public static final Parcelable.Creator<ActivityResult> CREATOR = new TypedParcelCreator((byte)2);
  public final int resultCode;
  public final Intent data;

  /**
   * The Intent comes first and the code second, the reverse of the field order, so callers must
   * not swap them.
   */
  public ActivityResult(Intent intent, int i) {
    this.resultCode = i;
    this.data = intent;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final String toString() {
    String str;
    StringBuilder sb = new StringBuilder();
    sb.append("ActivityResult{");
    sb.append("resultCode=");
    int i = this.resultCode;
    // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other code prints as its number, so
    // 5 gives "resultCode=5".
    if (i == -1) {
      str = "RESULT_OK";
    } else if (i == 0) {
      str = "RESULT_CANCELED";
    } else {
      str = String.valueOf(i);
    }
    sb.append(str);
    sb.append(", data=");
    sb.append(this.data);
    sb.append('}');
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(this.resultCode);
    Intent intent = this.data;
    // A null Intent writes only the 0 flag and no Intent body.
    if (intent == null) {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    intent.writeToParcel(parcel, i);
  }
}
