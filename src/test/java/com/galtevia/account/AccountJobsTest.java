/*
 * Drives the account screen under Robolectric. Without a user, the more menu's account row leads
 * to a login, where a sign-up logs a user in; a second click on the row then opens
 * ActivityAccount. The tests cover logging out, deleting after the confirmation, and a delete the
 * server refuses with 500. The SignedOutServer rule starts the server, points the app at it and
 * signs out before each test. After each test it closes the launched screens and stops the server.
 */
package com.galtevia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galtevia.StartApp.await;
import static com.galtevia.StartApp.loggedIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galtevia.R;
import com.galtevia.StartApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The account screen, opened from the more menu's account row: it shows the user, logs out, deletes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * As a JUnit rule, its before and after wrap every test; the tests reach the server through
     * app.server.
     */
    @Rule
    public final StartApp.SignedOutServer app = new StartApp.SignedOutServer();

    /** Signs [email] up on the login screen the account row asks for, then opens the account row again. */
    private Activity openAccount(String email) throws Exception {
        // With nobody signed in, the row's click starts another activity, and that activity starts
        // the login screen. Each one is launched by hand from the intent Robolectric recorded.
        Activity main = com.galtevia.help.MoreMenuTest.openMore();
        main.findViewById(R.id.fragmentMoreDataTransfer).performClick();
        Activity first = StartApp.launch(shadowOf(main).getNextStartedActivity()).get();
        Intent loginIntent = shadowOf(first).getNextStartedActivity();
        Activity login = StartApp.launch(loginIntent).get();
        ((TextView) login.findViewById(R.id.edittext_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.edittext_login_password)).setText("secret12");
        login.findViewById(R.id.button_signup).performClick();
        // Waits until the app's user state service reports a login, not only Firebase.
        await(StartApp::loggedIn);
        // The first screen gets its login result back as cancelled. The next click on the row is
        // then expected to open ActivityAccount directly, since a user is signed in.
        shadowOf(first).receiveResult(loginIntent, Activity.RESULT_CANCELED, null);
        main.findViewById(R.id.fragmentMoreDataTransfer).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAccount.class.getName(), intent.getComponent().getClassName());
        Activity account = StartApp.launch(intent).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only texts that are shown and lie on screen inside account_fragment count. The list is
        // printed when an assertion fails.
        List<String> texts = StartApp.visibleTexts(account.findViewById(R.id.account_fragment));
        assertTrue(texts.toString(), texts.contains(email));
        assertTrue(texts.toString(), texts.contains("Logged in with email and password"));
        return account;
    }

    @Test
    public void showsTheUserAndLogsOut() throws Exception {
        Activity account = openAccount("kai.account@example.org");
        account.findViewById(R.id.primary_button).performClick();
        // Both Firebase and the app's user state must show nobody, otherwise the wait fails.
        await(() -> FirebaseAuth.getInstance().getCurrentUser() == null && !loggedIn());
        // signed out, the screen asks for a login; leaving it without one closes the account screen
        shadowOf(Looper.getMainLooper()).idle();
        // After the logout, the account screen has started the login activity; cancelling it must
        // finish the account screen.
        Intent login = shadowOf(account).getNextStartedActivity();
        assertEquals(com.galtevia.login.ActivityLogin.class.getName(), login.getComponent().getClassName());
        shadowOf(account).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertTrue(account.isFinishing());
    }

    /** Confirms the delete on the account page and returns what the user is told. */
    private static String confirmDelete(Activity account) throws Exception {
        account.findViewById(R.id.secondary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The toast count is taken before the confirmation, so the wait ends only on a toast shown
        // after the click and not on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void deletesTheAccountAfterTheConfirmation() throws Exception {
        Activity account = openAccount("ada.account@example.org");
        assertEquals("Your account ada.account@example.org was deleted.", confirmDelete(account));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() == null && !loggedIn());
        // Either form of the path counts, so the check does not depend on whether the recorded
        // request line keeps a leading slash.
        assertTrue(app.server.received().toString(), app.server.received().stream().anyMatch(r -> r.startsWith("DELETE v2/users/") || r.startsWith("DELETE /v2/users/")));
        assertTrue(account.isFinishing());
    }

    @Test
    public void aRefusedDeleteKeepsTheAccount() throws Exception {
        Activity account = openAccount("bo.account@example.org");
        // failNext arranges a 500 answer for a v2/users/ request, so the delete is refused; the
        // user must stay logged in and the screen must stay open.
        app.server.failNext("v2/users/", 500, null, 0);
        assertEquals("Your account could not be deleted. Please try again later.", confirmDelete(account));
        assertTrue(loggedIn());
        assertFalse(account.isFinishing());
    }
}
