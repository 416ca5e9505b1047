/*
 * Implements SpotSyncMarker with no body; the token constructor parameter is not kept as a
 * property.
 */
package com.galtevia.service

class DeviceTokenHolder(token: String) : SpotSyncMarker
