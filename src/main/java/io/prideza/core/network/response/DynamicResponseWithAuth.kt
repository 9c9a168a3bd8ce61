/*
 * BaseResponse of DynamicResponseSelectCard lists plus an untyped, nullable auth value.
 */
package io.prideza.core.network.response

import io.prideza.features.newcard.model.DynamicResponseSelectCard

data class DynamicResponseWithAuth (
    val auth: Any?
): BaseResponse<List<DynamicResponseSelectCard>>()
