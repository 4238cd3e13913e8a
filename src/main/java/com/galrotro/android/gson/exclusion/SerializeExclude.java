package com.galrotro.android.gson.exclusion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to exclude fields from GSON serialization.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeExclude {

}
