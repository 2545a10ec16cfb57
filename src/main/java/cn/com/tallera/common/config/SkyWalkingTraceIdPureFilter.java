package cn.com.tallera.common.config;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.skywalking.apm.toolkit.trace.TraceContext;

/**
 * Plain servlet filter that sets the trace id header on HTTP responses.
 */
public class SkyWalkingTraceIdPureFilter implements Filter {

	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain)
			throws IOException, ServletException {
		// Only HTTP responses can carry headers; other responses pass down the chain unchanged.
		if(response instanceof HttpServletResponse) {
			if (!this.hasBeenTraced((HttpServletRequest) request, (HttpServletResponse) response)) {
				((HttpServletResponse) response).setHeader(SkyWalkingTraceIdFilter.KEY, TraceContext.traceId());
			}
		}
        // Set before the chain because headers added after the response is committed are ignored.
        filterChain.doFilter(request, response);
	}
	
	/**
	 * Check if request has already been traced.
	 * 
	 * @param request  HTTP request
	 * @param response HTTP response
	 * @return <tt>true</tt> if request has been traced, <tt>false</tt> otherwise
	 */
	private boolean hasBeenTraced(HttpServletRequest request, HttpServletResponse response) {
		// Unlike SkyWalkingTraceIdFilter, only the exact-case header name is checked here.
		return response.containsHeader(SkyWalkingTraceIdFilter.KEY);
	}

}
