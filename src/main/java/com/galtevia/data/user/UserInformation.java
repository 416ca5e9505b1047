/*
 * Holds a user's email and provider id as a serializable value with equality over both fields. The
 * seen-mask constructor and write are the kotlinx.serialization entry and exit points, using
 * element 0 for email and element 1 for providerId.
 */
package com.galtevia.data.user;


import unnamed.ProtoUtil;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.UserInformationCompanion;
import unnamed.UserInformationSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class UserInformation {

    public static final int $stable = 0;
    public static final UserInformationCompanion Companion = new UserInformationCompanion();
    private final String email;
    private final String providerId;

    /**
     * Both bits of seen must be set, meaning email and providerId were both decoded; otherwise
     * throwMissingFieldException throws, so throw null is never reached. For example, seen = 2
     * gives 2 & 3 = 2, which fails the check.
     */
    public UserInformation(String email, int seen, String providerId) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UserInformationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.providerId = providerId;
    }

    /**
     * The element order must match the seen bits checked in the decoding constructor.
     */
    public static final void write(UserInformation information, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        String email = information.email;
        CompositeEncoder jsonEncoder = encoder;
        jsonEncoder.encodeStringElement(serialDesc, 0, email);
        jsonEncoder.encodeStringElement(serialDesc, 1, information.providerId);
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Returns email, like getEmail; providerId has no getter here.
     */
    public final String component1() {
        return this.email;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInformation)) {
            return false;
        }
        UserInformation userInformation = (UserInformation) other;
        if (!Intrinsics.areEqual(this.email, userInformation.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerId, userInformation.providerId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // email's hash times 31 plus providerId's hash, consistent with equals over the same two
        // fields.
        return this.providerId.hashCode() + (this.email.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ProtoUtil.concat("UserInformation(email=", this.email, ", providerId=", this.providerId, ")");
    }

    /**
     * Unlike the decoding constructor, this one makes no presence check.
     */
    public UserInformation(String email, String providerId) {
        this.email = email;
        this.providerId = providerId;
    }
}
