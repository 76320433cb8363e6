package com.ralviro.teacher.util;

import com.alibaba.fastjson.JSON;

/**
 * Parses JSON text into a tree: objects become Maps (JSONObject), arrays Lists (JSONArray),
 * numbers Integer/Long/BigDecimal, booleans Boolean.
 */
public class JsonUtils {

    public static Object jsonParse(String json) {
        return JSON.parse(json);
    }
}
