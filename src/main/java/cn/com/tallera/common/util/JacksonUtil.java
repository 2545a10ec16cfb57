package cn.com.tallera.common.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * json工具类
 */
public class JacksonUtil {
    /**
     * One shared mapper, configured once in the static block. Any setting changed there applies to
     * every method of this class.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    /**
     * Dates are written with this pattern because numeric timestamps are turned off below.
     */
    private static final String STANDARD_FORMAT = "yyyy-MM-dd HH:mm:ss";

    static {
        // 1.序列化所有字段
        mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
        // 3.时间转换不使用时间戳
        mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        // 4.空对象序列化时不报错
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // 5.标准时间输出!!
        mapper.setDateFormat(new SimpleDateFormat(STANDARD_FORMAT));
        // 6.反序列化时忽略未知字段
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // 7.使用bigDecimal代表所有浮点数
        mapper.enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    }

    /**
     * json节点转换为业务对象
     * @param <T>
     * @param jsonNode
     * @param key
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> T parseObject(JsonNode jsonNode, String key, Class<T> valueType) {
        // jsonNode must not be null. An absent key is passed on as null without a check.
        return parseObject(jsonNode.get(key), valueType);
    }

    /**
     * 解析json字符串 转换业务对象
     * @param <T>
     * @param content
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> T parseObject(String content, Class<T> valueType) {
        // Unknown fields are ignored, and floating-point numbers bound to untyped targets become
        // BigDecimal. Checked Jackson exceptions escape undeclared through @SneakyThrows here and
        // in the other marked methods.
        return mapper.readValue(content, valueType);
    }

    /**
     * json节点转换为业务对象
     * @param <T>
     * @param jsonNode
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> T parseObject(JsonNode jsonNode, Class<T> valueType) {
        return mapper.treeToValue(jsonNode, valueType);
    }

    /**
     * 解析json文件 转换业务对象
     * @param <T>
     * @param context
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> T parseObject(File context, Class<T> valueType) {
        return mapper.readValue(context, valueType);
    }

    /**
     * 解析json输入流 转换业务对象
     * @param <T>
     * @param context
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> T parseObject(InputStream context, Class<T> valueType) {
        return mapper.readValue(context, valueType);
    }

    /**
     * 根据key获取一个jsonNode下的一个jsonArray
     * @param <T>
     * @param jsonNode
     * @param jsonKey
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> List<T> parseJSONArray(JsonNode jsonNode, String jsonKey, Class<T> valueType) {
        // getJSONArray returns ArrayNode, so this picks the ArrayNode overload. It throws when the
        // key holds a non-array value.
        return parseJSONArray(getJSONArray(jsonNode, jsonKey), valueType);
    }

    /**
     * json数组字符串转化为业务对象
     * @param <T>
     * @param jsonArray
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> List<T> parseJSONArray(String jsonArray, Class<T> valueType) {
        // 构造java类型
        JavaType javaType = mapper.getTypeFactory().constructParametricType(List.class, valueType);
        // The parametric List type makes elements bind to valueType instead of to plain maps.
        return mapper.readValue(jsonArray, javaType);
    }

    /**
     * ArrayNode节点转化为业务对象
     * @param <T>
     * @param arrayNode
     * @param valueType
     * @return
     */
    @SneakyThrows
    public static <T> List<T> parseJSONArray(ArrayNode arrayNode, Class<T> valueType) {
        // 构造java类型
        JavaType javaType = mapper.getTypeFactory().constructParametricType(List.class, valueType);
        return mapper.convertValue(arrayNode, javaType);
    }

    /**
     * 解析ArrayNode
     * @param jsonArray
     * @return
     */
    @SneakyThrows
    public static ArrayNode parseJSONArray(String jsonArray) {
        // A null parse result or a JSON null literal returns null. Any other non-array value
        // throws.
        JsonNode jsonNode = parseJSONNode(jsonArray);
        if (jsonNode == null)
            return null;
        if (jsonNode.isNull())
            return null;
        if (!jsonNode.isArray()) {
            throw new IllegalArgumentException("The value for " + jsonArray + " is not a ArrayNode.");
        }
        return (ArrayNode) jsonNode;
    }

    /**
     * 将指定对象转换为json字符串
     * @param jsonNode
     * @param key
     * @return
     */
    public static String toJSONString(JsonNode jsonNode, String key) {
        // An absent key reaches toJSONString as null, which Jackson writes as the text "null".
        return toJSONString(jsonNode.get(key));
    }

