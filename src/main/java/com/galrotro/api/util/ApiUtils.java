package com.galrotro.api.util;

import androidx.annotation.Nullable;

import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorClass;
import com.galrotro.domain.common.model.error.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public final class ApiUtils {

    private ApiUtils() {
        // Thrown so that reflection cannot make an instance either.
        throw new AssertionError("No Instances.");
    }

    /**
     * A new mutable list of the non-null entries, in order; a null list gives an empty one.
     */
    public static <T> List<T> filterNulls(@Nullable List<? extends T> list) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * True when any error carries the invalid-access-token code.
     */
    public static boolean containsInvalidAccessToken(@Nullable List<? extends ApiErrorClass> errors) {
        if (errors != null) {
            for (ApiErrorClass error : errors) {
                // A null entry, or a null code the app does not know, never matches.
                if (error != null && error.getErrorCode() == ErrorCode.INVALID_ACCESS_TOKEN) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The message to show a user: the verbose message, else the general one.
     */
    @Nullable
    public static String getDisplayMessage(ApiError error) {
        return error.getVerboseMessageOrMessageIfEmpty();
    }

    /**
     * The page after the last loaded one: 1 when nothing is loaded yet, null when the last page
     * has no meta or already reaches the total.
     */
    @Nullable
    public static Integer getNextPageFromPaginatedResponses(List<? extends GalroTroResponse<? extends PaginatedMeta>> responses) {
        // Null and empty both mean no page is loaded yet, so the first page is 1.
        if (responses == null || responses.isEmpty()) {
            return 1;
        }
        // Only the last response's meta is read. Earlier pages are not looked at.
        PaginatedMeta meta = responses.get(responses.size() - 1).meta;
        // Example: page 3 with 25 per page and a total of 60 gives 75 >= 60, so there is no next
        // page. With a total of 80 the next page is 4.
        if (meta == null || meta.getPage() * meta.getPerPage() >= meta.getTotal()) {
            return null;
        }
        return meta.getPage() + 1;
    }
}
