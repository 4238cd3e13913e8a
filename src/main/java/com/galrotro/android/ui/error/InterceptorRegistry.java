/*
 * Keeps three kinds of key in one map: a category alone, a parameter alone, or the pair joined
 * into a string, each mapping to its interceptors in registration order. Lookups return the stored
 * list itself, or null when nothing was registered under that key.
 */
package com.galrotro.android.ui.error;

import com.galrotro.android.contract.error.ApiErrorInterceptor;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The error interceptors of an {@link ApiErrorController}, kept in registration order under a
 * category, a parameter, or both.
 */
class InterceptorRegistry {
    /**
     * Lists are created on first add and never removed; the same interceptor added twice under one
     * key appears twice.
     */
    private final Map<Object, List<ApiErrorInterceptor>> interceptors = new HashMap<>();

    void register(ApiErrorCategory category, ApiErrorParameter parameter, ApiErrorInterceptor interceptor) {
        add(key(category, parameter), interceptor);
    }

    void register(ApiErrorCategory category, ApiErrorInterceptor interceptor) {
        add(category, interceptor);
    }

    void register(ApiErrorParameter parameter, ApiErrorInterceptor interceptor) {
        add(parameter, interceptor);
    }

    List<ApiErrorInterceptor> get(ApiErrorCategory category, ApiErrorParameter parameter) {
        return interceptors.get(key(category, parameter));
    }

    List<ApiErrorInterceptor> getByCategory(ApiErrorCategory category) {
        return interceptors.get(category);
    }

    List<ApiErrorInterceptor> getByParameter(ApiErrorParameter parameter) {
        return interceptors.get(parameter);
    }

    private static Object key(ApiErrorCategory category, ApiErrorParameter parameter) {
        // A category whose string form is A and a parameter whose string form is B give the key
        // "A/B"; a null part becomes "null" in the key.
        return category + "/" + parameter;
    }

    private void add(Object key, ApiErrorInterceptor interceptor) {
        List<ApiErrorInterceptor> list = interceptors.get(key);
        if (list == null) {
            list = new ArrayList<>();
            interceptors.put(key, list);
        }
        list.add(interceptor);
    }
}
