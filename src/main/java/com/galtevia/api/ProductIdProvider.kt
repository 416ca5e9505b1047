package com.galtevia.api

/**
 * Where the in-app product ids come from (the remote config, read by [ProductIdParser]).
 */
interface ProductIdProvider
