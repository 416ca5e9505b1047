/*
 * Gson TypeToken that keeps Map<String, ? extends FloatingAnnouncementState> available at runtime
 * despite erasure.
 */
package com.galtevia.service;

import java.util.Map;

public final class FloatingAnnouncementStateMapType extends com.google.gson.reflect.TypeToken<Map<String, ? extends FloatingAnnouncementState>> {}
