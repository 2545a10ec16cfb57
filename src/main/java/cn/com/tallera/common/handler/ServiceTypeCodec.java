/*
 * fastjson codec that maps ServiceType to and from text. Reading looks up the parsed value with
 * ServiceType.get, and a JSON null gives UNKONW. Writing emits the enum's getValue, except for
 * GEOCODING_SERVICE and DATAFLOW_SERVICE, which are written as "geocoding" and "dataflow".
 */
package cn.com.tallera.common.handler;

import cn.com.tallera.common.enums.ServiceType;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class ServiceTypeCodec  implements ObjectSerializer, ObjectDeserializer {
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        if (value == null) {
            return (T) ServiceType.UNKONW;
        }
        // Any parsed value, number or string, is turned into text before lookup.
        ServiceType  st = ServiceType.get(value.toString());
        return (T) st;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
                      int features) throws IOException {
        ServiceType  st = (ServiceType) object;
        String serviceType;

        // These two constants are written with fixed names instead of their getValue text; every
        // other constant falls through to getValue.
        if(st==ServiceType.GEOCODING_SERVICE){
            serviceType = "geocoding";
        }else if(st==ServiceType.DATAFLOW_SERVICE){
            serviceType = "dataflow";
        }else{
            serviceType = st.getValue();
        }

        // Written as a JSON string.
        serializer.write(serviceType);
    }

    @Override
    public long getFeatures() {
        return ObjectDeserializer.super.getFeatures();
    }
}
