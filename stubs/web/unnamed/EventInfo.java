/*
 * Stand-in for the ads SDK's event of a shown ad (play-services-ads is not served): its type and
 * amount, as the public RewardItem carries them.
 */
package unnamed;

public final class EventInfo {
    public final String type;
    public final int amount;

    public EventInfo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
