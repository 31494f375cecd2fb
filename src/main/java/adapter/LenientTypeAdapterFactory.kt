package adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads leniently: a value that does not fit its field's type (e.g. "abc" for an Int, a string
 * where an object is expected) becomes null instead of failing the whole document.
 */
class LenientTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                val element = elementAdapter.read(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
    }
}
