package unnamed;

import kotlin.Unit;

public final class ConditionalEnableAction extends LambdaBase implements ActionHandler {
    public final boolean enabled;
    public final NullaryCallable condition;

    @Override
    public final Object invoke(Object target) {
        ((EnableTarget) target).setEnabled(!this.enabled && (Boolean) this.condition.invoke());
        return Unit.INSTANCE;
    }

    public ConditionalEnableAction(boolean enabled, NullaryCallable condition) {

        super(1);
        this.enabled = enabled;
        this.condition = condition;
    }
}
