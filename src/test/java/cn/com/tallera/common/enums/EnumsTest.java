/*
 * Checks the lookup helpers of the permission, service-operation and service-type enums, and the
 * service URL templates. It also checks KqTokenInfo validity, referer pattern handling and sorting
 * of token pages. URL building is checked twice: first in the standalone form, then after
 * microserviceWithGatewayAt from WebAppTestBase switches to the gateway form.
 */
package cn.com.tallera.common.enums;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.model.KqTokenInfo;
import cn.com.tallera.common.model.KqTokenInfo.AccessControlType;
import cn.com.tallera.common.model.KqTokenInfoPageData;
import cn.com.tallera.common.model.KqTokenInfoPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EnumsTest extends WebAppTestBase {

    @Test
    void permissionsAndOperations() {
        assertEquals("browse", PermissionDetail.getNameByCode(2));
        assertEquals(3, PermissionDetail.getCodeByName("edit"));
        assertNull(PermissionDetail.getCodeByName("none"));
        // Code 1 is search and 3 is edit, so the map marks those 1 and browse 0.
        assertEquals(Map.of("search", 1, "browse", 0, "edit", 1), PermissionDetail.getByIds("1,3"));
        // Empty ids give the same map as getNull, and all ids give the same map as getFull.
        assertEquals(PermissionDetail.getNull(), PermissionDetail.getByIds(""));
        // False both for a known name whose code isn't listed and for an unknown name.
        assertTrue(PermissionDetail.checkNameInIds("1,3", "edit"));
        assertFalse(PermissionDetail.checkNameInIds("1,3", "browse"));
        assertFalse(PermissionDetail.checkNameInIds("1,3", "none"));
        assertEquals("1,2,3", PermissionDetail.getAllIds());
        assertEquals(PermissionDetail.getFull(), PermissionDetail.getByIds(PermissionDetail.getAllIds()));
        assertEquals("1,2", PermissionDetail.getAnonymousIds());

        assertEquals(2, ServiceOperationsEnums.getCodeByDesc("stop"));
        assertEquals("编辑", ServiceOperationsEnums.getDescZhByDesc("edit"));
        // An unknown desc gives null rather than an exception.
        assertNull(ServiceOperationsEnums.getCodeByDesc("restart"));
    }

    @Test
    void serviceTypesAndTheirUrls() {
        // get accepts several spellings and cases of a type name; an empty string gives UNKONW.
        assertEquals(ServiceType.AGGR_SERVICE, ServiceType.get("AggregationService"));
        assertEquals(ServiceType.DATAFLOW_SERVICE, ServiceType.get("dataflow"));
        assertEquals(ServiceType.MAP_SERVICE, ServiceType.get("mapservice"));
        assertEquals(ServiceType.UNKONW, ServiceType.get(""));
        // The numeric code 99 resolves to AGGR_SERVICE.
        assertEquals(ServiceType.AGGR_SERVICE, ServiceType.get(99));

        // 单机版: 本地服务地址, 无代理段
        assertEquals("http://127.0.0.1:8080/kqgis/rest/services/%s/map", KqServiceTypeEnum.MAP_SERVICE.getServiceUrl("http://gw:9800"));
        // Before the switch the gateway argument is ignored and the local address is used;
        // big-data types still carry a %s-proxy segment.
        assertEquals("http://127.0.0.1:8080/%s-proxy/kqgis/rest/services/%s/geocoding", KqServiceTypeEnum.BIGDATAGEO_SERVICE.getServiceUrl("http://gw:9800"));
        // From here the passed gateway address is used, and aggregation services get their own
        // path under /gis.
        microserviceWithGatewayAt(9800);
        assertEquals("http://gw:9800/gis/kqgis/aggregation/services/%s/map/wmts", KqServiceTypeEnum.AGGR_SERVICE.getServiceUrl("http://gw:9800"));
        assertEquals("http://gw:9800/%s-proxy/kqgis/rest/services/%s/dataflow", KqServiceTypeEnum.BIGDATASTREAM_SERVICE.getServiceUrl("http://gw:9800"));
    }

    /**
     * Sets issuer and account because a blank issuer makes a token invalid; an endTime of 0 counts
     * as never expiring, as the checks below show.
     */
    private static KqTokenInfo token(AccessControlType type, List<String> patterns, long endTime) {
        KqTokenInfo info = new KqTokenInfo();
        info.setIssuer("admin");
        info.setAccount("u1");
        info.setAccessControlType(type);
        info.setAccessControlPatterns(patterns);
        info.setEndTime(endTime);
        return info;
    }

    @Test
    void tokenValidityPatternsAndPages() {
        long later = System.currentTimeMillis() + 60_000;
        assertTrue(token(AccessControlType.None, null, 0).valid());
        assertTrue(token(AccessControlType.Referer, List.of("a.example"), later).valid());
        // A Referer token with an empty pattern list is invalid.
        assertFalse(token(AccessControlType.Referer, List.of(), 0).valid());
        // An endTime one millisecond in the past makes the token invalid.
        assertFalse(token(AccessControlType.None, null, System.currentTimeMillis() - 1).valid());
        KqTokenInfo noIssuer = token(AccessControlType.None, null, 0);
        noIssuer.setIssuer(" ");
        assertFalse(noIssuer.valid());
        // 永久有效的令牌与任何时间段相交
        assertTrue(token(AccessControlType.None, null, 0).isIntersectTimeRange(1, 2));

        KqTokenInfo referer = token(AccessControlType.Referer, new ArrayList<>(List.of("a.example/app", "https://b.example")), later);
        referer.updatePatterns();
        assertEquals(List.of("http://a.example/app", "https://b.example"), referer.getAccessControlPatterns());
        assertTrue(referer.matchPatterns("http://a.example/app/index.html"));
        // Matching respects the path boundary: /app matches /app/index.html but not /application.
        assertFalse(referer.matchPatterns("http://a.example/application"));

        KqTokenInfo early = token(AccessControlType.None, null, 0);
        early.setStartTime(1);
        KqTokenInfo late = token(AccessControlType.None, null, 0);
        late.setStartTime(2);
        KqTokenInfoPageData page = new KqTokenInfoPageData();
        page.addTokenInfoPairs(List.of(new KqTokenInfoPair("t1", early, true), new KqTokenInfoPair("t2", late, true)));
        // With direction 1 the startTime comparator puts the later start first, so 2 comes before
        // 1.
        page.getRecordSet().sort(KqTokenInfoPair.getComparator("startTime", 1));
        assertThat(page.getRecordSet()).extracting(KqTokenInfoPair::getToken).containsExactly("t2", "t1");
    }
}
