/*
 * Combines the composite API and zoom change notifications in one service type.
 */
package com.galtevia.service

import api.CompositeApi

interface CompositeService :
    CompositeApi,
    ZoomChangeListener
