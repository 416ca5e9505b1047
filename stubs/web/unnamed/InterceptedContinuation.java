package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the continuation a suspending scroll call resumes (a Kotlin Continuation). */
public interface InterceptedContinuation extends Continuation<Object> {
}
