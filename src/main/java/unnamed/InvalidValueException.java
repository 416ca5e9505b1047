package unnamed;

public final class InvalidValueException extends Exception {

  /**
   * @param message Text placed before the value.
   * @param lockRequestMode Value appended after a space.
   */
  public InvalidValueException(String message, AudioFormat lockRequestMode) {
    super(CommonUtils.concat(new StringBuilder(message.length() + 1 + String.valueOf(lockRequestMode).length()), message, " ", String.valueOf(lockRequestMode)));
  }

}
