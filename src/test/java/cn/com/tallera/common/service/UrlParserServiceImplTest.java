/*
 * Starts a JDK HttpServer on a free local port as the gateway and points the service at it before
 * each test. The server answers 200 only for the demo.map thumbnail, so a thumbnail check passes
 * for that name and fails for any other. The tests cover how thumbnail URLs are built, replaced,
 * kept or emptied, and how view, thumbnail and vector tile URLs are built for new and old viewers.
 * The new-viewer URLs carry the application's own port as multiwebports.
 */
package cn.com.tallera.common.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.model.kqgis.AggrServiceInfo;
import cn.com.tallera.common.model.kqgis.BaseServiceInfo;
import cn.com.tallera.common.model.kqgis.MapServiceInfo;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UrlParserServiceImplTest extends WebAppTestBase {

    @Autowired
    UrlParserServiceImpl urlParser;

    /** the gateway: answers only the thumb of demo.map */
    HttpServer gateway;

    String gw;

    @BeforeEach
    void startGateway() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the default.
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            // A length of -1 sends no body. Only the demo.map thumbnail path answers 200; every
            // other path gets 404.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gis/kqgis/thumb/demo.map.png") ? 200 : 404, -1);
            // Closing the exchange ends the response so the caller is not left waiting.
            exchange.close();
        });
        gateway.start();
        // The service learns the gateway's port here, before any test calls it.
        microserviceWithGatewayAt(gateway.getAddress().getPort());
        gw = "http://127.0.0.1:" + gateway.getAddress().getPort();
    }

    @AfterEach
    void stopGateway() {
        // Stops at once, without waiting for open exchanges.
        gateway.stop(0);
    }

    private static JSONObject json(String text) {
        return JSONObject.parseObject(text);
    }

    @Test
    void thumbUrlIsRebuiltWhenMissingOrStaleAndEmptiedWhenItDoesNotAnswer() {
        String thumb = gw + "/gis/kqgis/thumb/demo.map.png";
        // With no thumburl, one is built as the gateway plus /gis/kqgis/thumb/<name>.png.
        assertEquals(thumb, urlParser.updateThumbUrl(json("{'serviceType':'MapService','name':'demo.map'}")).getString("thumburl"));
        // An existing URL on another host with a proxy path is swapped for the gateway-built one.
        assertEquals(thumb, urlParser.updateThumbUrl(json("{'serviceType':'MapService','name':'demo.map','thumburl':'http://x/demo-map-proxy/t.png'}"))
                .getString("thumburl"));
        // An already matching URL is kept.
        assertEquals(thumb, urlParser.updateThumbUrl(json("{'serviceType':'MapService','name':'demo.map','thumburl':'" + thumb + "'}"))
                .getString("thumburl"));
        // Here the gateway answers 404 for the thumbnail, so thumburl ends up empty.
        assertEquals("", urlParser.updateThumbUrl(json("{'serviceType':'TileService','name':'other'}")).getString("thumburl"));

        JSONObject aggr = json("{'serviceType':'AggrService','name':'a','thumburl':'kept'}");
        // An aggregate keeps its own thumburl. The typed overload returns the same instance it was
        // given.
        assertEquals("kept", urlParser.updateThumbUrl(aggr).getString("thumburl"));
        AggrServiceInfo aggrInfo = new AggrServiceInfo();
        assertSame(aggrInfo, urlParser.updateThumbUrl(aggrInfo));
        // The BaseServiceInfo overload fills the typed thumbUrl the same way.
        BaseServiceInfo map = urlParser.updateThumbUrl(BaseServiceInfo.parse("{'serviceType':'MapService','name':'demo.map'}"));
        assertEquals(thumb, ((MapServiceInfo) map).getThumbUrl());
    }

    @Test
    void viewUrlsForNewAndOldViewersWithTheMultiPortParameter() {
        // port is the application's own port; new-viewer URLs get it as multiwebports.
        String self = String.valueOf(port);
        JSONObject tile = urlParser.updateServiceInfoData(json("{'serviceType':'TileService','name':'t','useNewViewer':true,'viewUrls':["
                + "{'name':'WMTS','type':'wmts','url':'" + gw + "/kqgis/service/t/wmts?SERVICE=WMTS'},"
                + "{'name':'MVT','type':'mvt','url':'" + gw + "/kqgis/service/t/mvt'}]}"));
        // The wmts URL already has a query, so the parameter is joined with &. The mvt URL has
        // none, so it gets ?.
        assertEquals(gw + "/kqgis/service/t/wmts?SERVICE=WMTS&multiwebports=" + self, tile.getString("viewurl"));
        // The thumbnail-creation URL is the view URL plus createthumb=true and goversion=false.
        assertEquals(tile.getString("viewurl") + "&createthumb=true&goversion=false", tile.getString("createthumburl"));
        assertEquals(gw + "/kqgis/service/t/mvt?multiwebports=" + self, tile.getString("vectortileurl"));

        JSONObject map = urlParser.updateViewUrl(json("{'serviceType':'MapService','useNewViewer':true,'viewUrls':["
                + "{'type':'wms','url':'u1'},{'type':'Export','url':'u2'}]}"));
        // For a map service the Export entry is taken, not the first entry (wms).
        assertEquals("u2?multiwebports=" + self, map.getString("viewurl"));
        // A DataService with no useNewViewer flag still takes its wms url and gets the parameter.
        assertEquals("u1?multiwebports=" + self, urlParser.updateViewUrl(json("{'serviceType':'DataService','viewUrls':[{'type':'wms','url':'u1'}]}"))
                .getString("viewurl"));
        // An aggregate group with no services gets an empty view URL.
        assertEquals("", urlParser.updateViewUrl(json("{'isAggrServiceGroup':true,'services':[]}")).getString("viewurl"));

        // Old viewer for a map: the gateway plus /view/services/<name>/index.html.
        assertEquals(gw + "/view/services/demo.map/index.html",
                urlParser.updateViewUrl(json("{'serviceType':'MapService','name':'demo.map','useNewViewer':false}")).getString("viewurl"));
        // For 3D, the dots in the name become dashes for the proxy path (a.b becomes a-b-proxy).
        // The URL points at realspace with type=11.
        assertEquals(gw + "/manager/third/iearth/index.html?url=" + gw + "/a-b-proxy/kqgis/rest/services/a.b/realspace&type=11",
                urlParser.updateViewUrl(json("{'serviceType':'3DService','name':'a.b','useNewViewer':false}")).getString("viewurl"));
        // The aggregate's wmts_url keeps its path but takes the gateway's base, and the link adds
        // type=WMTS, the name and env=server.
        assertEquals(gw + "/manager/mapview/index?url=" + gw + "/w/wmts&type=WMTS&name=ag&env=server",
                urlParser.updateViewUrl(json("{'serviceType':'AggrService','name':'ag','useNewViewer':false,'wmts_url':'http://old:1/w/wmts'}"))
                        .getString("viewurl"));
        // For an image service the entry named kqrest is chosen, and no multiwebports is added.
        assertEquals("rest-url", urlParser.updateViewUrl(json("{'serviceType':'ImageService','useNewViewer':false,"
                + "'viewUrls':[{'name':'x','url':'no'},{'name':'kqrest','url':'rest-url'}]}")).getString("viewurl"));
        // Old-viewer vector tile URL: the gateway plus
        // /view/services/<name>/vector_tile_index.html.
        assertThat(urlParser.updateServiceInfoData(json("{'serviceType':'MapService','name':'m','useNewViewer':false}")).getString("vectortileurl"))
                .isEqualTo(gw + "/view/services/m/vector_tile_index.html");
    }
}
