package unnamed;

/** Forecast Callback. */
public abstract class ForecastCallback {

  /** Handles a successful result. */
  public abstract void onSuccess(TypedHolder data);

  /** Handles an error. */
  public abstract void onError(String reason);
}
