/*
 * Reformats JSON text by parsing it with fastjson and writing it back with indentation.
 */
package com.ralviro.teacher.rxhttp.formatter;

import com.alibaba.fastjson.JSON;

/**
 * Pretty-prints JSON with fastjson.
 */
class FastjsonFormatter extends JSONFormatter {

    /**
     * Yields null rather than throwing when fastjson's JSON class cannot be loaded.
     */
    static FastjsonFormatter buildIfSupported() {
        try {
            Class.forName("com.alibaba.fastjson.JSON");
            return new FastjsonFormatter();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    String format(String json) {
        return JSON.toJSONString(JSON.parse(json), true);
    }
}
