package com.galtevia.forecast

/** Marks a screen that hosts the spot's pages (the spot screen). */
interface AppFeature
