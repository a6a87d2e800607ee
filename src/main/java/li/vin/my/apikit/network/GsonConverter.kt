/*
 * Builds the Gson instance used to turn JSON into this app's dates and model types. The
 * `gsonConverter` getter registers one deserializer per type. The date deserializer tries each
 * pattern in `DATE_FORMAT_STRINGS` in GMT and yields null when none fits. Each of the other
 * deserializers reads the element as a string and hands it to that type's `unitTypeByValue`
 * lookup.
 */
package li.vin.my.apikit.network

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import li.vin.my.apikit.models.AlertEventType
import li.vin.my.apikit.models.AlertRuleType
import li.vin.my.apikit.models.BatteryColor
import li.vin.my.apikit.models.EventType
import li.vin.my.apikit.models.TermsType

object GsonConverter {

    /**
     * Patterns are tried in array order and the first that parses wins.
     * `SimpleDateFormat.parse(String)` need not consume the whole text, so
     * "2021-03-04T05:06:07.890Z" still parses and its trailing Z is ignored.
     */
    private val DATE_FORMAT_STRINGS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS")

    /**
     * A custom getter with no backing field, so every access builds and returns a new Gson with
     * all six adapters registered.
     */
    val gsonConverter: Gson
        get() = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateSerializer())
                .registerTypeAdapter(BatteryColor::class.java, BatteryColorDeserializer())
                .registerTypeAdapter(TermsType::class.java, TermsTypeDeserializer())
                .registerTypeAdapter(EventType::class.java, EventTypeDeserializer())
                .registerTypeAdapter(AlertRuleType::class.java, AlertRuleTypeDeserializer())
                .registerTypeAdapter(AlertEventType::class.java, AlertEventTypeDeserializer())
                .create()

    /**
     * Only deserializes; dates are written with Gson's default handling.
     */
    class DateSerializer : JsonDeserializer<Date> {

        override fun deserialize(jsonElement: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {

            // The patterns carry no zone, so times are read as GMT: "2021-03-04T05:06:07.890"
            // becomes that instant in UTC, not in device-local time.
            val GMT_TIMEZONE = TimeZone.getTimeZone("GMT")

            for (format in DATE_FORMAT_STRINGS) {
                // A fresh `SimpleDateFormat` on each attempt, because the class is not thread-safe
                // and the deserializer may run on several threads.
                val dateFormat = SimpleDateFormat(format, Locale.US)
                dateFormat.timeZone = GMT_TIMEZONE
                try {
                    return dateFormat.parse(jsonElement.asString)
                } catch (e: ParseException) {
                    // A failed pattern is only logged; the loop moves on to the next pattern.
                    Log.e("GsonConverter", "GSON Date parsing failed: $e")
                    continue
                }

            }
            // Reached when every pattern failed, so the date field ends up null instead of the
            // whole parse throwing.
            return null
        }
    }

    /**
     * This and the four classes below share one shape: the JSON value is read as a string and the
     * lookup result is returned as is.
     */
    class BatteryColorDeserializer : JsonDeserializer<BatteryColor> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BatteryColor {
            return BatteryColor.unitTypeByValue(json.asString)
        }
    }

    class TermsTypeDeserializer : JsonDeserializer<TermsType> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TermsType {
            return TermsType.unitTypeByValue(json.asString)
        }
    }

    class EventTypeDeserializer : JsonDeserializer<EventType> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventType {
            return EventType.unitTypeByValue(json.asString)
        }
    }

    class AlertEventTypeDeserializer : JsonDeserializer<AlertEventType> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AlertEventType {
            return AlertEventType.unitTypeByValue(json.asString)
        }
    }

    class AlertRuleTypeDeserializer : JsonDeserializer<AlertRuleType> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AlertRuleType {
            return AlertRuleType.unitTypeByValue(json.asString)
        }
    }
}
