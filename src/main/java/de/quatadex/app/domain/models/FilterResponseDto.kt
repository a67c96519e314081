/*
 * Response shape holding the filter DTOs and an optional count beside them.
 */
package de.quatadex.app.domain.models

data class FilterResponseDto(val filters: List<FilterDto>, val count: Int?)
