/*
 * Reads the title and content strings that FragmentNewsDirections puts in the bundle for the news
 * content screen.
 */
package com.galtevia.news

import android.os.Bundle

data class FragmentNewsContentArgs (
        val title: String,
        val content: String
) {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): FragmentNewsContentArgs {
            bundle.classLoader = FragmentNewsContentArgs::class.java.classLoader
            // Both keys must be present and non-null. A bundle without "content" fails with the
            // generic message, while a null "title" fails with a message naming that argument.
            return if (bundle.containsKey("title") &&
                bundle.containsKey("content")) {
                FragmentNewsContentArgs(
                    bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is null."),
                    bundle.getString("content")
                        ?: throw IllegalArgumentException("Argument \"content\" is null.")
                )
            } else {
                throw IllegalArgumentException("Required argument is missing.")
            }
        }
    }
}
