package com.galtevia.service

/** The widgets' store stands under this name in the widget providers. */
typealias WidgetStore = unnamed.WidgetFavoriteService
