/*
 * Checks how the request's headers, the thread data and the MDC trace id reach other threads.
 * KqHttpHeadersContextHolder.toHeaders builds headers from the current servlet request, keeping
 * only allowed ones, or falls back to the headers kept in thread data. The tests check what a
 * Hystrix command's thread and a KqRunnableWrapper task see, and that a later task on the same
 * thread sees nothing. reset runs after each test, and mid-test, to clear all three holders.
 */
package cn.com.tallera.common.hystrix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;

import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixCommandGroupKey;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.http.HttpHeaders;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class KqHttpHeadersPropagationTest extends WebAppTestBase {

    @AfterEach
    void reset() {
        RequestContextHolder.resetRequestAttributes();
        RequestDataThreadLocalUtil.remove();
        MDC.clear();
    }

    /** what a thread sees: tenant of the thread data, MDC tid, passed headers userId/X-Trace/Cookie */
    private static String seen() {
        KqThreadData data = RequestDataThreadLocalUtil.get();
        HttpHeaders headers = KqHttpHeadersContextHolder.get();
        return String.join(",", data == null ? "-" : data.getTenantCode(), String.valueOf(MDC.get("tid")),
                headers == null ? "-" : headers.getFirst("userId") + "/" + headers.getFirst("X-Trace") + "/" + headers.getFirst("Cookie"));
    }

    /**
     * Runs the body inside a Hystrix command of group kq-test and blocks for its result.
     */
    private static String hystrix(Supplier<String> body) {
        return new HystrixCommand<String>(HystrixCommandGroupKey.Factory.asKey("kq-test")) {
            @Override
            protected String run() {
                return body.get();
            }
        }.execute();
    }

    /**
     * Sets up a request with two allowed headers and a Cookie, thread data with tenant "tenant",
     * and MDC tid trace-1.
     */
    private void inRequest() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("userId", "u1");
        request.addHeader("X-Trace", "t1");
        request.addHeader("Cookie", "not-passed");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        RequestDataThreadLocalUtil.set(new KqThreadData("u1", "tk", "127.0.0.7", "tenant", null));
        MDC.put("tid", "trace-1");
    }

    @Test
    void toHeadersKeepsOnlyAllowedHeadersOrTheThreadDataOnes() throws Exception {
        // With no request and no thread data there are no headers at all, so null.
        assertNull(KqHttpHeadersContextHolder.toHeaders());
        inRequest();
        // Cookie is dropped; the two allowed headers keep their order.
        assertEquals("[userId, X-Trace]", KqHttpHeadersContextHolder.toHeaders().keySet().toString());

        RequestContextHolder.resetRequestAttributes();
        HttpHeaders threadHeaders = new HttpHeaders();
        threadHeaders.add("lang", "en");
        RequestDataThreadLocalUtil.set(new KqThreadData("u2", null, null, null, threadHeaders));
        // With no request, the headers stored in the thread data are returned as they are.
        assertEquals(threadHeaders, KqHttpHeadersContextHolder.toHeaders());
        // 任务结束时的清理不动调用线程的头域
        new KqHttpHeadersCallable<>(() -> "").call();
        assertEquals("en", threadHeaders.getFirst("lang"));
    }

    @Test
    void hystrixCommandSeesTheRequestsDataAndCleansUp() {
        inRequest();
        // On the command's thread userId and X-Trace arrive but Cookie doesn't.
        assertEquals("tenant,trace-1,u1/t1/null", hystrix(KqHttpHeadersPropagationTest::seen));
        reset();
        // After reset a new command sees nothing, so the previous run's data was cleared from the
        // command thread.
        assertEquals("-,null,-", hystrix(KqHttpHeadersPropagationTest::seen));
    }

    @Test
    void runnableWrapperCarriesThreadDataAndMdcAndCleansUp() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            // the pool thread exists before the request data, so it inherits nothing
            pool.submit(() -> { }).get();
            inRequest();
            String[] seen = new String[2];
            // The wrapper carries tenant and tid but no headers; the plain task after it sees
            // nothing, so the wrapper cleared the pool thread.
            pool.submit(KqRunnableWrapper.of(() -> seen[0] = seen())).get();
            pool.submit(() -> seen[1] = seen()).get();
            assertEquals("tenant,trace-1,-", seen[0]);
            assertEquals("-,null,-", seen[1]);
        } finally {
            pool.shutdown();
        }
    }
}
