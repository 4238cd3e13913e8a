/*
 * Gson serializer and deserializer that map between a JSON object and the arguments map of
 * ListResourceArguments, where each key holds a list of strings. Reading flattens one level of
 * arrays into the key's list; writing emits a plain property when a list has exactly one value and
 * an array otherwise.
 */
package com.galrotro.api.model.discovery;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.galrotro.java.util.Maps;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListResourceArgumentsDeserializer implements JsonSerializer<ListResourceArguments>, JsonDeserializer<ListResourceArguments> {

    @Override public ListResourceArguments deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ListResourceArguments arguments = new ListResourceArguments();

        for (Map.Entry<String, JsonElement> obj : json.getAsJsonObject().entrySet()) {
            // Maps.getWithDefault is handed a fresh ArrayList as the fallback, and each value
            // found below is appended to the list it returns.
            List<String> values = Maps.getWithDefault(arguments.arguments, obj.getKey(), new ArrayList<String>());

            JsonElement element = obj.getValue();
            if (element.isJsonArray()) {
                for (JsonElement arrayObj : element.getAsJsonArray()) {
                    addValueAsStringToList(arrayObj, values);
                }
            } else {
                addValueAsStringToList(element, values);
            }
        }

        return arguments;
    }

    @Override public JsonElement serialize(ListResourceArguments src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        for (Map.Entry<String, List<String>> obj : src.arguments.entrySet()) {
            String key = obj.getKey();
            List<String> value = obj.getValue();

            // A one-item list becomes a bare string, so reading ["x"] and writing it back yields
            // "x"; an empty list goes out as an empty array.
            if (value.size() == 1) {
                result.addProperty(key, value.get(0));
            } else {
                JsonArray array = new JsonArray();
                for (String arrObj : value) {
                    array.add(arrObj);
                }
                result.add(key, array);
            }
        }

        return result;
    }

    /**
     * Objects are kept as their JSON text and primitives as strings, so {"n":1} adds the text
     * {"n":1} and 1 adds "1"; JSON null and nested arrays add nothing.
     */
    private void addValueAsStringToList(JsonElement element, List<String> list){
        if (element.isJsonObject()) {
            list.add(element.getAsJsonObject().toString());
        } else if (element.isJsonPrimitive()) {
            list.add(element.getAsJsonPrimitive().getAsString());
        }
    }
}
