/*
 * Drives the login activity end to end: each test opens it the way the main screen does, fills the
 * email and password fields, taps a button and waits with StartApp.await until the screen finishes
 * or a message appears, then checks the result code, the login state and FirebaseAuth's
 * getOutbox(). The reset test follows the trouble-signing-in button into a second activity, and
 * the Google and Apple tests switch tabs with openTab first. No started activity launches by
 * itself: each intent recorded by a shadow is passed to StartApp.launch by hand.
 */
package com.galtevia.login;

import static org.junit.Assert.assertEquals;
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
import com.galtevia.main.ActivityMain;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import navhelpers.NavHelper;

/** Log in, sign up and reset the password, as a user does on the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * JUnit runs this rule around each test.
     */
    @Rule
    public final StartApp.SignedOutServer app = new StartApp.SignedOutServer();

    /** From the app's start, the way the wind alerts ask for a login. */
    private static Activity openLogin() throws Exception {
        Activity main = StartApp.launch(StartApp.launcherIntent(RuntimeEnvironment.getApplication())).get();
        // Navigating from the alerts item records a start of ActivityLogin rather than showing a
        // fragment; the next two lines fetch and check that intent.
        NavHelper.findNavController((ActivityMain) main, R.id.main_nav_host_fragment).navigate(R.id.action_menuitem_alerts_to_fragmentLogin);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        Activity activity = StartApp.launch(login).get();
        // Idling runs posted main-thread work so the login views are ready before the caller types
        // into them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes both fields directly, without key events; an empty string is set as it is.
     */
    private static void type(Activity activity, String email, String password) {
        ((TextView) activity.findViewById(R.id.edittext_login_email)).setText(email);
        ((TextView) activity.findViewById(R.id.edittext_login_password)).setText(password);
    }

    @Test
    public void logsInWithEmailAndPassword() throws Exception {
        // Signing out after creating the account leaves a known account with no session, so the
        // login button has something to log into.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        Activity login = openLogin();
        type(login, "kim@example.com", "secret1");
        login.findViewById(R.id.button_login).performClick();
        // The result code is read only once the activity is finishing, which is why the test waits
        // for it.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(loggedIn());
    }

    @Test
    public void signUpSendsTheVerificationMail() throws Exception {
        Activity login = openLogin();
        type(login, "lea@example.com", "secret1");
        login.findViewById(R.id.button_signup).performClick();
        TextView message = login.findViewById(R.id.textview_login_message);
        // The message view starts empty, so any text means the sign-up reply has been shown.
        await(() -> message.getText().length() > 0);
        assertEquals("A verification mail was sent to lea@example.com.", message.getText().toString());
        assertTrue(FirebaseAuth.getInstance().getOutbox().contains("verify:lea@example.com"));
    }

    @Test
    public void resetsThePassword() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("max@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        Activity login = openLogin();
        type(login, "max@example.com", "");
        // Only the email is typed; the next lines check it is carried into the reset screen's
        // field.
        login.findViewById(R.id.button_login_trouble_signing_in).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        Activity reset = StartApp.launch(next).get();
        assertEquals("max@example.com", ((TextView) reset.findViewById(R.id.emailEditText)).getText().toString());
        reset.findViewById(R.id.resetButton).performClick();
        TextView message = reset.findViewById(R.id.textview_reset_message);
        await(() -> message.getText().length() > 0);
        assertEquals("A mail to reset the password was sent to max@example.com.", message.getText().toString());
        assertTrue(FirebaseAuth.getInstance().getOutbox().contains("reset:max@example.com"));
    }

    @Test
    public void aSignUpFromTheMoreMenusAccountRowStaysOnTheAccountScreen() throws Exception {
        // Reuses MoreMenuTest's helper to reach the more menu from the app's start.
        Activity main = com.galtevia.help.MoreMenuTest.openMore();
        main.findViewById(R.id.fragmentMoreDataTransfer).performClick();
        Activity account = StartApp.launch(shadowOf(main).getNextStartedActivity()).get();
        // The account screen starts the login activity on its own; this intent is kept so the
        // cancelled result below is delivered for that same request.
        Intent login = shadowOf(account).getNextStartedActivity();
        Activity signUp = StartApp.launch(login).get();
        type(signUp, "ann@example.com", "secret1");
        signUp.findViewById(R.id.button_signup).performClick();
        // Waits until the sign-up has logged the user in before the result is sent back.
        await(StartApp::loggedIn);
        // back from the login screen, whose verification note stays open
        shadowOf(account).receiveResult(login, Activity.RESULT_CANCELED, null);
        // With a user logged in, a cancelled login result must leave the account screen open.
        assertTrue(!account.isFinishing());
    }

    /** The user taps the login screen's tab with this label. */
    private static void openTab(Activity login, String label) {
        com.google.android.material.tabs.TabLayout tabs = login.findViewById(R.id.loginTypeTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the label with the tab's CharSequence text; every matching
            // tab is clicked, not just the first.
            if (label.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
        }
        // Idling lets the tab switch complete before the caller clicks a button on the new page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGoogleTabSignsInWithTheAccountsIdToken() throws Exception {
        Activity login = openLogin();
        openTab(login, "Google");
        login.findViewById(R.id.button_login_google).performClick();
        // getNextStartedActivityForResult keeps the request, so receiveResult can route the answer
        // back to it.
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        // the account picker answers with the chosen account (the SDK's own JSON form of it)
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab(
                "{\"tokenId\":\"id-token-of-kim\",\"email\":\"kim@example.com\",\"obfuscatedIdentifier\":\"kim\",\"expirationTime\":\"0\",\"grantedScopes\":[]}");
        // Hands back the chosen account with a success status as the picker's result; the login
        // screen then signs in with that account's id token.
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS));
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(loggedIn());
    }

    @Test
    public void theAppleTabSaysWhenItsWebSignInFails() throws Exception {
        Activity login = openLogin();
        openTab(login, "Apple");
        login.findViewById(R.id.button_login_apple).performClick();
        // Polls the texts visible inside the pager until the failure message shows.
        await(() -> StartApp.visibleTexts(login.findViewById(R.id.viewPager)).contains("Sign-in with Apple failed."));
        // After the failure the screen stays open and the Apple button is enabled again.
        assertTrue(!login.isFinishing() && login.findViewById(R.id.button_login_apple).isEnabled());
    }
}
