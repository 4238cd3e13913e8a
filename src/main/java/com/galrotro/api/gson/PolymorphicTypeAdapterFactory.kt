package com.galrotro.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a polymorphic base type by a discriminator field whose values are the
 * `@SerializedName` values (or names) of the constants of [typeField].
 *
 * The discriminator stays in the object handed to the subtype's adapter, so models that also
 * carry it as a normal field still read it; on write it is added only when the subtype's own
 * output lacks it. A value with no registered subtype reads as the default subtype, or as null
 * when none is registered.
 */
class PolymorphicTypeAdapterFactory<T, E : Enum<E>> private constructor(
    private val baseType: Class<T>,
    private val typeField: Class<E>,
    private val fieldName: String,
) : TypeAdapterFactory {

    /**
     * Several values, alternates included, may map to one subtype; valuesBySubtype keeps one name
     * per subtype for writing.
     */
    private val subtypesByValue = LinkedHashMap<String, Class<out T>>()
    private val valuesBySubtype = LinkedHashMap<Class<*>, String>()
    private var defaultSubtype: Class<out T>? = null

    /**
     * Replaces any earlier default; used for a missing or unregistered discriminator value.
     */
    fun registerDefaultSubtype(subtype: Class<out T>): PolymorphicTypeAdapterFactory<T, E> {
        defaultSubtype = subtype
        return this
    }

    fun registerSubtype(subtype: Class<out T>, value: E): PolymorphicTypeAdapterFactory<T, E> {
        // Reads the constant's @SerializedName; a constant without one is written by its plain
        // enum name.
        val annotation = typeField.getField(value.name).getAnnotation(SerializedName::class.java)
        val name = annotation?.value ?: value.name
        subtypesByValue[name] = subtype
        // An alternate never replaces a value already registered, while the primary name always
        // does.
        annotation?.alternate?.forEach { subtypesByValue.getOrPut(it) { subtype } }
        // A subtype registered twice is written with the name from its last registration.
        valuesBySubtype[subtype] = name
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base type is handled; a subtype asked for directly goes to its own
        // adapter.
        if (type.rawType != baseType) {
            return null
        }
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val factory = this

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val subtype = value.javaClass
                // getDelegateAdapter skips this factory, so the subtype's own adapter is used
                // without coming back here.
                val delegate = gson.getDelegateAdapter(factory, TypeToken.get(subtype))
                val tree = delegate.toJsonTree(value)
                val discriminator = valuesBySubtype[subtype]
                // A non-null discriminator already in the subtype's output is kept as written.
                if (discriminator != null && tree is JsonObject &&
                    (!tree.has(fieldName) || tree.get(fieldName).isJsonNull)
                ) {
                    // Rebuilt so the discriminator comes first, e.g. {"type": <name>, ...other
                    // fields}.
                    val withType = JsonObject()
                    withType.addProperty(fieldName, discriminator)
                    tree.entrySet().filter { it.key != fieldName }.forEach { withType.add(it.key, it.value) }
                    elementAdapter.write(out, withType)
                } else {
                    elementAdapter.write(out, tree)
                }
            }

            override fun read(reader: JsonReader): T? {
                val element = elementAdapter.read(reader)
                if (element == null || element.isJsonNull) {
                    return null
                }
                if (!element.isJsonObject) {
                    throw JsonParseException("Expected an object for ${baseType.name} but was $element")
                }
                val typeElement = element.asJsonObject.get(fieldName)
                // A discriminator that is an object or array counts as missing; a number is read
                // as its text.
                val value = if (typeElement != null && typeElement.isJsonPrimitive) typeElement.asString else null
                // Unknown or missing values fall back to the default subtype; with none registered
                // the object reads as null.
                val subtype = value?.let { subtypesByValue[it] } ?: defaultSubtype ?: return null
                // The whole object, discriminator included, goes to the subtype's adapter.
                return gson.getDelegateAdapter(factory, TypeToken.get(subtype)).fromJsonTree(element)
            }
        }.nullSafe() as TypeAdapter<R>
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T, E : Enum<E>> of(
            baseType: Class<T>,
            typeField: Class<E>,
            fieldName: String = "type",
        ): PolymorphicTypeAdapterFactory<T, E> = PolymorphicTypeAdapterFactory(baseType, typeField, fieldName)
    }
}
