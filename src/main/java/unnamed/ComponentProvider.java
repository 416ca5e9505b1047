/*
 * Injection provider whose get builds one of two objects, chosen by constructor. Kind 0 builds a
 * VpnUsageTracker from a context and an executor. Kind 1 picks one of two factories'
 * DelayedTaskSchedulers based on a settings flag. Each get builds a fresh result.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

public final class ComponentProvider implements javax.inject.Provider {

    /**
     * Holds a Factory when kind is 1 and a ValueHolder wrapping an ExecutorService when kind is 0,
     * hence the Object type.
     */
    public final Object secondaryFactory;
    public final ValueHolder contextFactory;
    public final Factory primaryFactory;
    /**
     * Set only by the constructors: 1 for the two-factory form, 0 for the context form; get
     * switches on it.
     */
    public final byte kind;

    public ComponentProvider(Factory factory, Factory factory2, ValueHolder valueHolder) {
        this.kind = 1;
        this.primaryFactory = factory;
        this.secondaryFactory = factory2;
        this.contextFactory = valueHolder;
    }

    public ComponentProvider(ValueHolder valueHolder, Factory factory, ValueHolder valueHolder2) {
        byte b = 0;
        this.kind = b;
        this.contextFactory = valueHolder;
        this.primaryFactory = factory;
        this.secondaryFactory = valueHolder2;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        switch (b) {
            case 0:
                Context context = (Context) this.contextFactory.value;
                ContextService contextService = (ContextService) this.primaryFactory.get();
                ValueHolder holder = (ValueHolder) this.secondaryFactory;
                VpnUsageTracker vpnUsageTracker = new VpnUsageTracker(context, (ExecutorService) holder.value, VpnUsageTracker.VPN_APP_OPS);
                return vpnUsageTracker;
            default:
                Factory factory = (Factory) this.secondaryFactory;
                // Both factories are wrapped lazily, so only the one selected by the setting is
                // asked for a value.
                LazyValue supplier = new LazyValue(this.primaryFactory::get);
                LazyValue supplier2 = new LazyValue(factory::get);
                DelayedTaskScheduler scheduler;
                // Example: isEnabled true returns the primary factory's scheduler and never calls
                // the secondary factory.
                if (((Settings) this.contextFactory.value).isEnabled()) {
                    scheduler = (DelayedTaskScheduler) supplier.get();
                } else {
                    scheduler = (DelayedTaskScheduler) supplier2.get();
                }
                ProvisionChecks.requireProvided(scheduler);
                return scheduler;
        }
    }
}
