/*
 * Response holding nullable oauth and jwt lists of DynamicResponseSelectCard entries.
 */
package io.prideza.core.network.response

import io.prideza.features.newcard.model.DynamicResponseSelectCard

data class AuthResponseDynamic (
    val oauth: List<DynamicResponseSelectCard>?,
    val jwt: List<DynamicResponseSelectCard>?
)
