/*
 * Registers the trace-id header filter for every URL, but only when the property
 * skywalking.collector.backend_service is set; because matchIfMissing is false, an absent property
 * leaves the filter unregistered.
 */
package cn.com.tallera.common.config;

import javax.servlet.Filter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

/**
 * skywalking filter 配置
 */
@Configuration
@ConditionalOnProperty(name="skywalking.collector.backend_service",matchIfMissing = false)
public class SkyWalkingTraceIdFilterConfig {

    @Bean
    public FilterRegistrationBean<Filter> skywalkingTraceIdFilter() {
        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<Filter>();
        registration.setFilter(new SkyWalkingTraceIdFilter());
        registration.addUrlPatterns("/*");
        registration.setName("skywalking-traceIdFilter");
        // Ten slots after the highest precedence, so filters with a lower order value run first
        // and can set the header, which the filter then leaves as is.
        registration.setOrder(Ordered.HIGHEST_PRECEDENCE + 10);
        return registration;
    }
}
