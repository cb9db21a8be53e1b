/*
 * Holds one shared Gson instance with thin toJson and fromJson wrappers over it. The first factory
 * wraps every non-String type in StrongAdapter, which forwards to the adapter Gson would otherwise
 * pick and turns an empty string into null where that adapter fails; the second factory supplies
 * Gson's DateTypeAdapter for Date. StrongAdapter reaches Gson through the gson field, so that
 * field must be non-null whenever a read or write runs.
 */
package ir.cyverio.kanape.utils.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.DateTypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type
import java.util.Date

object GsonUtils {

    var gson: Gson? = GsonBuilder()
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
                return if (typeToken.rawType == String::class.java) null else StrongAdapter(this, typeToken)
            }
        })
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                return if (type.rawType == Date::class.java) DateTypeAdapter() as TypeAdapter<T> else null
            }

        })
        .create()

    // Reads an empty string as null where the delegate adapter fails on it
    private class StrongAdapter<T>(private val typeAdapterFactory: TypeAdapterFactory, private val typeToken: TypeToken<T>) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T) {
            // getDelegateAdapter skips this factory and returns the next matching adapter, so
            // writing behaves exactly as without StrongAdapter.
            gson!!.getDelegateAdapter(typeAdapterFactory, typeToken).write(out, value)
        }

        override fun read(reader: JsonReader): T? {
            val delegateAdapter = gson!!.getDelegateAdapter(typeAdapterFactory, typeToken)

            // The token is peeked before the delegate consumes anything, because after a failure
            // only this shows whether the value was a JSON string.
            val token = reader.peek()
            return try {
                return delegateAdapter.read(reader)
            } catch (e: Exception) {
                if (e is IllegalStateException || e.cause is IllegalStateException ||
                    e is NumberFormatException || e.cause is NumberFormatException) {
                    // Example: an Int sent as "" makes the number parse fail, the token was STRING
                    // and the text is empty, so null is returned; "abc" or a failing non-string
                    // value rethrows.
                    if (token == JsonToken.STRING && TextUtils.isEmpty(reader.nextString())) null else throw e
                } else {
                    throw e
                }
            }

        }

    }

    fun toJson(`object`: Any?): String {
        return gson!!.toJson(`object`).toString()
    }

    fun <T> fromJson(json: String?, tClass: Class<T>): T {
        return gson!!.fromJson(json, tClass)
    }

    fun <T> fromJson(json: String?, type: Type): T {
        return gson!!.fromJson<T>(json, type)
    }
}
