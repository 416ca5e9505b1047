/*
 * Stand-in for what a Compose effect host keeps while it is in the composition (the Compose copy in
 * the web; see EffectHost, HostDisposer): the configuration, session and node it was started with.
 */
package unnamed;

import com.galtevia.service.SessionState;

public final class EffectHostHolder {
    public final HostConfig config;
    public final SessionState session;
    public final ChildNode node;

    public EffectHostHolder(HostConfig config, SessionState session, ChildNode node) {
        this.config = config;
        this.session = session;
        this.node = node;
    }
}
