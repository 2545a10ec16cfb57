/*
 * Checks that BaseServiceInfo.parse picks the subclass named by serviceType, and that it maps the
 * JSON's lower-case or snake-case keys onto camel-case properties. For example originx becomes
 * originX, thumbfilename becomes thumbFileName, wmts_url becomes wmtsUrl, aliasname becomes alias,
 * and a "1,2,3,4" rect string becomes a double array. It also checks that two service infos differ
 * when only one field differs, and how KqDataset reads its name, count and extent.
 */
package cn.com.tallera.common.model.kqgis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.exception.KqException;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

class BaseServiceInfoTest {

    @Test
    void parsesEachServiceTypeIntoItsTypedClass() {
        // assertInstanceOf both checks the class and returns the cast object for the later
        // assertions.
        MapServiceInfo map = assertInstanceOf(MapServiceInfo.class, BaseServiceInfo.parse(
                "{\"serviceType\":\"MapService\",\"name\":\"demo.hsq\",\"guid\":\"g1\",\"originx\":-180,\"createtime\":1364630520000}"));
        assertEquals(ServiceType.MAP_SERVICE, map.getServiceType());
        assertEquals("demo.hsq", map.getName());
        // originx is read as a double, and createtime stays an epoch-millisecond long.
        assertEquals(-180d, map.getOriginX());
        assertEquals(1364630520000L, map.getCreateTime());

        TileServiceInfo tile = assertInstanceOf(TileServiceInfo.class, BaseServiceInfo.parse(
                "{\"serviceType\":\"TileService\",\"name\":\"tiles\",\"thumbfilename\":\"t.png\"}"));
        assertEquals("tiles", tile.getName());
        assertEquals("t.png", tile.getThumbFileName());

        AggrServiceInfo aggr = assertInstanceOf(AggrServiceInfo.class, BaseServiceInfo.parse(
                "{\"serviceType\":\"AggrService\",\"name\":\"aggr\",\"wmts_url\":\"http://gw:9800/wmts\","
                        + "\"layers\":[{\"layerid\":3,\"wmts_url\":\"http://gw:9800/l3\"}],"
                        + "\"services\":[{\"name\":\"hsq\",\"aliasname\":\"洪山区\",\"rect\":\"1,2,3,4\"}]}"));
        assertEquals(ServiceType.AGGR_SERVICE, aggr.getServiceType());
        assertEquals("http://gw:9800/wmts", aggr.getWmtsUrl());
        // Nested layers and services parse into typed lists; layerid is read as a number.
        assertEquals(3, aggr.getLayers().get(0).getLayerId());
        assertEquals("洪山区", aggr.getServices().get(0).getAlias());
        // The rect string is split into four doubles, so index 3 holds 4.0.
        assertEquals(4d, aggr.getServices().get(0).getRect()[3]);

        // An unknown serviceType throws a KqException with code 500 rather than returning null or
        // a bare base object.
        assertEquals(500, assertThrows(KqException.class,
                () -> BaseServiceInfo.parse("{\"serviceType\":\"NoSuchService\"}")).getCode());
    }

    @Test
    void servicesOfOneTypeDifferByTheirInheritedFields() {
        // The setters return a value that is compared here. Two objects differing only in the one
        // field set must not be equal, so equality covers that field.
        assertNotEquals(new ImageServiceInfo().setServiceName("a"), new ImageServiceInfo().setServiceName("b"));
        assertNotEquals(new DataFlowServiceInfo().setBigDataServiceId("a"), new DataFlowServiceInfo().setBigDataServiceId("b"));
    }

    @Test
    void parsesADatasetWithItsExtentAndAnEmptyRecordCount() {
        // fastjson accepts the single-quoted keys. datasetName fills name, a null recordCount
        // reads as 0, and the mixed int and double extent list reads 2 as 2.0.
        KqDataset ds = KqDataset.parse(JSONObject.parseObject("{'datasetName':'roads','recordCount':null,'extend':[1.5,2,3,4]}"));
        assertEquals("roads", ds.getName());
        assertEquals(0, ds.getRecordCount());
        assertEquals(2d, ds.getExtend().get(1));
    }
}
