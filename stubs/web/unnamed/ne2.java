package unnamed;

/**
 * Stand-in for the licence checker library's AESObfuscator (the Play licensing library is not
 * served): keys the stored licence response to the salt, package and device. The stand-in
 * keeps the key parts and leaves values as they are; nothing it stores can grant a licence.
 */
public class ne2 {
    public final byte[] salt;
    public final String packageName;
    public final String deviceId;

    public ne2(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
