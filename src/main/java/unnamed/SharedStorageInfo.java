/*
 * Immutable value object describing shared storage setup: whether to use shared storage, which
 * backings are enabled, a secret, two directory paths, package include and exclude lists, three
 * flags and client flags. The constructor rejects null for every reference argument, so later code
 * can dereference these fields without checks. equals compares every field, hashCode covers all
 * but clientFlags, and toString prints every field in declaration order.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {

    public final boolean shouldUseSharedStorage;
    public final List enabledBackings;
    public final ByteString2 secret;
    public final String dirPath;
    public final String gmsCoreDirPath;
    public final List includeStaticConfigPackages;
    public final List excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final boolean allowEmptySnapshotToken;
    public final boolean extraFlag;
    public final ClientFlags clientFlags;

    public SharedStorageInfo(boolean shouldUseSharedStorage, FixedList enabledBackings,
                             ByteString2 secret, String dirPath, String gmsCoreDirPath,
                             FixedList includeStaticConfigPackages,
                             FixedList excludeStaticConfigPackages,
                             boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken,
                             boolean extraFlag, ClientFlags clientFlags) {

        // Each getClass call throws NullPointerException for a null argument before any field is
        // assigned, so a half-built object is never seen. The primitive flags need no check. A
        // null dirPath, for example, fails right here.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();

        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.extraFlag = extraFlag;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false without a separate check.
        if (!(obj instanceof SharedStorageInfo)) {
            return false;
        }

        SharedStorageInfo other = (SharedStorageInfo) obj;
        // The three booleans compare with ==, the lists with their own equals, which depends on
        // element order for List, and the remaining objects through ArgumentChecks.areEqual. The
        // && chain stops at the first differing field, so the cheap boolean check comes first.
        return shouldUseSharedStorage == other.shouldUseSharedStorage &&
                enabledBackings.equals(other.enabledBackings) &&
                ArgumentChecks.areEqual(secret, other.secret) &&
                ArgumentChecks.areEqual(dirPath, other.dirPath) &&
                ArgumentChecks.areEqual(gmsCoreDirPath, other.gmsCoreDirPath) &&
                includeStaticConfigPackages.equals(other.includeStaticConfigPackages) &&
                excludeStaticConfigPackages.equals(other.excludeStaticConfigPackages) &&
                hasStorageInfoFromGms == other.hasStorageInfoFromGms &&
                allowEmptySnapshotToken == other.allowEmptySnapshotToken &&
                extraFlag == other.extraFlag &&
                ArgumentChecks.areEqual(clientFlags, other.clientFlags);
    }

    @Override
    public final int hashCode() {
        // clientFlags is not hashed. Equal objects still hash alike, because equals also requires
        // matching clientFlags. Two objects that differ only in clientFlags share a hash.
        // Objects.hash boxes the booleans and hashes the ten values in order.
        return Objects.hash(
                shouldUseSharedStorage,
                enabledBackings,
                secret,
                dirPath,
                gmsCoreDirPath,
                includeStaticConfigPackages,
                excludeStaticConfigPackages,
                hasStorageInfoFromGms,
                allowEmptySnapshotToken,
                extraFlag
        );
    }

    @Override
    public final String toString() {
        // Each field is turned into text once with String.valueOf, so the lengths used for sizing
        // match the text appended below.
        boolean useSharedStorage = shouldUseSharedStorage;

        String shouldUseStr = String.valueOf(useSharedStorage);
        String backingsStr = String.valueOf(enabledBackings);
        String secretStr = String.valueOf(secret);
        String dirStr = String.valueOf(dirPath);
        String gmsDirStr = String.valueOf(gmsCoreDirPath);
        String includeStr = String.valueOf(includeStaticConfigPackages);
        String excludeStr = String.valueOf(excludeStaticConfigPackages);
        String storageInfoStr = String.valueOf(hasStorageInfoFromGms);
        String emptyTokenStr = String.valueOf(allowEmptySnapshotToken);
        String extraFlagStr = String.valueOf(extraFlag);
        String flagsStr = String.valueOf(clientFlags);

        // Presizes the builder from the field text lengths plus fixed allowances for the labels.
        // The figure is only an initial capacity, and StringBuilder grows if the estimate falls
        // short.
        int totalLength = shouldUseStr.length() + 59 +
                backingsStr.length() + 9 +
                secretStr.length() + 10 +
                dirStr.length() + 17 +
                gmsDirStr.length() + 30 +
                includeStr.length() + 30 +
                excludeStr.length() + 24 +
                storageInfoStr.length() + 26 +
                emptyTokenStr.length() + 20 +
                extraFlagStr.length() + 14 + flagsStr.length() + 1;
        StringBuilder sb = new StringBuilder(totalLength);

        sb.append("SharedStorageInfo(shouldUseSharedStorage=");
        sb.append(shouldUseStr);
        sb.append(", enabledBackings=");
        sb.append(backingsStr);
        sb.append(", secret=");
        sb.append(secretStr);
        sb.append(", dirPath=");
        sb.append(dirStr);
        sb.append(", gmsCoreDirPath=");
        sb.append(gmsDirStr);
        sb.append(", includeStaticConfigPackages=");
        sb.append(includeStr);
        sb.append(", excludeStaticConfigPackages=");
        sb.append(excludeStr);
        sb.append(", hasStorageInfoFromGms=");
        sb.append(storageInfoStr);
        sb.append(", allowEmptySnapshotToken=");
        sb.append(emptyTokenStr);
        sb.append("");
        sb.append(extraFlagStr);
        sb.append(", clientFlags=");
        sb.append(flagsStr);
        // The closing parenthesis ends the record-style text, e.g.
        // SharedStorageInfo(shouldUseSharedStorage=true, ...).
        sb.append(')');

        return sb.toString();
    }

}
