/*
 * TextWatcher whose kind byte selects what reacts as text changes: kind 0 enables a button when
 * the text passes the validator, kind 1 recolors a password field's box, and any other kind
 * recolors the helper field and its helper text style. Only onTextChanged has an effect; the
 * before and after callbacks do nothing for any kind. The target must match the kind, a Button for
 * 0 and a SignupPasswordFragment otherwise, or the cast fails.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;
import com.studioeleven.galtevia.R;

public final class ValidationTextWatcher implements TextWatcher {
   public final byte kind;
   public final Object target;
   public final ValueMapper validator;

   public ValidationTextWatcher(Object target, ValueMapper validator, byte kind) {
      this.kind = kind;
      this.target = target;
      this.validator = validator;
   }

   private final void handleAfterChanged(Editable editable) {
   }

   private final void handleBeforeChanged(Editable editable) {
   }

   private final void handleChangedNoop(Editable editable) {
   }

   private final void handleBeforeTextNoop(int start, int count, int after, CharSequence sequence) {
   }

   private final void handleOnTextNoop(int start, int count, int after, CharSequence sequence) {
   }

   private final void handleChangeNoop(int start, int count, int after, CharSequence sequence) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if (this.kind != 0) {
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      if (this.kind != 0) {
      }
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // Only the default branch reads this flag.
      boolean valid = false;
      ValueMapper validator = this.validator;
      Object target = this.target;
      switch (this.kind) {
         // Null text always disables the button without calling the validator.
         case 0:
            ((Button) target).setEnabled(sequence != null && validator.isValid(sequence));
            return;
         case 1: {
            // Any earlier error is cleared on each keystroke before the stroke color is chosen.
            SignupPasswordFragment fragment = (SignupPasswordFragment) target;
            ((TextInputLayout) fragment.binding.inputLayout).setError(null);
            ColorStateList strokeColors;
            // Kinds other than 0 require the validator to be a CredentialValidator.
            if (sequence != null && ((CredentialValidator) validator).isValid(sequence)) {
               strokeColors = ResourceStrings.getColorStateList(fragment.requireContext(), R.color.text_input_layout_stroke_color_selector_valid);
            } else {
               strokeColors = ResourceStrings.getColorStateList(fragment.requireContext(), R.color.text_input_layout_stroke_color_selector);
            }

            // When the color lookup returns null, the box keeps its current stroke colors.
            if (strokeColors != null) {
               ((TextInputLayout) fragment.binding.inputLayout).setBoxStrokeColorStateList(strokeColors);
            }

            return;
         }
         default: {
            SignupPasswordFragment fragment = (SignupPasswordFragment) target;
            ((TextInputLayout) fragment.binding.helperInputLayout).setError(null);
            // Null text counts as invalid.
            if (sequence != null && ((CredentialValidator) validator).isValid(sequence)) {
               valid = true;
            }

            ColorStateList strokeColors;
            if (valid) {
               strokeColors = ResourceStrings.getColorStateList(fragment.requireContext(), R.color.text_input_layout_stroke_color_selector_valid);
            } else {
               strokeColors = ResourceStrings.getColorStateList(fragment.requireContext(), R.color.text_input_layout_stroke_color_selector);
            }

            if (strokeColors != null) {
               ((TextInputLayout) fragment.binding.helperInputLayout).setBoxStrokeColorStateList(strokeColors);
            }

            // The helper text turns positive in step with the valid stroke color, and back when
            // the text stops passing.
            int appearance = valid ? R.style.HelperTextAppearance_Positive : R.style.HelperTextAppearance;
            ((TextInputLayout) fragment.binding.helperInputLayout).setHelperTextTextAppearance(appearance);
            return;
         }
      }
   }
}
