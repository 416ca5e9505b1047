/*
 * Type 0 passes the request to session.process. Any other type closes the request only if the
 * session isn't cancelled, its status is 0 and it is ready, then always applies the configured
 * timeout.
 */
package unnamed;

public final class SessionTask implements Runnable {

	public final byte type;
	public final Session session;
	public final SessionRequest request;

	public SessionTask(Session session, SessionRequest request, byte type) {
		super();
		this.type = type;
		this.session = session;
		this.request = request;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				session.process(request, 1);
				break;

			default:
				if (!session.cancelled.get() && request.getStatus() == 0 && request.isReady()) {
					request.close();
				}
				final ConfigFlag timeoutFlag = ConfigKeys.TIMEOUT;
				session.setTimeout((Long) ConfigHolder2.instance.flags.get(timeoutFlag));
				break;
		}
	}

}
