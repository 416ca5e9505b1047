/*
 * Runnable that checks collections held by a FirebaseAuth instance; the constructor picks the
 * mode, 0 when a token is given and 1 otherwise. A non-empty collection makes run throw through
 * ProtoUtil.failFromNext with its iterator, and empty collections let run return quietly.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;

public final class ListenerClearRunnable implements Runnable {
    public final byte mode;
    public final FirebaseAuth auth;

    /**
     * The token is not stored; it only selects mode 0.
     */
    public ListenerClearRunnable(FirebaseAuth auth, Token token) {
        this.mode = 0;
        this.auth = auth;
    }

    public ListenerClearRunnable(FirebaseAuth auth) {
        this.mode = 1;
        this.auth = auth;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        FirebaseAuth firebaseAuth = this.auth;

        switch (mode) {
            case 0 -> {
                // Mode 0 checks two collections in order, so the second is reached only when the
                // first is empty.
                Iterator iterator = firebaseAuth.d.iterator();
                if (iterator.hasNext()) {
                    throw ProtoUtil.failFromNext(iterator);
                }
                Iterator it = firebaseAuth.b.iterator();
                if (it.hasNext()) {
                    throw ProtoUtil.failFromNext(it);
                }
            }
            default -> {
                Iterator iterator = firebaseAuth.c.iterator();
                if (iterator.hasNext()) {
                    throw ProtoUtil.failFromNext(iterator);
                }
            }
        }
    }
}
