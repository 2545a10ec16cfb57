/*
 * Classifies a string with fastjson by trying an array parse first, then an object parse. A
 * JSONException or a null result from one parse moves on to the next, and NOT_JSON is returned
 * when neither matches.
 */
package cn.com.tallera.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public class JsonUtil {
    /**
     * 获取JSON字符串类型
     *
     * @Return 0 不是JSON字符串 1 JSON对象字符串 2 JSON数组字符串
     */
    public static JsonStrType getJsonStrType(String jsonStr) {
        try {
            if (JSON.parseArray(jsonStr) != null) {
                return JsonStrType.JSON_ARRAY;
            }
        } catch (JSONException ignored) {
        }
        try {
            if (JSON.parseObject(jsonStr) != null) {
                return JsonStrType.JSON_OBJECT;
            }
        } catch (JSONException ignored) {
        }
        return JsonStrType.NOT_JSON;
    }

    /**
     * The ordinals 0, 1 and 2 match the numbers in the getJsonStrType doc.
     */
    public enum JsonStrType {
        /**
         * 不是JSON字符串
         */
        NOT_JSON,
        /**
         * JSON对象字符串
         */
        JSON_OBJECT,
        /**
         * JSON数组字符串
         */
        JSON_ARRAY
    }
}
