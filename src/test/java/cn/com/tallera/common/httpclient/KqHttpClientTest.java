/*
 * Checks that KqHttpClient sends, with every call, the current request's pass-through headers, the
 * thread's user id and a client header. A small JDK HttpServer on a free loopback port records
 * what it receives. Each test starts with a mock servlet request carrying X-Trace t1 and with
 * thread data for user u1. After each test the server stops and both thread-bound holders are
 * cleared, so nothing leaks into other tests on the same thread. Global headers, URL checks and
 * the Apache-client interceptor are covered too.
 */
package cn.com.tallera.common.httpclient;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.HttpRequestHeaderInterceptorImpl;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class KqHttpClientTest extends WebAppTestBase {

    @Autowired
    KqHttpClient client;

    HttpServer server;

    /** what the small server received last: method, the headers userId / client / X-Trace, body */
    volatile String received;

    String url;

    @BeforeEach
    void startServerAndRequest() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = String.join("|", exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("userId"),
                    exchange.getRequestHeaders().getFirst("client"), exchange.getRequestHeaders().getFirst("X-Trace"),
                    IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8));
            byte[] body = "served".getBytes(StandardCharsets.UTF_8);
            // /missing answers 404 and every other path answers 200 with the 6-byte body "served".
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();

        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("X-Trace", "t1");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        // Only the user id is set; the other fields stay null.
        RequestDataThreadLocalUtil.set(new KqThreadData("u1", null, null, null, null));
    }

    @AfterEach
    void stop() {
        server.stop(0);
        RequestContextHolder.resetRequestAttributes();
        RequestDataThreadLocalUtil.remove();
    }

    @Test
    void sendsTheRequestsHeadersUserAndClient() {
        assertEquals("served", client.get(url + "/a").body());
        // The client header is "common", and the empty body leaves the last field blank.
        assertEquals("GET|u1|common|t1|", received);
        client.post(url + "/a", "{\"k\":1}");
        assertEquals("POST|u1|common|t1|{\"k\":1}", received);
        client.put(url + "/a", Map.of("k", "v"));
        // A map body goes out form-encoded, here as k=v.
        assertEquals("PUT|u1|common|t1|k=v", received);
        client.delete(url + "/a");
        assertEquals("DELETE|u1|common|t1|", received);

        File dest = dataPath.resolve("d/served.txt").toFile();
        // Returns the number of bytes written, 6 for "served", into a subfolder d created for the
        // file.
        assertEquals(6, client.downloadFile(url + "/file", dest.getPath()));
        assertEquals("served", FileUtil.readUtf8String(dest));
        assertThat(received).startsWith("GET|u1|common|t1");
    }

    @Test
    void sendsTheGlobalHeaders() {
        // With no current request, X-Trace can only come from the global header; removing it in
        // finally keeps it off the shared client bean for other tests.
        RequestContextHolder.resetRequestAttributes();
        client.addHeader("X-Trace", "global");
        try {
            client.get(url + "/a");
            assertEquals("GET|u1|common|global|", received);
        } finally {
            client.removeHeader("X-Trace");
        }
    }

    @Test
    void urlChecks() {
        assertTrue(client.isUrlValid(url + "/a"));
        // A 404 reply counts as not valid, as does an empty URL.
        assertFalse(client.isUrlValid(url + "/missing", 1000));
        assertFalse(client.isUrlValid(""));
        assertTrue(client.isUrlLegal("https://gw.example:9843/gis/kqgis/rest/services?x=1"));
        // A URL without a scheme isn't legal.
        assertFalse(client.isUrlLegal("gw.example/gis"));
    }

    @Test
    void interceptorAddsTheRequestsHeadersToApacheClientCalls() throws Exception {
        try (CloseableHttpClient apache = HttpClients.custom().addInterceptorFirst(HttpRequestHeaderInterceptorImpl.me).build()) {
            apache.execute(new HttpGet(url + "/b")).close();
        }
        // The interceptor copies only the request's headers: X-Trace arrives, while userId and
        // client don't.
        assertEquals("GET|null|null|t1|", received);
    }
}
