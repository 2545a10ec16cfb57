/*
 * Replaces the default Consul service registry so that each instance registers under an id made
 * from its service name, address and port. It is active while spring.cloud.consul.enabled is true
 * or unset.
 */
package cn.com.tallera.common.config.consul;

import com.ecwid.consul.v1.ConsulClient;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.consul.discovery.ConsulDiscoveryProperties;
import org.springframework.cloud.consul.discovery.HeartbeatProperties;
import org.springframework.cloud.consul.serviceregistry.ConsulRegistration;
import org.springframework.cloud.consul.serviceregistry.ConsulServiceRegistry;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnProperty(prefix = "spring.cloud.consul", name = "enabled", havingValue = "true", matchIfMissing = true)
public class ConsulInstanceIdRegistry extends ConsulServiceRegistry {

	public ConsulInstanceIdRegistry(ConsulClient client, ConsulDiscoveryProperties properties,
			HeartbeatProperties heartbeatProperties) {
		super(client, properties, null, heartbeatProperties);
	}

	@Override
	public void register(ConsulRegistration reg) {
		String consulRegIp = reg.getService().getAddress();
		reg.getService().setAddress(consulRegIp);
		reg.getService().setId(String.format("%s-%s.%s",reg.getService().getName(), consulRegIp,
				reg.getService().getPort()));
		super.register(reg);
	}
}
