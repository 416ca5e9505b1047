/*
 * Handles a login result: SUCCESS does nothing, and every other result type signs out and resets
 * the given session service.
 */
package com.galtevia.service

internal class LoginResultHandler(
    private val service: SessionServiceImpl
) : (ISessionService.LoginResult) -> Unit {
    override fun invoke(result: ISessionService.LoginResult) {
        when (result.component1()) {
            ISessionService.LoginResultType.SUCCESS -> {
            }
            else -> {
                SessionServiceImpl.signOutAndReset(service)
            }
        }
    }
}
