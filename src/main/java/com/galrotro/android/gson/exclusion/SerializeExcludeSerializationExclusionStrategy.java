/*
 * Gson exclusion strategy that drops every field or class carrying SerializeExclude; that
 * annotation has runtime retention, so getAnnotation can see it here.
 */
package com.galrotro.android.gson.exclusion;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SerializeExcludeSerializationExclusionStrategy implements ExclusionStrategy {

    @Override public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        return fieldAttributes.getAnnotation(SerializeExclude.class) != null;
    }

    @Override public boolean shouldSkipClass(Class<?> aClass) {
        return aClass.getAnnotation(SerializeExclude.class) != null;
    }

}
