/*
 * Wraps the logback-access TeeFilter. Requests whose Content-Type contains "multipart" go straight
 * down the filter chain and skip the tee and its access-log capture, while every other request
 * goes through TeeFilter.
 */
package cn.com.tallera.common.filter;

import ch.qos.logback.access.servlet.TeeFilter;

import cn.hutool.core.util.StrUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 对请求头里包含 IGNORED_REQ_CONTENT_TYPE 的请求不进行访问日志记录
 */
public class GisServiceTeeFilter extends TeeFilter {

    static final String IGNORED_REQ_CONTENT_TYPE = "multipart";

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        String contentType = request.getContentType();
        // The check is case-sensitive and is a substring match, so "multipart/form-data;
        // boundary=x" is ignored. A missing or blank Content-Type is teed.
        boolean ignored = StrUtil.isNotBlank(contentType) && contentType.contains(IGNORED_REQ_CONTENT_TYPE);
        if (ignored) {
            try {
                filterChain.doFilter(servletRequest,servletResponse);
            } catch (IOException | ServletException e) {
                // This override declares no checked exceptions, so IOException and
                // ServletException from the chain are wrapped in RuntimeException, as in the
                // branch below.
                throw new RuntimeException(e);
            }
        }else{
            try {
                super.doFilter(servletRequest, servletResponse, filterChain);
            } catch (IOException | ServletException e) {
                throw new RuntimeException(e);
            }
        }
    }


}
