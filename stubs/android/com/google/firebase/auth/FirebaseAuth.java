/*
 * Stand-in for the sign-in SDK's FirebaseAuth (firebase-auth is not served by the registry).
 * Written from the app's callers: email sign-in and sign-up, verification and password-reset
 * mail, Google ID-token credentials, the current user, sign-out. Accounts live in memory in this
 * process; mails that would be sent are kept in an outbox a caller can read.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FirebaseAuth {

    /** Called on the main thread's executor whenever the signed-in user changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    static final int MIN_PASSWORD_LENGTH = 6;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Map<String, FirebaseAuth> INSTANCES = new LinkedHashMap<>();

    final String appName;
    /** Accounts of this auth instance, keyed by lower-case email or by provider subject. */
    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Mails this instance would have sent: "verify:<email>" or "reset:<email>". */
    private final List<String> outbox = new ArrayList<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    FirebaseAuth(String appName) {
        this.appName = appName;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance(app.getName());
    }

    private static synchronized FirebaseAuth getInstance(String name) {
        FirebaseAuth auth = INSTANCES.get(name);
        if (auth == null) {
            auth = new FirebaseAuth(name);
            INSTANCES.put(name, auth);
        }
        return auth;
    }

    public FirebaseApp getApp() {
        return FirebaseApp.getInstance(appName);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            Exception error = checkEmail(email);
            if (error != null) {
                return Tasks.forException(error);
            }
            if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
                return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                        "The given password is invalid.", "Password should be at least " + MIN_PASSWORD_LENGTH + " characters"));
            }
            String key = email.toLowerCase(Locale.ROOT);
            if (accounts.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            Account account = new Account(newUid(), email, null, EmailAuthProvider.PROVIDER_ID, password);
            accounts.put(key, account);
            return signedIn(account, true);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (this) {
            Exception error = checkEmail(email);
            if (error != null) {
                return Tasks.forException(error);
            }
            Account account = accounts.get(email.toLowerCase(Locale.ROOT));
            if (account == null || account.password == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier."));
            }
            if (!account.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
            return signedIn(account, false);
        }
    }

    /**
     * A Google credential carries an ID token; its subject is the token itself here, so the same
     * token signs in to the same account again.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (this) {
            if (credential == null || credential.idToken == null || credential.idToken.isEmpty()) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                        "The supplied auth credential is malformed or has expired."));
            }
            String key = credential.provider + ":" + credential.idToken;
            Account account = accounts.get(key);
            boolean created = account == null;
            if (account == null) {
                account = new Account(newUid(), null, null, credential.provider, null);
                account.emailVerified = true;
                accounts.put(key, account);
            }
            return signedIn(account, created);
        }
    }

    /** Web sign-in (Apple and others) needs the provider's web page, which this stand-in has not: it fails. */
    public Task<AuthResult> startActivityForSignInWithProvider(android.app.Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_WEB_INTERNAL_ERROR",
                "No web sign-in page for " + provider.getProviderId() + " here."));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (this) {
            Exception error = checkEmail(email);
            if (error != null) {
                return Tasks.forException(error);
            }
            if (!accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier."));
            }
            // The reset mail is only recorded in the outbox and nothing is delivered, unlike
            // Firebase, which has its service send the mail.
            outbox.add("reset:" + email);
            return Tasks.forResult(null);
        }
    }

    public void signOut() {
        setCurrentUser(null);
    }

    /**
     * Unlike Firebase, which posts this first call to the main thread, this stub calls the
     * listener at once on the calling thread, before addAuthStateListener returns.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** The mails this instance has sent, oldest first. */
    public synchronized List<String> getOutbox() {
        return Collections.unmodifiableList(new ArrayList<>(outbox));
    }

    synchronized void sendVerification(FirebaseUser user) {
        outbox.add("verify:" + user.getEmail());
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        accounts.values().remove(user.account);
        if (currentUser == user) {
            setCurrentUser(null);
        }
        return Tasks.forResult(null);
    }

    synchronized boolean exists(Account account) {
        return accounts.containsValue(account);
    }

    /** newUser: the sign-in made the account (a sign-up, or a provider's first sign-in). */
    private Task<AuthResult> signedIn(Account account, boolean newUser) {
        FirebaseUser user = new FirebaseUser(this, account);
        setCurrentUser(user);
        AdditionalUserInfo info = new AdditionalUserInfo() {
            @Override
            public boolean isNewUser() {
                return newUser;
            }

            @Override
            public String getProviderId() {
                return account.providerId;
            }
        };
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return info;
            }
        });
    }

    private void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            currentUser = user;
        }
        // Listeners run synchronously on whichever thread signed in, signed out or deleted the
        // user; Firebase instead delivers auth-state changes on the main thread.
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    private static Exception checkEmail(String email) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        return null;
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    /** One account of the in-memory store. */
    static final class Account {
        final String uid;
        final String email;
        final String displayName;
        final String providerId;
        final String password;
        boolean emailVerified;
        int tokenCount;

        Account(String uid, String email, String displayName, String providerId, String password) {
            this.uid = uid;
            this.email = email;
            this.displayName = displayName;
            this.providerId = providerId;
            this.password = password;
        }
    }
}
