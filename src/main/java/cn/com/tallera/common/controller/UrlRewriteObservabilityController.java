/*
 * Reports how the optional urlRewriteFilter would rewrite a given URI, without sending a real
 * request to that URI. It wraps the current request so that the rewriter sees the supplied uri. It
 * then reads the filter's internal urlRewriter by reflection and calls its processRequest method
 * directly.
 */
package cn.com.tallera.common.controller;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Objects;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * urlrewrite模块功能检查接口
 */
@Api(tags = { "可观测性接口(urlrewrite)" })
@RestController
@RequestMapping("/inner/urlrewrite/")
public class UrlRewriteObservabilityController
{
    // Optional so the controller still starts when no urlRewriteFilter bean exists; get() checks
    // for null before use.
    @Autowired(required = false)
    @Qualifier("urlRewriteFilter")
    private FilterRegistrationBean<Filter> filterRegistrationBean;

    @ApiOperation(value = "获取目标rewrited url", notes = "获取目标rewrited url")
    @GetMapping("/get")
    public Object get(@ApiParam(name = "uri", value = "原始uri", defaultValue = "/rest/services/1121.sde_stk_mongodb/realspace/data/sde/sde_stk_mongodb/") @RequestParam String uri, HttpServletRequest request, HttpServletResponse response)
    {
        if (Objects.isNull(filterRegistrationBean))
        {
            return "需要引入urlrewrite依賴";
        }
        // Only the URI and URL are overridden; headers, parameters and everything else still come
        // from this request.
        HttpServletRequestWrapper httpServletRequestWrapper = new HttpServletRequestWrapper(request)
        {
            @Override
            public String getRequestURI()
            {
                return uri;
            }

            @Override
            public StringBuffer getRequestURL()
            {
                return new StringBuffer(uri);
            }
        };
        // Depends on the filter holding a field named "urlRewriter" with a processRequest(request,
        // response) method. A null return is reported as no matching rule; otherwise the raw
        // result is returned.
        Object invoke = ReflectUtil.invoke(ReflectUtil.getFieldValue(filterRegistrationBean.getFilter(), "urlRewriter"), "processRequest", new Object[] { httpServletRequestWrapper, response });
        return Objects.isNull(invoke) ? StrUtil.format("no matched rewrite rule for [ {} ]", uri) : invoke;
    }
}
