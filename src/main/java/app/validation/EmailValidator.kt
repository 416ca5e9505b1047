package app.validation

import android.util.Patterns
import com.google.android.material.textfield.TextInputLayout

/** Checks an email field and shows why it is not valid on its input layout. */
class EmailValidator(
    private val layout: TextInputLayout,
    private val emptyMessage: String,
    private val invalidMessage: String,
) {
    fun validate(text: CharSequence?): Boolean {
        val email = text?.toString()?.trim().orEmpty()
        layout.error = when {
            email.isEmpty() -> emptyMessage
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> invalidMessage
            else -> null
        }
        return layout.error == null
    }
}
