package cn.com.tallera.common.hystrix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;

import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixCommandGroupKey;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class KqHystrixConcurrencyStrategyTest extends WebAppTestBase {

    @AfterEach
    void reset() {
        RequestContextHolder.resetRequestAttributes();
        RequestDataThreadLocalUtil.remove();
    }

    @Test
    void commandSeesTheRequestsThreadDataAndHeaders() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("userId", "u1");
        request.addHeader("X-Trace", "t1");
        request.addHeader("Cookie", "not-passed");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        RequestDataThreadLocalUtil.set(new KqThreadData("u1", "tk", "10.0.0.1", "tenant", null));

        String seen = new HystrixCommand<String>(HystrixCommandGroupKey.Factory.asKey("kq-test")) {
            @Override
            protected String run() {
                return String.join(",", Thread.currentThread().getName().startsWith("hystrix") + "",
                        RequestDataThreadLocalUtil.get().getTenantCode(), KqHttpHeadersContextHolder.get().getFirst("userId"),
                        KqHttpHeadersContextHolder.get().getFirst("X-Trace"), String.valueOf(KqHttpHeadersContextHolder.get().get("Cookie")));
            }
        }.execute();

        assertEquals("true,tenant,u1,t1,null", seen);
    }
}
