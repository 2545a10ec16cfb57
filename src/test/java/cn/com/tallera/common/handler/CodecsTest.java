/*
 * Checks fastjson2 reading and writing of model fields. rect arrays are read from comma text,
 * bracketed text or a JSON array. serviceType is read from any known spelling; on writing,
 * geocoding and dataflow types come out in their short form while a map service keeps MapService.
 */
package cn.com.tallera.common.handler;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.model.kqgis.DataFlowServiceInfo;
import cn.com.tallera.common.model.kqgis.GeoCodingServiceInfo;
import cn.com.tallera.common.model.kqgis.MapServiceInfo;
import cn.com.tallera.common.model.kqgis.dto.AggrSubServiceInfo;

import com.alibaba.fastjson2.JSON;

import org.junit.jupiter.api.Test;

class CodecsTest {

    @Test
    void rectReadsBothForms() {
        Double[] rect = {1d, 2d, 3d, 4d};
        assertArrayEquals(rect, JSON.parseObject("{\"rect\":\"1,2,3,4\"}", AggrSubServiceInfo.class).getRect());
        assertArrayEquals(rect, JSON.parseObject("{\"rect\":[1,2,3,4],\"rect84\":\"[1,2,3,4]\"}", AggrSubServiceInfo.class).getRect84());
        // The text "[]" gives an empty array, not null.
        assertArrayEquals(new Double[0], JSON.parseObject("{\"rect\":\"[]\"}", AggrSubServiceInfo.class).getRect());
    }

    @Test
    void serviceTypeReadsAnyFormAndWritesBigDataTypesShort() {
        assertEquals(ServiceType.MAP_SERVICE, JSON.parseObject("{\"serviceType\":\"mapservice\"}", MapServiceInfo.class).getServiceType());
        assertEquals(ServiceType.GEOCODING_SERVICE, JSON.parseObject("{\"serviceType\":\"geocoding\"}", MapServiceInfo.class).getServiceType());
        // Each info class writes its own default serviceType without any field being set.
        assertThat(JSON.toJSONString(new GeoCodingServiceInfo())).contains("\"serviceType\":\"geocoding\"");
        assertThat(JSON.toJSONString(new DataFlowServiceInfo())).contains("\"serviceType\":\"dataflow\"");
        assertThat(JSON.toJSONString(new MapServiceInfo())).contains("\"serviceType\":\"MapService\"");
    }
}
