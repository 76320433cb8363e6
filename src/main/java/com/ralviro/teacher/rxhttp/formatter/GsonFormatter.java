/*
 * Reformats JSON text by parsing it into a Gson tree and writing it back with pretty printing.
 */
package com.ralviro.teacher.rxhttp.formatter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Pretty-prints JSON with Gson.
 */
class GsonFormatter extends JSONFormatter {

    static GsonFormatter buildIfSupported() {
        try {
            Class.forName("com.google.gson.Gson");
            return new GsonFormatter();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    String format(String json) {
        // Malformed input makes parseString throw JsonSyntaxException; a new Gson is built on each
        // call.
        return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
