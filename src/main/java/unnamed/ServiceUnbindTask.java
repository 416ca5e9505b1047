/*
 * Tears down a bound service connection as a ServiceTask, with kind choosing between dropping the
 * binder death link and reference-counted unbinding.
 */
package unnamed;

public final class ServiceUnbindTask extends ServiceTask {
    public final byte kind;
    public final Object target;

    public ServiceUnbindTask(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 unlinks the death recipient; any other kind unbinds once no other calls are pending.
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ServiceConnectionManager manager = (ServiceConnectionManager) ((BinderDeathHandler) this.target).connectionManager;
                manager.logger.info("unlinkToDeath");
                // Needs a non-null service, which it then clears along with the bound flag.
                manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                manager.service = null;
                manager.bound = false;
                return;
            default:
                synchronized (((ServiceConnectionManager) this.target).lock) {
                    // Runs under the manager's lock, so concurrent unbinds cannot decrement twice
                    // at once. A count of 2 drops to 1 and the connection stays open; a count of 1
                    // drops to 0 and it unbinds; a count of 0 is not decremented and it unbinds.
                    if (((ServiceConnectionManager) this.target).activeCalls.get() > 0 && ((ServiceConnectionManager) this.target).activeCalls.decrementAndGet() > 0) {
                        ((ServiceConnectionManager) this.target).logger.info("Leaving the connection open for other ongoing calls.");
                    } else {
                        // unbindService is called only while a service is held, but onUnbound runs
                        // either way.
                        if (((ServiceConnectionManager) this.target).service != null) {
                            ((ServiceConnectionManager) this.target).logger.info("Unbind from service.");
                            ((ServiceConnectionManager) this.target).context.unbindService(((ServiceConnectionManager) this.target).serviceConnection);
                            ServiceConnectionManager connectionManager = (ServiceConnectionManager) this.target;
                            connectionManager.bound = false;
                            connectionManager.service = null;
                            connectionManager.serviceConnection = null;
                        }
                        ((ServiceConnectionManager) this.target).onUnbound();
                    }
                }
                return;
        }
    }
}
