/*
 * Receives Firebase Cloud Messaging callbacks and passes token changes to an injected PushHandler.
 * onCreate must inject first.
 */
package com.galtevia.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.di.GalteviaComponent;

public class MessagingService extends FirebaseMessagingService {

    public PushHandler pushHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        final GalteviaComponent component = GalteviaApplication.getComponent(getApplicationContext());
        if (component == null) {
            // Fails fast, because without the component pushHandler could never be set.
            throw new IllegalStateException("Cannot get galtevia component");
        }
        component.inject(this);
    }

    @Override
    public void b(String token) {
        if (pushHandler != null) {
            pushHandler.refresh();
        }
    }
}
