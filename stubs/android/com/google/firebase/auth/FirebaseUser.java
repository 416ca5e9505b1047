/*
 * Stand-in for the sign-in SDK's FirebaseUser (firebase-auth is not served): the signed-in user
 * of the in-memory FirebaseAuth stand-in, with its provider list, ID token, verification mail,
 * reload and delete.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    final FirebaseAuth auth;
    final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    @Override
    public String getUid() {
        return account.uid;
    }

    /** The user's own entry is "firebase"; the entry of the provider used to sign in follows. */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getEmail() {
        return account.email;
    }

    @Override
    public String getDisplayName() {
        return account.displayName;
    }

    public boolean isEmailVerified() {
        return account.emailVerified;
    }

    public boolean isAnonymous() {
        return false;
    }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> list = new ArrayList<>();
        list.add(this);
        list.add(new ProviderEntry(account));
        return list;
    }

    /** A token naming the user and counting the refreshes; fails once the account is gone. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!auth.exists(account)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user account has been deleted."));
        }
        synchronized (auth) {
            if (forceRefresh || account.tokenCount == 0) {
                account.tokenCount++;
            }
            return Tasks.forResult(new GetTokenResult(account.uid + "." + account.tokenCount));
        }
    }

    public Task<Void> sendEmailVerification() {
        auth.sendVerification(this);
        return Tasks.forResult(null);
    }

    public Task<Void> reload() {
        if (!auth.exists(account)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user account has been deleted."));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        return auth.delete(this);
    }

    private static final class ProviderEntry implements UserInfo {
        private final FirebaseAuth.Account account;

        ProviderEntry(FirebaseAuth.Account account) {
            this.account = account;
        }

        @Override
        public String getUid() {
            return account.email != null ? account.email : account.uid;
        }

        @Override
        public String getProviderId() {
            return account.providerId;
        }

        @Override
        public String getEmail() {
            return account.email;
        }

        @Override
        public String getDisplayName() {
            return account.displayName;
        }
    }
}
