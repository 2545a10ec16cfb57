/*
 * Calls UnifiedResponseBase's beforeBodyWrite directly, without a web server, through a minimal
 * advice subclass that excludes /actuator. Each call writes to a fresh mock response, so the HTTP
 * status the advice sets can be read afterwards. The cases are bodies passed through unchanged,
 * KqRespEntity codes mapped to statuses, a program's own response type converted to KqRespEntity,
 * excluded paths, and plain values wrapped in a success entity.
 */
package cn.com.tallera.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cn.com.tallera.common.model.KqRespEntity;
import cn.com.tallera.common.model.KqRespEntityAdapterToStandard;
import cn.com.tallera.common.model.response.HttpResponseBase;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;
import lombok.experimental.Accessors;

import org.junit.jupiter.api.Test;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

class UnifiedResponseBaseTest {

    /** a program's response advice */
    @RestControllerAdvice
    static class ResponseAdvice extends UnifiedResponseBase implements ResponseBodyAdvice<Object> {
        ResponseAdvice() {
            // /actuator is handed to the base as a path prefix whose bodies are left raw.
            super("/actuator");
        }

        @Override
        public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
            return true;
        }
    }

    @Data
    @Accessors(chain = true)
    static class ProgramResponse implements HttpResponseBase {
        int code;
        String message;
        Object data;
    }

    private final ResponseAdvice advice = new ResponseAdvice();

    private MockHttpServletResponse response;

    /**
     * Creates a new response per call so each status check sees only the latest write. The
     * MethodParameter is passed as null.
     */
    private Object write(Object body, String path) throws Exception {
        response = new MockHttpServletResponse();
        ServletServerHttpResponse out = new ServletServerHttpResponse(response);
        Object written = advice.beforeBodyWrite(body, null, MediaType.APPLICATION_JSON, MappingJackson2HttpMessageConverter.class,
                new ServletServerHttpRequest(new MockHttpServletRequest("GET", path)), out);
        // Flushing commits the status and headers to the mock response before they are read.
        out.flush();
        return written;
    }

    @Test
    void wrapsOrPassesEachKindOfBody() throws Exception {
        KqRespEntityAdapterToStandard<KqRespEntity<String>> adapted = KqRespEntityAdapterToStandard.success("a");
        // An already adapted entity comes back as the same instance.
        assertSame(adapted, write(adapted, "/x"));

        KqRespEntity<Object> notFound = KqRespEntity.builder().code(404).build();
        assertSame(notFound, write(notFound, "/x"));
        // Code 404 in the body becomes the HTTP status.
        assertEquals(404, response.getStatus());
        write(KqRespEntity.builder().code(999).build(), "/x");
        // 999 is not a standard HTTP status, and the response gets 400 instead.
        assertEquals(400, response.getStatus());

        // The program response becomes a KqRespEntity success with the same data, and its 201 code
        // still sets the status.
        assertEquals(KqRespEntity.success("p"), write(new ProgramResponse().setCode(201).setData("p"), "/x"));
        assertEquals(201, response.getStatus());

        assertEquals("raw", write("raw", "/actuator/health"));
        // This path is not under /actuator yet is still left raw, so the base has its own
        // exclusions.
        assertEquals("raw", write("raw", "/kqgis/rest/services"));
        JSONObject gisStyle = JSONObject.parseObject("{'resultcode':'success'}");
        // A JSON object with a resultcode field passes through untouched.
        assertSame(gisStyle, write(gisStyle, "/x"));

        // Any other body is wrapped in a success entity with status 200.
        assertEquals(KqRespEntity.success("plain"), write("plain", "/x"));
        assertEquals(200, response.getStatus());
    }
}
