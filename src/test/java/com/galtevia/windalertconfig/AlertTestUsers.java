package com.galtevia.windalertconfig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galtevia.service.UserService;
import com.google.firebase.auth.FirebaseAuth;

import java.util.function.BooleanSupplier;

import app.login2.LoginViewModel;
import app.login2.PreferencesStore;
import unnamed.AppComponent;

/** Signs a new user up through the login screens' view model (registered with the stand-in server). */
public final class AlertTestUsers {
    private AlertTestUsers() {
    }

    public static UserService signUp(Application app, AppComponent component, String email) throws InterruptedException {
        UserService users = component.userStateServiceProvider.get();
        FirebaseAuth.getInstance().signOut();
        new LoginViewModel(FirebaseAuth.getInstance(), component.apiClient.get(), users, new PreferencesStore(app))
                .createAccount(email, "secret1");
        await(users::isLoggedIn);
        return users;
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // background work (HTTP to the stand-in server) may be slow on a loaded or small machine
        for (long end = System.nanoTime() + 20_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
