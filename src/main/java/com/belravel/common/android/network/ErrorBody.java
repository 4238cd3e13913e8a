package com.belravel.common.android.network;

import com.google.gson.Gson;

import okhttp3.Response;

/**
 * POJO to represent the JSON structure used to deserialise an error.
 */
public class ErrorBody {

    /**
     * Title to show to end-user
     */
    private String errorTitle;

    /**
     * Description of error to end-user
     */
    private String errorMessage;

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    ErrorBody(String errorTitle, String errorMessage) {
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    /**
     * Factory method, pulls together Title & Message from the JSON responseBody OR from
     * NetworkUtils, if not found. Consumes the body of the response.
     *
     * @return mapped instance of ErrorBody
     */
    public static ErrorBody getFrom(Response errorResponse) {
        ErrorBody errorBody = null;

        try {

            // This reads the whole body and closes it, so the response body cannot be read again
            // afterwards.
            String json = errorResponse.body().string();
            errorBody = new Gson().fromJson(json, ErrorBody.class);

        }
        catch (Exception e) {
            // Don't map anything
            e.printStackTrace();
        }

        // If parsing throws or yields null, the fallback text is chosen by status code. A JSON
        // body that lacks the fields still gives an instance with null fields.
        return errorBody != null ? errorBody
                       : new ErrorBody(NetworkUtils.getFallbackErrorTitle(), NetworkUtils.getFallbackErrorMessage(errorResponse.code()));
    }

    String toJSONString() {
        return new Gson().toJson(this);
    }
}