    /**
     * 将指定对象转换为json字符串
     * @param object
     * @return
     */
    @SneakyThrows
    public static String toJSONString(Object object) {
        return mapper.writeValueAsString(object);
    }

    /**
     * 将指定对象转换为byteAarry
     * @param object
     * @return
     */
    @SneakyThrows
    public static byte[] toByteArray(Object object) {
        return mapper.writeValueAsBytes(object);
    }

    /**
     * 将指定对象写入json文件
     * @param file
     * @param object
     */
    @SneakyThrows
    public static void objectToFile(File file, Object object) {
        mapper.writeValue(file, object);
    }

    /**
     * 解析jsonNode
     * @param jsonString
     * @return
     */
    @SneakyThrows
    public static JsonNode parseJSONNode(String jsonString) {
        return mapper.readTree(jsonString);
    }

    /**
     * 解析ObjectNode
     * @param jsonString
     * @return
     */
    @SneakyThrows
    public static ObjectNode parseJSONObject(String jsonString) {
        // A JSON null literal or any non-object value throws here, unlike parseJSONArray(String),
        // which returns null for JSON null.
        JsonNode jsonNode = mapper.readTree(jsonString);
        if (!jsonNode.isObject())
            throw new IllegalArgumentException("The object cannot be converted to an ObjectNode");
        return (ObjectNode) jsonNode;
    }

    /**
     * 转换为JsonNode
     * @param object
     * @return
     */
    public static JsonNode parseJSONNode(Object object) {
        return mapper.valueToTree(object);
    }

    /**
     * 解析ObjectNode
     * @param object
     * @return
     */
    public static ObjectNode parseJSONObject(Object object) {
        // Beans and maps give objects. Values that serialize to arrays or scalars throw.
        JsonNode jsonNode = mapper.valueToTree(object);
        if (!jsonNode.isObject())
            throw new IllegalArgumentException("The object cannot be converted to an ObjectNode");
        return (ObjectNode) jsonNode;
    }

    /**
     * 解析ArrayNode
     * @param jsonStr
     * @param key
     * @return
     */
    public static ArrayNode getJSONArray(String jsonStr, String key) {
        // The String argument selects the parsing overload, not valueToTree, so the text is read
        // as JSON.
        return getJSONArray(parseJSONNode(jsonStr), key);
    }

    /**
     * 解析ArrayNode
     * @param jsonObject
     * @param key
     * @return
     */
    @SneakyThrows
    public static ArrayNode getJSONArray(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode value = jsonObject.get(key);
        // An absent key and a JSON null both return null. Any other non-array value throws.
        if (value == null)
            return null;
        if (value.isNull())
            return null;
        if (!value.isArray()) {
            throw new IllegalArgumentException("The value for key " + key + " is not a ArrayNode.");
        }
        return (ArrayNode) value;
    }

    /**
     * 解析ObjectNode
     * @param jsonStr
     * @param key
     * @return
     */
    public static ObjectNode getJSONObject(String jsonStr, String key) {
        // As in getJSONArray(String, String), the String overload parses the text as JSON.
        return getJSONObject(parseJSONNode(jsonStr), key);
    }

    /**
     * 解析ObjectNode
     * @param jsonObject
     * @param key
     * @return
     */
    public static ObjectNode getJSONObject(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode value = jsonObject.get(key);
        // An absent key and a JSON null both return null. A value of any other type throws.
        if (value == null)
            return null;
        if (value.isNull())
            return null;
        if (value.isObject()) {
            return (ObjectNode) value;
        }
        throw new IllegalArgumentException("The value for key " + key + " is not a ObjectNode.");
    }

    /**
     * 写JSON字符串
     * @param out
     * @param object
     * @throws IOException
     */
    public static void writeJSONString(OutputStream out, Object object) throws IOException {
        // Jackson closes out after writing by default, so the stream cannot be written to
        // afterwards.
        mapper.writeValue(out, object);
    }

    /**
     * 创建空的ObjectNode
     * @return
     */
    public static ObjectNode createJSONObject() {
        return mapper.createObjectNode();
    }

    /**
     * 创建空的ArrayNode
     * @return
     */
    public static ArrayNode createJSONArray() {
        return mapper.createArrayNode();
    }

