package ru.caldefen.data.remote.response.voiceassistant.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.reply.SparReply

/** Ответ: {"search_list":[{...},{...},...],"type":"..."}. */
@JsonClass(generateAdapter = true)
data class SearchReplyDto(
    @Json(name = "search_list") val list: List<SearchItemDto>,
    @Json(name = "type") val type: String
) : SparReply
