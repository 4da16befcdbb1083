/*
 * Holds one result entry: an operation name, a raw string and a Gson JsonObject value. toString
 * joins all three.
 */
package com.norbetro.ydbleapi.bean;

import com.google.gson.JsonObject;

public class UploadPassThroughCmdResult {
    private String operation;

    private String raw;

    /**
     * Kept as a Gson JsonObject tree. Reading fields out of it, and checking it for null, is left
     * to the caller.
     */
    private JsonObject value;

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public JsonObject getValue() {
        return value;
    }

    public void setValue(JsonObject value) {
        this.value = value;
    }

    /**
     * Null fields print as the word null, and value prints as its JSON text.
     */
    @Override
    public String toString() {
        return "UploadPassThroughCmdResult{" +
                "operation='" + operation + '\'' +
                ", raw='" + raw + '\'' +
                ", value=" + value +
                '}';
    }
}
