package com.galtevia.service;

import java.util.Map;

/**
 * The full generic type Map<String, ? extends FloatingAnnouncementState> is kept in its superclass
 * declaration.
 */
public final class FloatingAnnouncementStateMapType extends ra.a_2<Map<String, ? extends FloatingAnnouncementState>> {}
