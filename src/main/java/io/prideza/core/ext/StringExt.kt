package io.prideza.core.ext

import java.text.SimpleDateFormat
import java.util.Locale

/** Rewrites a date from the [from] pattern to the [to] pattern; text that doesn't parse is kept. */
fun String.dateFormat(from: String, to: String): String = try {
    SimpleDateFormat(from, Locale.getDefault()).parse(this)
        ?.let { SimpleDateFormat(to, Locale.getDefault()).format(it) } ?: this
} catch (e: java.text.ParseException) {
    this
}

fun String?.ifNullOrEmpty(default: String): String = if (isNullOrEmpty()) default else this
