package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's component (its dependency graph): the executors of a load and the
 * providers of its scheduler, stats and test-mode switch.
 */
public final class ModuleComponent {
    public final ModuleComponent parent;
    public final ProviderRef schedulerProvider;
    public final ProviderRef statsProvider;
    public final ProviderRef testModeProvider;
    private final Executor background;
    private final Executor sequential;

    public ModuleComponent(ModuleComponent parent, Executor background, Executor sequential, ProviderRef schedulerProvider, ProviderRef statsProvider, ProviderRef testModeProvider) {
        this.parent = parent;
        this.background = background;
        this.sequential = sequential;
        this.schedulerProvider = schedulerProvider;
        this.statsProvider = statsProvider;
        this.testModeProvider = testModeProvider;
    }

    public Executor backgroundExecutor() {
        return background;
    }

    public Executor sequentialExecutor() {
        return sequential;
    }
}
