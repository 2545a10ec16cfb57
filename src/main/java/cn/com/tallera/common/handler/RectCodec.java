/*
 * fastjson codec for rectangle values. Deserializing accepts either a JSON array or bare
 * comma-separated numbers and returns a Double[]. Serializing writes the object unchanged.
 */
package cn.com.tallera.common.handler;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class RectCodec implements ObjectSerializer, ObjectDeserializer {
    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        if (value == null) {
            return null;
        }


        String rect = value.toString();
        // A value with no '[' is wrapped in brackets, so "1,2,3,4" becomes "[1,2,3,4]" and then
        // {1.0, 2.0, 3.0, 4.0}.
        if(rect.indexOf('[') < 0){
            rect = "[" + value + "]";
        }
        List<Double> ds = JSON.parseArray(rect, Double.class);
        if (CollectionUtil.isEmpty(ds)) {
            // An empty array yields a zero-length Double[] rather than null.
            return (T) new Double[0];
        }

        // With fewer than four elements the result still has length four and is padded with null:
        // [1,2] gives {1.0, 2.0, null, null}. More than four gives an array of the list's size.
        return (T) ds.toArray(new Double[4]);
    }

    @Override
    public int getFastMatchToken() {
        // Zero means no fast-match token, so parsing starts from whatever token comes next.
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
        int features) throws IOException {
        serializer.write(object);
    }

    @Override
    public long getFeatures() {
        return ObjectDeserializer.super.getFeatures();
    }
}
