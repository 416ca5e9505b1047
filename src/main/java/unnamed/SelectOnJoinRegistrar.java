package unnamed;

public final class SelectOnJoinRegistrar extends MemberFunctionReference implements TriFunction {
    public static final SelectOnJoinRegistrar INSTANCE = new SelectOnJoinRegistrar(3, Completer.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object job, Object select, Object param) {
        Completer completer = (Completer) job;
        // only a null select argument is accepted
        if (select != null) {
            throw new ClassCastException();
        }
        int i = Completer.flags;
        Object state;
        do {
            state = completer.getState();
            if (!(state instanceof IncompleteState)) {
                throw null;
            }
        } while (completer.tryStart(state) < 0);
        JobHelpers.registerHandler(completer, true, new JoinHandler());
        throw null;
    }

    public SelectOnJoinRegistrar(int arity, Class owner, String name, String signature, int x) {
        super(arity, owner, name, signature, x);
    }
}
