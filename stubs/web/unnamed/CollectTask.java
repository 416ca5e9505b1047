/* Stand-in for a flow collection's task as MultiActionLambda kind 10 reads it: the channel its elements go through (tertiary). */
package unnamed;

public final class CollectTask {
    public final Channel tertiary;

    public CollectTask(Channel channel) {
        this.tertiary = channel;
    }
}
