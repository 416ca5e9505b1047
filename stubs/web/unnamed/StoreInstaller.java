/* Stand-in for the effect that installs a managed values store into a composition. */
package unnamed;

public final class StoreInstaller {
    public final StoreHolder holder;

    public StoreInstaller(StoreHolder holder) {
        this.holder = holder;
    }
}
