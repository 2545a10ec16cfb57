/*
 * Picks a server with Ribbon's best-available rule, but first lets KqRule choose a canary target
 * and uses the base rule's pick only when KqRule returns null; the chosen host and port, or NONE,
 * is logged.
 */
package cn.com.tallera.common.rules;

import com.netflix.loadbalancer.BestAvailableRule;
import com.netflix.loadbalancer.Server;

import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KqBestAvailableRule extends BestAvailableRule {
    
    private static final Logger log = LoggerFactory.getLogger(KqBestAvailableRule.class);

    @Override
    public Server choose(Object key) {
        // orElse takes an already computed value, so super.choose runs on every call, even when
        // KqRule returns a server.
        Server server = Optional.ofNullable(
            KqRule.choose(getLoadBalancer(), key)
        ).orElse(super.choose(key));
        log.info("### the server by rule choose is [ {} ]", Objects.isNull(server) ? "NONE" : server.getHostPort());
        return server;
    }
}
