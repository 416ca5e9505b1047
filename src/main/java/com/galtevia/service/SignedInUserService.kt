package com.galtevia.service

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

/** The signed-in user's id (empty when nobody is signed in), now and on every sign-in or sign-out. */
class SignedInUserService(private val auth: FirebaseAuth) {
    fun isLoggedIn(): Boolean = auth.currentUser != null

    fun observeUser(): Observable<Optional<String>> = Observable.create { emitter ->
        val listener = FirebaseAuth.AuthStateListener { a -> emitter.onNext(Optional.ofNullable(a.currentUser?.uid)) }
        auth.addAuthStateListener(listener)
        emitter.setCancellable { auth.removeAuthStateListener(listener) }
    }
}
