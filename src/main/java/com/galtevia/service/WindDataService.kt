/*
 * Exposes the wind data API under a service type.
 */
package com.galtevia.service

import api.WindDataApi

interface WindDataService : WindDataApi
