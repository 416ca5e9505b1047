/*
 * Immutable value recording only whether an announcement was displayed; equality, hashing and the
 * string form all depend on that one flag, so two instances with the same flag are
 * interchangeable.
 */
package com.galtevia.service;

public final class FloatingAnnouncementState {
    public final boolean displayed;
    public FloatingAnnouncementState(boolean displayed) {
        this.displayed = displayed;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatingAnnouncementState)) return false;
        FloatingAnnouncementState FloatingAnnouncementState = (FloatingAnnouncementState) o;
        return this.displayed == FloatingAnnouncementState.displayed;
    }
    @Override
    public final int hashCode() {
        return Boolean.hashCode(displayed);
    }
    @Override
    public final String toString() {
        return "FloatingAnnouncementState(displayed=" + displayed + ")";
    }
}
