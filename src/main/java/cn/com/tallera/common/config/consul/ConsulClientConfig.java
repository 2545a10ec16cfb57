/*
 * Exposes a KqConsulClient bean built around the injected Consul client, only while
 * spring.cloud.consul.enabled is true or unset.
 */
package cn.com.tallera.common.config.consul;

import cn.com.tallera.common.consul.KqConsulClient;

import com.ecwid.consul.v1.ConsulClient;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
@ConditionalOnProperty(prefix = "spring.cloud.consul", name = "enabled", havingValue = "true", matchIfMissing = true)
public class ConsulClientConfig {

	/**
	 * Primary makes this bean win when more than one KqConsulClient candidate is present.
	 */
	@Bean
	@Primary
	public KqConsulClient kqConsulClient(ConsulClient consulClient) {
		return new KqConsulClient(consulClient);
	}
}
