/*
 * Signs the current user out of Firebase Authentication and then sets the user state held by
 * UserService to UserState's invalid value. signOut reads only userStore among the injected
 * services. An IllegalStateException from these steps, such as FirebaseAuth.getInstance without an
 * initialized default FirebaseApp, is logged with Timber instead of being thrown to the caller.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.service.SignedInUserService;
import com.galtevia.service.UsageSessionService;
import com.galtevia.service.UserService;
import com.galtevia.data.user.UserState;

import timber.log.Timber;

public final class UserSignOut {
    public final UserService userStore;
    public final UserIdParser settings;
    public final AlertConfigApi alerts;
    public final SignedInUserService sessions;

    static {
        // Reading the companion forces UserState to initialize
        UserStateCompanion companion = UserState.Companion;
    }

    public UserSignOut(UserService userStore, UserIdParser settings, AlertConfigApi alerts, SignedInUserService sessions, UsageSessionService session) {
        this.userStore = userStore;
        this.settings = settings;
        this.alerts = alerts;
        this.sessions = sessions;
    }

    public final void signOut() {
        try {
            FirebaseAuth instance = FirebaseAuth.getInstance();
            instance.signOut();
            UserService polyHolder = userStore;
            // The state update comes after the Firebase sign-out, so an exception from getInstance
            // or signOut leaves the stored user state unchanged.
            UserState invalid = UserState.getInvalid();
            polyHolder.setUserState(invalid);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }
}
