/*
 * Parses banner details with BrineRaTypeAdapter and JSONObjectAdapter registered, both sharing an
 * AuthCallback that records onSuccess strings. Text and table items should become typed DTOs in
 * input order. The item of type "hologram" should be dropped, and exactly one message should reach
 * the callback.
 */
package ru.caldefen.data.remote.typeadapters

import app.sync.AuthCallback
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDto

@RunWith(RobolectricTestRunner::class)
class BrineRaTypeAdapterTest {

    /**
     * Strings passed to onSuccess; the adapter's unknown-type message is expected here.
     */
    private val logged = mutableListOf<String>()
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) { logged += token }
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }

    @Test
    fun itemsBecomeBannersByTypeAndUnknownTypesAreDropped() {
        val moshi = Moshi.Builder()
            .add(BrineRaTypeAdapter(logger))
            .add(JSONObject::class.java, JSONObjectAdapter(logger))
            .build()
        // The third item's type is neither "text" nor "table".
        val json = """{"id":"1","title":"t","18_years":false,"items":[
            {"i":0,"type":"text","data":{"value":"hello"}},
            {"i":1,"type":"table","data":{"items":[["a","b"]]}},
            {"i":2,"type":"hologram","data":{}}]}"""

        val banners = moshi.adapter(BrineRaDetailsDto::class.java).fromJson(json)!!.banners

        assertEquals(
            listOf(
                BrineRaDto.TextBrineRaDto(0, "text", BrineRaDto.TextBrineRaDto.DataTextBrineRaDto("hello")),
                BrineRaDto.TableBrineRaDto(1, "table", BrineRaDto.TableBrineRaDto.DataTableBrineRaDto(listOf(listOf("a", "b")))),
            ),
            banners
        )
        // The logged text reads UNKNOWN rather than the raw type "hologram".
        assertEquals(listOf("Unknown banner type - UNKNOWN"), logged)
    }
}
