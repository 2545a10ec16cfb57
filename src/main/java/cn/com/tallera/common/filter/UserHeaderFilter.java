/*
 * Servlet filter that does its work for every path except actuator and API-doc paths. It resolves
 * the user id, client IP, token and tenant code, plus a whitelisted copy of the headers, and
 * stores them as a thread-local KqThreadData. It then forwards a wrapped request that carries cip,
 * userId and token as headers. The thread-local is removed in finally, so a pooled thread does not
 * carry one request's data into the next.
 */
package cn.com.tallera.common.filter;

import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.CommonUtil;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;
import cn.hutool.core.util.StrUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpHeaders;

/**
 * 用户请求头处理
 */
public class UserHeaderFilter implements Filter {

    /**
     * 白名单header，另外以 x- 或 __ 开头的请求头也会保留
     */
    static final List<String> ALLOW_HEADS = Arrays
        .asList("sw8", "sw8-x", "sw8-correlation", "X-Real-IP", "x-forwarded-for", "authorization", "lang", "client",
            "serviceName", "SrcHost", "cip", "userId", GlobalConstants.PARAM_TOKEN, "key_current_tenant_code")
        .stream().map(String::toLowerCase).collect(Collectors.toList());

    /**
     * Matched as actuatorPath + "/" anywhere in the URI: with "/actuator", "/actuator/health"
     * bypasses this filter but a bare "/actuator" does not.
     */
    String actuatorPath;

    public UserHeaderFilter(String actuatorPath) {
        this.actuatorPath = actuatorPath;
    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
        throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        String uri = request.getRequestURI();
        // Bypassed requests get no thread data and no added headers.
        if (uri.contains(this.actuatorPath + "/") || uri.contains("/v3/api-docs")) {
            filterChain.doFilter(request, servletResponse);
            return;
        }

        // A missing or blank userId header becomes "anonymous".
        String userId = request.getHeader("userId");
        if (StrUtil.isBlank(userId)) {
            userId = "anonymous";
        }
        try {
            String cip = request.getHeader("cip");
            if (StrUtil.isBlank(cip)) {
                // Falls back to the container's remote host when no cip header is sent.
                cip = request.getRemoteHost();
            }

            // token 可能存放在请求参数中，取出来放到线程变量中
            String token = CommonUtil.getParamFromRequest(GlobalConstants.PARAM_TOKEN, request);
            String tenantCode = CommonUtil.getParamFromRequest("key_current_tenant_code", request);
            HttpHeaders headers = getHeaders(request);
            // Set before the chain runs, so downstream code on this thread can read it.
            RequestDataThreadLocalUtil.set(new KqThreadData(userId, token, cip, tenantCode, headers));

            AddHeaderRequestWrapper requestWrapper = new AddHeaderRequestWrapper(request);
            // The wrapped request carries the resolved cip and userId, so handlers see the
            // fallback values; the token is added only when one was found.
            requestWrapper.put("cip", cip);
            requestWrapper.put("userId", userId);
            if (StrUtil.isNotBlank(token)) {
                // header里设置token
                requestWrapper.put(GlobalConstants.PARAM_TOKEN, token);
            }
            filterChain.doFilter(requestWrapper, servletResponse);
        } finally {
            RequestDataThreadLocalUtil.remove();
        }
    }

    /**
     * Keeps a header when its lower-cased name is in ALLOW_HEADS or starts with "x-" or "__", and
     * its value is not blank. For example, "X-Trace: a" is kept and "Accept" is dropped. Names
     * keep their original case. Returns null when the container gives no header enumeration or
     * when nothing survives the filter.
     */
    private HttpHeaders getHeaders(HttpServletRequest request) {
        HttpHeaders headers = new HttpHeaders();
        Enumeration<String> enumeration = request.getHeaderNames();
        if (enumeration == null) {
            return null;
        }
        while (enumeration.hasMoreElements()) {
            String key = enumeration.nextElement();
            String k = key.toLowerCase();
            if (!ALLOW_HEADS.contains(k) && !k.startsWith("x-") && !k.startsWith("__")) {
                continue;
            }
            String value = request.getHeader(key);
            if (StrUtil.isBlank(value)) {
                continue;
            }
            headers.add(key, value);
        }
        return headers.isEmpty() ? null : headers;
    }
}
