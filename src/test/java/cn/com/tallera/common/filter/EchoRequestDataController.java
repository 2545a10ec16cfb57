/*
 * Answers with a JSON map of the user id, token, client ip, tenant code and saved headers that
 * RequestDataThreadLocalUtil holds for the request thread. The map also carries the userId, cip
 * and token headers of the request itself. UserHeaderFilterTest uses it to see both what the
 * filter stored on the thread and what it added to the request.
 */
package cn.com.tallera.common.filter;

import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * A controller of a program that includes this library: answers what its request thread sees.
 */
@RestController
public class EchoRequestDataController {

    @RequestMapping("/kq-test/request-data")
    public Map<String, Object> requestData(HttpServletRequest request) {
        // The call relies on the filter having set thread data for this request.
        KqThreadData data = RequestDataThreadLocalUtil.get();
        Map<String, Object> seen = new HashMap<>();
        seen.put("userId", data.getUserId());
        seen.put("token", data.getUaToken());
        seen.put("cip", data.getCip());
        seen.put("tenant", data.getTenantCode());
        // String.valueOf turns the saved header set into text, so the test can check names in it.
        seen.put("threadHeaders", String.valueOf(data.getHttpHeaders()));
        seen.put("userIdHeader", request.getHeader("userId"));
        seen.put("cipHeader", request.getHeader("cip"));
        seen.put("tokenHeader", request.getHeader("token"));
        return seen;
    }
}
