package io.prideza.core.injection.promo

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The promo a deep link opens, carried in the "promo" extra from the splash to the PIN screen,
 * which opens its detail by id.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class Promo(val id: Int) : Parcelable
