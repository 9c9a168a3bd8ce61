/*
 * Holds one wallet card's display data, with point and colours as strings.
 */
package io.prideza.features.home.model

data class Wallet(val id: Int, val name: String, val cardNumber: String, val point: String, val backgroundColor: String, val fontColor: String)
