/*
 * Formats counts with Indonesian grouping symbols and builds a new DecimalFormat on each call.
 * Java code sees the extensions as formatLong, formatInt and formatFloat.
 */
@file:JvmName("NumericExtKt")

package io.prideza.core.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Points are shown with dots between thousands ("1.500"); callers strip them again with [^0-9]. */
private fun decimalFormat() = DecimalFormat("#,###", DecimalFormatSymbols(Locale("in", "ID")))

fun formatDecimal(value: Long): String = decimalFormat().format(value)

@JvmName("formatLong")
fun Long.formatDecimal(): String = formatDecimal(this)

@JvmName("formatInt")
fun Int.formatDecimal(): String = formatDecimal(toLong())

/**
 * The pattern has no fraction digits, so 2.5f rounds half-even to "2".
 */
@JvmName("formatFloat")
fun Float.formatDecimal(): String = decimalFormat().format(this)