    // ~ 获取String
    // =====================================================================================
    /**
     * 获取 jsonObject 中的 key 对应的String值.<br>
     * 如果没有返回null.<br>
     * 如果为数字/布尔, 将会自动转换为String
     * @param jsonObject
     * @param key
     * @return
     */
    public static String getString(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode jsonNode = jsonObject.get(key);
        if (jsonNode == null)
            return null;
        // JSON null gives the text "null", and objects or arrays give an empty string. Only an
        // absent key or a null jsonObject gives null.
        return jsonNode.asText();
    }

    // ~ 获取Integer
    // =====================================================================================
    /**
     * 获取 jsonObject 中的 key 对应的Integer值.<br>
     * 如果没有返回null.<br>
     * 如果为string类型，将会自动转换为Integer。不可转换将返回0
     * @param jsonObject
     * @param key
     * @return
     */
    public static Integer getInteger(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode jsonNode = jsonObject.get(key);
        if (jsonNode == null)
            return null;
        // Once the key is present this never returns null. JSON null, non-numeric text and
        // containers give 0, and numbers outside int range are cast.
        return jsonNode.asInt();
    }

    /**
     * 获取 jsonObject 中的 key 对应的Integer值 Value.<br>
     * 如果没有返回0.<br>
     * 如果为string类型，将会自动转换为Integer。
     * @param jsonObject
     * @param key
     * @return
     */
    public static int getIntValue(JsonNode jsonObject, String key) {
        Integer value = getInteger(jsonObject, key);
        // A returned 0 cannot tell an absent key from a stored 0.
        return value == null ? 0 : value;
    }

    // ~ 获取Boolean
    // =====================================================================================
    /**
     * 获取 jsonObject 中的 key 对应的Boolean.<br>
     * 如果没有返回null.<br>
     * 如果为string类型则尝试查找 "true" 或 "false"
     * @param jsonObject
     * @param key
     * @return
     */
    public static Boolean getBoolean(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode jsonNode = jsonObject.get(key);
        if (jsonNode == null)
            return null;
        // Text counts as true only when it is "true" after trimming, and numbers when non-zero.
        // JSON null and anything else give false.
        return jsonNode.asBoolean();
    }

    /**
     * 获取 jsonObject 中的 key 对应的Boolean Value.<br>
     * 如果没有返回false.<br>
     * 如果为string类型则尝试查找 "true" 或 "false"
     * @param jsonObject
     * @param key
     * @return
     */
    public static boolean getBooleanValue(JsonNode jsonObject, String key) {
        // TRUE.equals avoids unboxing the null from an absent key or a null jsonObject.
        return Boolean.TRUE.equals(getBoolean(jsonObject, key));
    }

    // ~ 获取Long
    // =====================================================================================
    /**
     * 获取 jsonObject 中的 key 对应的Long值.<br>
     * 如果没有返回null.<br>
     * 如果为string类型，将会自动转换为Long。
     * @param jsonObject
     * @param key
     * @return
     */
    public static Long getLong(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode jsonNode = jsonObject.get(key);
        if (jsonNode == null)
            return null;
        // Same conversion as getInteger but with the long range. JSON null or non-numeric text
        // gives 0.
        return jsonNode.asLong();
    }

    /**
     * 获取 jsonObject 中的 key 对应的Long值 Value.<br>
     * 如果没有返回0.<br>
     * 如果为string类型，将会自动转换为Long。
     * @param jsonObject
     * @param key
     * @return
     */
    public static long getLongValue(JsonNode jsonObject, String key) {
        Long value = getLong(jsonObject, key);
        return value == null ? 0L : value;
    }

    // ~ 获取Double
    // =====================================================================================
    /**
     * 获取 jsonObject 中的 key 对应的Double值.<br>
     * 如果没有返回null.<br>
     * 如果为string类型，将会自动转换为Double。
     * @param jsonObject
     * @param key
     * @return
     */
    public static Double getDouble(JsonNode jsonObject, String key) {
        if (jsonObject == null)
            return null;
        JsonNode jsonNode = jsonObject.get(key);
        if (jsonNode == null)
            return null;
        // JSON null or non-numeric text gives 0.0, not null.
        return jsonNode.asDouble();
    }

    /**
     * 获取 jsonObject 中的 key 对应的Double值 Value.<br>
     * 如果没有返回0.<br>
     * 如果为string类型，将会自动转换为Double。
     * @param jsonObject
     * @param key
     * @return
     */
    public static double getDoubleValue(JsonNode jsonObject, String key) {
        Double value = getDouble(jsonObject, key);
        return value == null ? 0.0 : value;
    }
}
