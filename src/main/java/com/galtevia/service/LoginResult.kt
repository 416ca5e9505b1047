/*
 * Bundles a login outcome: its result type plus an exception, a previous owner and a product, each
 * of which may be null.
 */
package com.galtevia.service

import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.Product
import com.galtevia.data.user.UserInformation
import com.galtevia.service.ISessionService.LoginResultType

data class LoginResult(val loginResultType: LoginResultType,
                            val galteviaException: GalteviaException?,
                            val previousOwner: UserInformation?,
                            val product: Product?)
