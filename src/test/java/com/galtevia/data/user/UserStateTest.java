/*
 * Round-trips a UserState through the kotlinx Json serializer, checks that the user id and login
 * flag read back, and checks that JSON without isAnonymous is rejected.
 */
package com.galtevia.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class UserStateTest {
    @Test
    public void storedStateReadsBackAndNeedsEveryField() {
        UserState state = new UserState(new UserId("42", "uid-1"), true, false);
        String json = Json.Default.encodeToString(UserState.Companion.serializer(), state);
        UserState read = Json.Default.decodeFromString(UserState.Companion.serializer(), json);
        assertEquals(state, read);
        assertEquals("uid-1", read.getUserId().getFirebaseUid());
        assertTrue(read.isAuthenticated());
        assertFalse(UserState.getInvalid().isAuthenticated());
        try {
            // This JSON has userId and isLoggedIn but no isAnonymous, so decoding has to throw
            // MissingFieldException. If it succeeded, the AssertionError is raised outside the
            // catch and the test fails.
            Json.Default.decodeFromString(UserState.Companion.serializer(), "{\"userId\":{\"id\":\"42\",\"firebaseUid\":\"u\"},\"isLoggedIn\":true}");
            throw new AssertionError("isAnonymous is required");
        } catch (MissingFieldException expected) {
        }
    }
}
