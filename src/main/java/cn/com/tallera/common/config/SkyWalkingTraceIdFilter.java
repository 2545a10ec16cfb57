package cn.com.tallera.common.config;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.skywalking.apm.toolkit.trace.TraceContext;
import org.springframework.web.filter.OncePerRequestFilter;

public class SkyWalkingTraceIdFilter extends OncePerRequestFilter {

	public static final String KEY = "X-KANQ-TRACE-ID";

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {

		// Keeps any trace id an earlier filter already set instead of replacing it.
		if (!this.hasBeenTraced(request, response)) {
			response.setHeader(KEY, TraceContext.traceId());
		}
        // The header goes in before the chain runs, since a committed response accepts no more
        // headers.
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
		// The lowercase spelling also counts as already traced.
		return response.containsHeader(KEY) || response.containsHeader(KEY.toLowerCase());
	}

}
