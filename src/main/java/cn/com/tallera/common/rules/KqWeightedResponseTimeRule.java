package cn.com.tallera.common.rules;

import com.netflix.loadbalancer.ILoadBalancer;
import com.netflix.loadbalancer.Server;
import com.netflix.loadbalancer.WeightedResponseTimeRule;

import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KqWeightedResponseTimeRule extends WeightedResponseTimeRule {
    
    private static final Logger log = LoggerFactory.getLogger(KqWeightedResponseTimeRule.class);

    @Override
    public Server choose(ILoadBalancer lb, Object key) {
        // orElse evaluates its argument eagerly, so the weighted base rule runs on every call, but
        // its server is returned only when KqRule.choose gives null.
        Server server = Optional.ofNullable(
            KqRule.choose(lb, key)
        ).orElse(super.choose(lb, key));
        log.info("### the server by rule choose is [ {} ]", Objects.isNull(server) ? "NONE" : server.getHostPort());
        return server;
    }
}
