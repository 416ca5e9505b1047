/*
 * Calls a reflected static method with the environment's argument and the enabled flag read at
 * construction. It then stores the returned long into the shared result message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LongReflectionTask extends ReflectionTask {
    public final boolean enabled;

    public LongReflectionTask(SignalEnvironment environment, TaskConfig config, int index) {
        super(environment, "", "", config, index, 61);
        this.enabled = environment.options.enabled;


    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {

        // The cast and unboxing throw if the reflected method returns null or something other than
        // a Long.
        long ret

                = (Long) method.invoke(null, this.environment.argument, enabled);

        PresenterBase presenterBase = this.builder;
        // copyOnWrite and the write to the result happen under one lock on the builder, so
        // concurrent tasks sharing that builder do not overlap.
        synchronized (presenterBase) {
            presenterBase.copyOnWrite();
            ResultMessage result = (ResultMessage) presenterBase.instance;
            result.setResultValue(ret);
        }
    }
}
