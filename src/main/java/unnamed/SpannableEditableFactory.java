/*
 * Editable factory that, once the static editableClass is set, creates editables through
 * SpannableBuilder.create with that class, and otherwise falls back to the platform default. The
 * volatile instance and the lock object are static fields shared across callers.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class SpannableEditableFactory extends Editable.Factory {

    public static volatile SpannableEditableFactory instance;

    public static Class editableClass;

    public static final Object lock = new Object();

    @Override
    public Editable newEditable(CharSequence source) {
        // The static field is read once into a local, so a concurrent change cannot swap the class
        // between the null check and the create call.
        Class clazz = editableClass;
        if (clazz != null) {
            return SpannableBuilder.create(clazz, source);
        } else {
            return super.newEditable(source);
        }
    }
}
