/*
 * Receives fused-location callback transactions and turns them into listener calls: code 1 carries
 * a location result and a status, and code 2 carries only a status and signals completion.
 */
package unnamed;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub
    extends BinderStub implements LocationUpdateListener {
  public FusedLocationProviderCallbackStub() {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", (byte) 6);
  }

  @Override
  public final boolean handleTransaction(Parcel parcel, int i) {
    if (i == 1) {
      LocationResultParcel result = (LocationResultParcel)LocationParcelHelper.readParcelable(parcel, LocationResultParcel.CREATOR);
      StatusInfo status = (StatusInfo)LocationParcelHelper.readParcelable(parcel, StatusInfo.CREATOR);
      LocationParcelHelper.finishReading(parcel);
      onLocationResult(result);
      return true;
    }
    // Any other code is reported as unhandled by returning false.
    if (i != 2)
      return false;
    StatusInfo status = (StatusInfo)LocationParcelHelper.readParcelable(parcel, StatusInfo.CREATOR);
    LocationParcelHelper.finishReading(parcel);
    onCompleted();
    return true;
  }
}
