/*
 * Declares one read-only spotData property for implementers to supply.
 */
package com.galtevia.service

interface SpotDataProvider {

    val spotData: uc.d_2
}
