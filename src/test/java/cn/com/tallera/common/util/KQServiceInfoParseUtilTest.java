/*
 * Covers KQServiceInfoParseUtil's URL helpers: the round trip between a gateway URL and the
 * placeholder, swapping the base of a URL, adding or replacing query parameters, and reading them
 * back. It also covers parse, which turns local gateway URLs inside a service info JSON into the
 * placeholder, and replaceBaseUri on a whole service info. For both, the set of fields touched
 * depends on serviceType.
 */
package cn.com.tallera.common.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.WebAppTestBase;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class KQServiceInfoParseUtilTest extends WebAppTestBase {

    private static final String GATEWAY = "http://127.0.0.9:9800";

    @Test
    void gatewayUrlAndPlaceholderRoundTrip() {
        String url = GATEWAY + "/gis/kqgis/rest/services/demo/map";
        // Only a URL starting with the given gateway has that prefix swapped for the placeholder,
        // and the path is kept unchanged.
        String stored = KQServiceInfoParseUtil.gatewayUrlToPlaceholder(url, GATEWAY);
        assertEquals("{%GATEWAY_URL%}/gis/kqgis/rest/services/demo/map", stored);
        assertEquals(url, KQServiceInfoParseUtil.placeholderToGatewayUrl(stored, GATEWAY));
        // 其他地址不替换
        assertEquals("http://other:1/x", KQServiceInfoParseUtil.gatewayUrlToPlaceholder("http://other:1/x", GATEWAY));
    }

    @Test
    void replaceBaseUriKeepsPathAndQuery() {
        // Scheme, host and port are replaced while path and query are kept. A trailing slash on
        // the new base does not double the slash, and a base without one still gives "/p".
        assertEquals("https://gw.example:9843/gis/kqgis/thumb/a.png?x=1",
                KQServiceInfoParseUtil.replaceBaseUri(GATEWAY + "/gis/kqgis/thumb/a.png?x=1", "https://gw.example:9843/"));
        assertEquals("http://h/p", KQServiceInfoParseUtil.replaceBaseUri("http://a.b/p", "http://h"));
    }

    @Test
    void getUrlAddsOrReplacesParameters() {
        // A missing parameter is appended with ?, an existing one has its value replaced, and an
        // empty map leaves the URL as it was.
        assertEquals("http://h/p?a=1", KQServiceInfoParseUtil.getUrl("http://h/p", Map.of("a", "1")));
        assertEquals("http://h/p?a=2", KQServiceInfoParseUtil.getUrl("http://h/p?a=1", Map.of("a", "2")));
        assertEquals("http://h/p", KQServiceInfoParseUtil.getUrl("http://h/p", Map.of()));
        // Each pair is split on its first = only, so "f=a=b" gives f = "a=b", and "e=" gives an
        // empty value.
        assertEquals(Map.of("f", "a=b", "e", ""), KQServiceInfoParseUtil.getParams("http://h/p?f=a=b&e="));
    }

    /** 单机版时网关为本地GIS服务地址 */
    private static final String LOCAL = "http://127.0.0.1:8080";

    /**
     * Every URL field the util might convert, each marked with "L/" plus a distinct tag so
     * placeholders() can tell which were converted. It also holds the field "other", which must
     * never be converted, and one URL on another host, which must stay as it is.
     */
    private static final String ALL_URLS = "{'serviceType':'%s','url':'L/a','thumburl':'L/t','metadata_viewurl':'L/m','getmetadata_url':'L/g',"
            + "'other':'L/o','viewUrls':[{'url':'L/v'},{'url':'http://elsewhere:1/v'}],"
            + "'capbilites':[{'serviceUrl':'L/s','getmetadata':'L/gm','metadata_viewurl':'L/mv'}],"
            + "'wmts_url':'L/w','layers':[{'wmts_url':'L/lw','layers':[{'wmts_url':'L/llw'}],'viewUrls':[{'url':'L/lv'}]}],"
            + "'services':[{'url':'L/su'}]}";

    /** the urls that parse turned into the placeholder */
    private static List<String> placeholders(String serviceType) {
        // "L/" is replaced after formatting, so every marked field starts with the local gateway.
        JSONObject parsed = JSONObject.parseObject(KQServiceInfoParseUtil.parse(String.format(ALL_URLS, serviceType).replace("L/", LOCAL + "/")));
        assertThat(parsed.toJSONString()).contains("http://elsewhere:1/v").doesNotContain("{%GATEWAY_URL%}/o");
        // Collects the tag right after each placeholder and sorts the tags, so the result does not
        // depend on JSON key order.
        return java.util.regex.Pattern.compile("\\{%GATEWAY_URL%}/(\\w+)").matcher(parsed.toJSONString()).results()
                .map(m -> m.group(1)).sorted().toList();
    }

    @Test
    void parseTurnsTheGatewayUrlsOfEachServiceTypeIntoThePlaceholder() {
        // For a map, url, getmetadata_url, metadata_viewurl, thumburl and viewUrls are converted.
        // The cases below drop thumburl (image, tile, video), viewUrls (data, print) or
        // metadata_viewurl (multi-dimensional data).
        assertThat(placeholders("MapService")).containsExactly("a", "g", "m", "t", "v");
        assertThat(placeholders("ImageService")).containsExactly("a", "g", "m", "v");
        assertThat(placeholders("TileService")).containsExactly("a", "g", "m", "v");
        assertThat(placeholders("DataService")).containsExactly("a", "g", "m");
        assertThat(placeholders("VideoService")).containsExactly("a", "g", "m", "v");
        assertThat(placeholders("MultiDimDataService")).containsExactly("a", "g", "v");
        assertThat(placeholders("WebPrintService")).containsExactly("a", "g", "m");
        // A common service converts only its capbilites entries. An aggregate converts wmts_url,
        // nested layer wmts_url and viewUrls, services url and its own viewUrls, but not url. A
        // vector service converts nothing.
        assertThat(placeholders("CommonService")).containsExactly("gm", "mv", "s");
        assertThat(placeholders("AggrService")).containsExactly("llw", "lv", "lw", "su", "v", "w");
        assertThat(placeholders("VectorService")).isEmpty();
        // Text that is not JSON comes back unchanged. JSON without serviceType comes back
        // re-serialised with double quotes but otherwise untouched.
        assertEquals("not json", KQServiceInfoParseUtil.parse("not json"));
        assertEquals("{\"url\":\"L/a\"}", KQServiceInfoParseUtil.parse("{'url':'L/a'}"));
        // Without a gateway argument, LOCAL is used to expand the placeholder.
        assertEquals(LOCAL + "/x", KQServiceInfoParseUtil.placeholderToGatewayUrl("{%GATEWAY_URL%}/x"));
    }

    @Test
    void replaceBaseUriOfAServiceInfo() {
        // For an aggregate, wmts_url is rebased at every depth, including the nested entry on
        // another host, so the original host does not matter.
        JSONObject aggr = JSONObject.parseObject(KQServiceInfoParseUtil.replaceBaseUri(JSONObject.parseObject(
                "{'serviceType':'AggrService','wmts_url':'http://a:1/w','layers':[{'wmts_url':'http://a:1/lw','layers':[{'wmts_url':'http://b/llw'}]}]}"),
                "https://gw:9843"));
        assertEquals("https://gw:9843/w", aggr.getString("wmts_url"));
        assertEquals("https://gw:9843/llw", aggr.getJSONArray("layers").getJSONObject(0).getJSONArray("layers").getJSONObject(0).getString("wmts_url"));
        // A base with a trailing slash still gives single slashes, and the query on url survives.
        JSONObject map = JSONObject.parseObject(KQServiceInfoParseUtil.replaceBaseUri(JSONObject.parseObject(
                "{'serviceType':'MapService','url':'http://a:1/m?x=1','viewUrls':[{'url':'http://a:1/v'}]}"), "https://gw:9843/"));
        assertEquals("https://gw:9843/m?x=1", map.getString("url"));
        assertEquals("https://gw:9843/v", map.getJSONArray("viewUrls").getJSONObject(0).getString("url"));
        // 没有服务类型时原样返回
        assertEquals("{\"url\":\"http://a:1/m\"}", KQServiceInfoParseUtil.replaceBaseUri(JSONObject.parseObject("{'url':'http://a:1/m'}"), "https://gw:9843"));
    }
}
