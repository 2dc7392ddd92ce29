/*
 * Checks LanguageListModel's generated kotlinx serializer: a full round trip, defaults for missing
 * or null optional keys, and the error raised when the required checked key is absent.
 */
package dev.ai.generator.art.data.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageListModelSerializerTest {
    /**
     * The generated serializer object is used directly, with no reified lookup.
     */
    private val serializer = LanguageListModel.`$serializer`.INSTANCE

    @Test
    fun decodesAndEncodesThroughItsSerializer() {
        val json = """{"id":3,"code":"hi","name":"Hindi","checked":true}"""
        val model = Json.decodeFromString(serializer, json)
        assertEquals(LanguageListModel(3, "hi", "Hindi", true), model)
        assertEquals(json, Json.encodeToString(serializer, model))
    }

    @Test
    fun optionalKeysMayBeMissingOrNullButCheckedIsRequired() {
        val model = Json.decodeFromString(serializer, """{"code":null,"checked":false}""") as LanguageListModel
        assertNull(model.id)
        assertNull(model.code)
        assertNull(model.name)
        // The null optional fields equal their defaults, which the default Json configuration does
        // not encode, so only checked is written.
        assertEquals("""{"checked":false}""", Json.encodeToString(serializer, model))
        try {
            Json.decodeFromString(serializer, """{"id":1,"code":"en","name":"English"}""")
            throw AssertionError("decoded without the required key")
        } catch (expected: MissingFieldException) {
            // missingFields lists every absent required key, so here it must name checked alone.
            assertEquals(listOf("checked"), expected.missingFields)
        }
    }
}
