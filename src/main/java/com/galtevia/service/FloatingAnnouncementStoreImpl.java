/*
 * Implements FloatingAnnouncementStore; with no members it adds no behavior.
 */
package com.galtevia.service;

public final class FloatingAnnouncementStoreImpl implements FloatingAnnouncementStore {}
