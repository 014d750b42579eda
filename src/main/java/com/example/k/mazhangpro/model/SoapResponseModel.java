/*
 * Outcome of a SOAP call: the raw JSON result, state code and message, or the exception raised.
 * The has-methods check presence and JSON shape before a caller reads a field.
 */
package com.example.k.mazhangpro.model;

import com.google.gson.JsonElement;

public class SoapResponseModel {
    public JsonElement result;
    public JsonElement stateCode;
    public JsonElement message;
    public Exception exception;

    public boolean hasException() {
        return exception != null;
    }

    public boolean hasPrimitiveMessage() {
        return message != null && message.isJsonPrimitive();
    }

    public boolean hasObjectResult() {
        return result != null && result.isJsonObject();
    }
}
