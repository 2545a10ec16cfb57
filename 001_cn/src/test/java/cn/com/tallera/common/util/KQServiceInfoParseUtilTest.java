package cn.com.tallera.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class KQServiceInfoParseUtilTest {

    private static final String GATEWAY = "http://192.0.2.7:9800";

    @Test
    void gatewayUrlAndPlaceholderRoundTrip() {
        String url = GATEWAY + "/gis/kqgis/rest/services/demo/map";
        String stored = KQServiceInfoParseUtil.gatewayUrlToPlaceholder(url, GATEWAY);
        assertEquals("{%GATEWAY_URL%}/gis/kqgis/rest/services/demo/map", stored);
        assertEquals(url, KQServiceInfoParseUtil.placeholderToGatewayUrl(stored, GATEWAY));
        // 其他地址不替换
        assertEquals("http://other:1/x", KQServiceInfoParseUtil.gatewayUrlToPlaceholder("http://other:1/x", GATEWAY));
    }

    @Test
    void replaceBaseUriKeepsPathAndQuery() {
        assertEquals("https://gw.example:9843/gis/kqgis/thumb/a.png?x=1",
                KQServiceInfoParseUtil.replaceBaseUri(GATEWAY + "/gis/kqgis/thumb/a.png?x=1", "https://gw.example:9843/"));
        assertEquals("http://h/p", KQServiceInfoParseUtil.replaceBaseUri("http://a.b/p", "http://h"));
    }

    @Test
    void getUrlAddsOrReplacesParameters() {
        assertEquals("http://h/p?a=1", KQServiceInfoParseUtil.getUrl("http://h/p", Map.of("a", "1")));
        assertEquals("http://h/p?a=2", KQServiceInfoParseUtil.getUrl("http://h/p?a=1", Map.of("a", "2")));
        assertEquals("http://h/p", KQServiceInfoParseUtil.getUrl("http://h/p", Map.of()));
    }
}
