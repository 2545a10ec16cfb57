/*
 * Registers two servlet filters and the restart and shutdown actuator endpoints as Spring beans.
 * The user-header filter gets the actuator base path and stays on unless its property is set to
 * something other than true, while the tee filter needs its property set to true. Both filters
 * match every URL, and the tee filter's lower order places it ahead of the user-header filter in
 * the chain.
 */
package cn.com.tallera.common.config;

import cn.com.tallera.common.filter.GisServiceTeeFilter;
import cn.com.tallera.common.filter.UserHeaderFilter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.actuate.context.ShutdownEndpoint;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.cloud.context.restart.RestartEndpoint;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebMvcConfig {
	@Value("${spring.application.name}")
	String appName;

	/**
	 * The placeholder has no default, so startup fails if this property is absent.
	 */
	@Value("${management.endpoints.web.base-path}")
	String actuatorPath;

	@Bean
	@ConditionalOnProperty(value = "kq.user-header-filter.enabled", havingValue = "true", matchIfMissing = true)
	public FilterRegistrationBean<UserHeaderFilter> userHeaderFilter() {
		FilterRegistrationBean<UserHeaderFilter> registration = new FilterRegistrationBean<>();
		registration.setFilter(new UserHeaderFilter(actuatorPath));
		registration.addUrlPatterns("/*");
		registration.setName("userHeaderFilter");
		registration.setOrder(0);
		return registration;
	}

	@Bean
	@ConditionalOnProperty(value = "kq.teefilter.enabled", havingValue = "true")
	public FilterRegistrationBean<GisServiceTeeFilter> registTeeFilter() {
		FilterRegistrationBean<GisServiceTeeFilter> registration = new FilterRegistrationBean<>();
		registration.setFilter(new GisServiceTeeFilter());
		registration.addUrlPatterns("/*");
		registration.setName("teeFilter");
		// Lets this filter take part in requests that are processed asynchronously.
		registration.setAsyncSupported(Boolean.TRUE);
		registration.setOrder(-1);
		return registration;
	}

	@Bean
	public RestartEndpoint restartEndpoint() {
		return new RestartEndpoint();
	}

	@Bean
	public ShutdownEndpoint shutdownEndpoint() {
		return new ShutdownEndpoint();
	}

}
