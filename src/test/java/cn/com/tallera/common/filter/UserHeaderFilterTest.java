/*
 * Checks UserHeaderFilter in two ways. Through the running app, it calls the echo endpoint with
 * and without user headers. Directly, on mock requests, it checks paths the filter must let
 * through untouched.
 */
package cn.com.tallera.common.filter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.ServletRequest;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class UserHeaderFilterTest extends WebAppTestBase {

    /**
     * GETs the echo endpoint with the given query and headers and parses its JSON map.
     */
    private JSONObject requestData(String query, HttpHeaders headers) {
        return JSONUtil.parseObj(rest.exchange("/kq-test/request-data" + query, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody());
    }

    @Test
    void putsUserDataIntoTheRequestThreadAndHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.add("userId", "u1");
        headers.add("cip", "127.0.0.8");
        headers.add("X-Trace", "t1");
        headers.add("Cookie", "c=1");
        // The token and tenant come from the query parameters token and key_current_tenant_code;
        // the filter also copies the token into a request header.
        JSONObject seen = requestData("?token=tk1&key_current_tenant_code=t01", headers);
        assertEquals("u1", seen.getStr("userId"));
        assertEquals("tk1", seen.getStr("token"));
        assertEquals("127.0.0.8", seen.getStr("cip"));
        assertEquals("t01", seen.getStr("tenant"));
        // The saved headers keep the request's own headers but drop Cookie.
        assertThat(seen.getStr("threadHeaders")).contains("userId", "cip", "X-Trace").doesNotContain("Cookie");
        assertEquals("tk1", seen.getStr("tokenHeader"));

        // 下一个请求: 匿名, 上一个请求的线程数据已清除
        JSONObject anonymous = requestData("", new HttpHeaders());
        // With no headers the user is anonymous, both in thread data and in a header added to the
        // request, and cip becomes the caller's address 127.0.0.1.
        assertEquals("anonymous", anonymous.getStr("userId"));
        assertEquals("anonymous", anonymous.getStr("userIdHeader"));
        assertEquals("127.0.0.1", anonymous.getStr("cipHeader"));
        assertThat(anonymous.getStr("token")).isNull();
    }

    @Test
    void actuatorAndApiDocsPassUntouched() throws Exception {
        // Each URI below must reach the chain as the very same request object, with no thread data
        // set.
        UserHeaderFilter filter = new UserHeaderFilter("/actuator");
        for (String uri : new String[] {"/actuator/health", "/v3/api-docs"}) {
            MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
            AtomicReference<ServletRequest> passed = new AtomicReference<>();
            filter.doFilter(request, new MockHttpServletResponse(), (req, resp) -> {
                passed.set(req);
                assertNull(RequestDataThreadLocalUtil.get());
            });
            assertThat(passed.get()).isSameAs(request);
        }
    }
}
