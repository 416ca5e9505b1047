package unnamed;

/** An action cancelled when the step it waits for is abandoned (CallbackHolder: the widget configuration's licence check). */
public interface CompletionAction {
    void cancel();
}
