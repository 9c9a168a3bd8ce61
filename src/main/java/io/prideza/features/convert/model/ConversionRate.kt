/*
 * Gson model for one rate, giving how many source points convert to how many target points along
 * with each side's program and master unit. Two helpers render those counts for display.
 */
package io.prideza.features.convert.model

import com.google.gson.annotations.SerializedName

import io.prideza.core.ext.formatDecimal
import io.prideza.features.newcard.model.MasterUnit

data class ConversionRate(
    val source_point: Int? = 0,
    val target_point: Int? = 0,
    @SerializedName("Source")
    val source: Source? = Source(),
    @SerializedName("Target")
    val target: Target? = Target()
) {
    data class Source(
        val id: Int? = 0,
        val name: String? = "",
        val unit: String? = "",
        @SerializedName("master_unit")
        val master: MasterUnit? = MasterUnit()
    )

    data class Target(
        val id: Int = 0,
        val name: String = "",
        val unit: String = "",
        @SerializedName("master_unit")
        val master: MasterUnit? = MasterUnit()
    )

    /**
     * Gives the formatted count followed directly by the unit, with no space; a null count or unit
     * appears as the text null.
     */
    fun getFullSourcePoints(): String {
        return "${source_point?.formatDecimal()}${source?.master?.unit}"
    }

    fun getFullTargetPoints(): String {
        return "${target_point?.formatDecimal()}${target?.master?.unit}"
    }
}
