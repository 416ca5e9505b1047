/*
 * Identifies a user by an id string plus a Firebase UID, with a shared INVALID instance. The
 * seen-mask constructor and write provide kotlinx.serialization support. Equality, hashing and
 * toString depend on id alone.
 */
package com.galtevia.data.user;


import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.UserIdSerializer;
import unnamed.UserIdCompanion;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserId {

    public static final int $stable = 0;
    public static final UserIdCompanion Companion = new UserIdCompanion();
    private static final UserId INVALID = new UserId("", "");
    private final String firebaseUid;
    private final String id;

    /**
     * Deserialization constructor: bits 0 and 1 of seen mark id and firebaseUid as read, and both
     * must be set. For example, seen = 1 gives 1 & 3 = 1, so throwMissingFieldException throws and
     * the following throw null is never reached.
     */
    public UserId(String id, int seen, String firebaseUid) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UserIdSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.firebaseUid = firebaseUid;
    }

    public static final UserId getInvalid() {
        return INVALID;
    }

    /**
     * Writes id as element 0 and firebaseUid as element 1, the same order the seen bits use.
     */
    public static final void write(UserId id, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        String rawId = id.id;
        CompositeEncoder jsonEncoder = encoder;
        jsonEncoder.encodeStringElement(serialDesc, 0, rawId);
        jsonEncoder.encodeStringElement(serialDesc, 1, id.firebaseUid);
    }

    public final String getFirebaseUid() {
        return this.firebaseUid;
    }

    public final String getId() {
        return this.id;
    }

    public final String component1() {
        return this.id;
    }

    /**
     * Needs both strings non-empty, so INVALID, whose fields both have length zero, is never
     * valid.
     */
    public final boolean isValid() {
        return this.id.length() > 0 && this.firebaseUid.length() > 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // firebaseUid is ignored here, so two ids with the same id string but different UIDs are
        // equal and hash alike.
        return (other instanceof UserId) && Intrinsics.areEqual(((UserId) other).id, this.id);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.id;
    }

    public UserId(String id, String firebaseUid) {
        firebaseUid.getClass();
        this.id = id;
        this.firebaseUid = firebaseUid;
    }
}
