/*
 * Implements the session contract by delegating to the user service, the settings store and the
 * purchase repository. The user id and login state come straight from userService. User
 * information, token registration and refresh are built by passing userService or settings streams
 * through handler and mapper objects, each of which is given this instance.
 */
package com.galtevia.service

import app.billing.PurchaseRepository
import com.google.firebase.auth.FirebaseAuth
import com.galtevia.data.user.UserId
import com.galtevia.data.user.UserInformation

class SessionServiceImpl(
    val userService: UserService,
    val deviceTokenService: SettingsStore,
    val paymentService: PurchaseRepository,
) : ISessionService {
    companion object {
        @JvmStatic
        fun signOutAndReset(sessionService: SessionServiceImpl) {
            val userService = sessionService.userService
            try {
                FirebaseAuth.getInstance().c()
            } catch (exception: IllegalStateException) {
                ue.a.a_3.b(exception)
            } finally {
                userService.reset()
            }
        }
    }

    override fun getUserId(): UserId? = userService.userId

    override fun getUserInformation(): lc.l_2<UserInformation?> =
        vc.c(userService.userInformation, UserInformationHandler(this))

    override fun registerDeviceToken(): lc.l_2<ISessionService.LoginResult?> =
        vc.c(
            vc.g_2(deviceTokenService.settings, DeviceTokenMapper),
            DeviceTokenResultHandler(this),
        )

    override val isLoggedIn: Boolean
        get() = userService.isLoggedIn

    /**
     * Only disables the setting on deviceTokenService; it does not sign the user out.
     */
    override fun unregisterDevice() {
        deviceTokenService.setEnabled(false)
    }

    override fun refreshUserInformation(): lc.l_2<UserInformation> =
        vc.c(
            vc.c(
                vc.d_2(userService.observeUserId(), UserRefreshMapper(this)),
                UserRefreshHandler(this),
            ),
            UserRefreshResultHandler(this),
        )
}
