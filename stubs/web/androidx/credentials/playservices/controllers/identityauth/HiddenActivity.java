package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;

/**
 * Stand-in for the Credential Manager Play services provider's transparent activity, which runs the
 * Play services sign-in intent it is started with (the provider library is not served here).
 */
public class HiddenActivity extends Activity {
}
