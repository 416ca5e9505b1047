/*
 * Immutable pairing of one service key with one service value.
 */
package unnamed;

public final class ServicePair {

    public final ServiceKey first;

    public final ServiceValue second;

    public ServicePair(ServiceKey first, ServiceValue second) {
        this.first = first;
        this.second = second;
    }

}
