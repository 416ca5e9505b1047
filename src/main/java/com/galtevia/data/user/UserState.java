/*
 * Combines a UserId with logged-in and anonymous flags into a serializable user state, and
 * isAuthenticated reads both the flag and the id's validity. The shared INVALID state pairs
 * UserId's INVALID with both flags false. Serialization writes the id through UserIdSerializer as
 * element 0 and the two flags as elements 1 and 2.
 */
package com.galtevia.data.user;


import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.UserIdSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import unnamed.UserStateSerializer;
import unnamed.UserStateCompanion;
import unnamed.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class UserState {

    public static final UserStateCompanion Companion;
    public static final int $stable;
    /**
     * Static initializers run in textual order, so INVALID is built before the static block
     * assigns Companion and $stable. Building it also initializes UserId to fetch UserId's
     * INVALID.
     */
    private static final UserState INVALID = new UserState(UserId.getInvalid(), false, false);
    private final boolean isAnonymous;
    private final boolean isLoggedIn;
    private final UserId userId;

    static {
        UserStateCompanion userStateCompanion = new UserStateCompanion();
        Companion = userStateCompanion;
        $stable = UserId.$stable;
    }

    /**
     * All three bits of seen must be set, one per field. For example, seen = 3 leaves the
     * isAnonymous bit clear; 3 & 7 = 3 differs from 7, so throwMissingFieldException throws.
     */
    public UserState(int seen, UserId userId, boolean isLoggedIn, boolean isAnonymous) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, UserStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.isLoggedIn = isLoggedIn;
        this.isAnonymous = isAnonymous;
    }

    public static final UserState getInvalid() {
        return INVALID;
    }

    public static final void write(UserState state, CompositeEncoder encoder, SerialDescriptor serialDesc) {
        UserIdSerializer userIdSerializer = UserIdSerializer.INSTANCE;
        UserId userId = state.userId;
        CompositeEncoder jsonEncoder = encoder;
        jsonEncoder.encodeSerializableElement(serialDesc, 0, userIdSerializer, userId);
        jsonEncoder.encodeBooleanElement(serialDesc, 1, state.isLoggedIn);
        jsonEncoder.encodeBooleanElement(serialDesc, 2, state.isAnonymous);
    }

    public final UserId getUserId() {
        return this.userId;
    }

    public final boolean isAnonymous() {
        return this.isAnonymous;
    }

    public final UserId component1() {
        return this.userId;
    }

    /**
     * True only when logged in and both id strings are non-empty. For example, a logged-in state
     * holding UserId.getInvalid() is still not authenticated.
     */
    public final boolean isAuthenticated() {
        return this.isLoggedIn && this.userId.isValid();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState) other;
        // UserId equality compares only its id string, so states whose ids differ just in
        // firebaseUid can still be equal.
        if (!Intrinsics.areEqual(this.userId, userState.userId)) {
            return false;
        }
        if (this.isLoggedIn != userState.isLoggedIn) {
            return false;
        }
        if (this.isAnonymous != userState.isAnonymous) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the userId hash times 31 with isLoggedIn through HashCombiner, then adds
        // isAnonymous's hash, covering the same fields as equals.
        return Boolean.hashCode(this.isAnonymous) + HashCombiner.combine(this.userId.hashCode() * 31, 31, this.isLoggedIn);
    }

    @Override // java.lang.Object
    public final String toString() {
        UserId userId = this.userId;
        boolean isLoggedIn = this.isLoggedIn;
        boolean isAnonymous = this.isAnonymous;
        StringBuilder sb = new StringBuilder("UserState(userId=");
        sb.append(userId);
        sb.append(", isLoggedIn=");
        sb.append(isLoggedIn);
        sb.append(", isAnonymous=");
        sb.append(isAnonymous);
        sb.append(")");
        return sb.toString();
    }

    public UserState(UserId userId, boolean isLoggedIn, boolean isAnonymous) {
        userId.getClass();
        this.userId = userId;
        this.isLoggedIn = isLoggedIn;
        this.isAnonymous = isAnonymous;
    }
}
