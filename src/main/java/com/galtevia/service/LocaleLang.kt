/*
 * Pairs a locale string with a language string in one mutable value.
 */
package com.galtevia.service

data class LocaleLang(var locale: String, var lang: String)
