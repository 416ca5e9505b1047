/*
 * Handles a request by writing the request info, extras, a response wrapper and optional flags
 * into the shared RequestState2, then building a RequestTask from one of three component modules
 * and returning the result of starting it. The constructor that was used fixes kind, which picks
 * the module. It also fixes the type of source, which the matching branch casts back.
 */
package unnamed;

import android.os.Bundle;

public final class AsyncRequestHandler extends RequestHandlerBase {

	// Selects which component graph builds the request task.
	public final byte kind;

	public final ModuleComponent config;
	public final RequestState2 state;
	public final SetHolder loader;
	public final RequestParams params;
	public final RequestFlags flags;
	/**
	 * Holds a ConfigurableHolder, TaggedDispatcher2 or StringPair according to kind; the casts in
	 * handleRequest depend on kind and source staying paired.
	 */
	public final Object source;

	/**
	 * Sets kind 1, so handleRequest builds the task through DaggerAcTagModule using the
	 * dispatcher.
	 */
	public AsyncRequestHandler(ModuleComponent config, RequestState2 state, TaggedDispatcher2 taggedSet, SetHolder loader, RequestParams params, RequestFlags requestFlags) {
		super();
		this.kind = 1;
		this.config = config;
		this.state = state;
		this.source = taggedSet;
		this.loader = loader;
		this.params = params;
		this.flags = requestFlags;
	}

	/**
	 * Sets kind 2, which reaches the default branch; a null StringPair is allowed and is then left
	 * out of the state.
	 */
	public AsyncRequestHandler(ModuleComponent config, RequestState2 state, SetHolder loader, StringPair extConsent, RequestParams params, RequestFlags requestFlags) {
		super();
		this.kind = 2;
		this.config = config;
		this.state = state;
		this.source = extConsent;
		this.loader = loader;
		this.params = params;
		this.flags = requestFlags;
	}

	/**
	 * Sets kind 0, so handleRequest builds the task through DaggerSpamModule using the holder.
	 */
	public AsyncRequestHandler(ModuleComponent config, ConfigurableHolder json, RequestState2 state, SetHolder loader, RequestParams params, RequestFlags requestFlags) {
		super();
		this.kind = 0;
		this.config = config;
		this.source = json;
		this.state = state;
		this.loader = loader;
		this.params = params;
		this.flags = requestFlags;
	}

	@Override
	public HandlerResult handleRequest(AdRequestInfo requestInfo, Bundle ompData, RequestMetadata requestMetadata, ResponseCallback callback) {
		// Any kind other than 0 or 1 takes the default branch.
		switch (kind) {
			case 0: {
				// These fields are written before the state is passed to the RequestState2
				// constructor below, so the new state is built after they are set.
				state.requestInfo = requestInfo;
				state.extras = ompData;
				state.responseWrapper = new ResponseWrapper(callback, requestMetadata, params, (byte) 9, false);
				// Flags are attached only when the USE_REQUEST_FLAGS entry is true; the cast
				// expects that entry to hold a Boolean.
				if ((Boolean) ConfigHolder2.instance.config.get(ConfigKeys.USE_REQUEST_FLAGS)) {
					state.requestFlags = flags;
				}
				ModuleComponent dagger = config.root;
				RequestState2 stateCopy = new RequestState2(state);
				ConfigurableHolder holder = (ConfigurableHolder) source;
				RequestOptions options = new RequestOptions(null, (byte) 17);
				BuilderRequirements.check(loader, SetHolder.class);
				BuilderRequirements.check(holder, ConfigurableHolder.class);
				RequestTask task = (RequestTask) new DaggerSpamModule(dagger, options, holder, new SignalProvider((byte) 5), loader, stateCopy, new TimeoutPolicy((byte) 4), null, null).taskProvider.get();
				// The same task starts the work and turns its start value into the HandlerResult.
				return task.toResult(task.start());
			}
			case 1: {
				state.requestInfo = requestInfo;
				state.extras = ompData;
				state.responseWrapper = new ResponseWrapper(callback, requestMetadata, params, (byte) 9, false);
				if ((Boolean) ConfigHolder2.instance.config.get(ConfigKeys.USE_REQUEST_FLAGS)) {
					state.requestFlags = flags;
				}
				ModuleComponent dagger2 = config.root;
				RequestState2 stateCopy = new RequestState2(state);
				TaggedDispatcher2 dispatcher = (TaggedDispatcher2) source;
				BuilderRequirements.check(loader, SetHolder.class);
				BuilderRequirements.check(dispatcher, TaggedDispatcher2.class);
				RequestTask task = (RequestTask) new DaggerAcTagModule(dagger2, new SignalProvider((byte) 5), loader, stateCopy, new TimeoutPolicy((byte) 4), dispatcher, null, null).taskProvider.get();
				return task.toResult(task.start());
			}
			default: {
				state.requestInfo = requestInfo;
				state.extras = ompData;
				state.responseWrapper = new ResponseWrapper(callback, requestMetadata, params, (byte) 9, false);
				// The pair is stored only when USE_STRING_PAIR is true and source is non-null.
				if ((Boolean) ConfigHolder2.instance.config.get(ConfigKeys.USE_STRING_PAIR) && source != null) {
					state.stringPair = (StringPair) source;
				}
				if ((Boolean) ConfigHolder2.instance.config.get(ConfigKeys.USE_REQUEST_FLAGS)) {
					state.requestFlags = flags;
				}
				ModuleComponent dagger3 = config.root;
				RequestState2 stateCopy = new RequestState2(state);
				BuilderRequirements.check(loader, SetHolder.class);
				// This module is given no source object, because any StringPair has already been
				// placed in the state.
				RequestTask task = new DaggerNewModule(dagger3, new SignalProvider((byte) 5), loader, stateCopy, new TimeoutPolicy((byte) 4), null, null).task();
				return task.toResult(task.start());
			}
		}
	}

}
