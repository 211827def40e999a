/*
 * LoganSquare converter that writes LocalDateTime values as ISO_DATE_TIME strings and reads them
 * back, with null mapped to JSON null both ways.
 */
package com.gardaren.pokechat.util

import com.bluelinelabs.logansquare.typeconverters.TypeConverter
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeTypeConverter : TypeConverter<LocalDateTime> {
    override fun serialize(`object`: LocalDateTime?, fieldName: String?, writeFieldNameForObject: Boolean, jsonGenerator: JsonGenerator) {
        // With a field name, the value is written as a named string field; without one, as a bare
        // string, e.g. as an array element.
        if (fieldName != null && `object` != null) {
            jsonGenerator.writeStringField(fieldName,
                    DateTimeFormatter.ISO_DATE_TIME.format(`object`))
        } else if (`object` != null) {
            jsonGenerator.writeString(DateTimeFormatter.ISO_DATE_TIME.format(`object`))
        } else {
            // A null value still writes its field name, if any, before the JSON null.
            if (fieldName != null) {
                jsonGenerator.writeFieldName(fieldName)
            }
            jsonGenerator.writeNull()
        }
    }

    override fun parse(jsonParser: JsonParser): LocalDateTime? {
        // A JSON null token yields null here, so parse returns null instead of trying to parse it.
        val dateString = jsonParser.getValueAsString(null)
        return if (dateString != null)
            LocalDateTime.parse(jsonParser.text, DateTimeFormatter.ISO_DATE_TIME)
        else null
    }
}
