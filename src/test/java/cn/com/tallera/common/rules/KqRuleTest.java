/*
 * Builds each custom IRule the way a load balancer client would, through a child context of the
 * test context that registers LbRuleConfig with a rule-name property. It places the rule in a
 * Ribbon BaseLoadBalancer with fixed servers and samples its choices. A key of the form
 * "canary-<service>" makes the rule look up that service's nodes, seeded through
 * gisManager.putNodes, and prefer running ones. An X-SERVICE-ROUTE header in the thread data pins
 * a server by IP. The last test shows the node lookup is cached for a minute.
 */
package cn.com.tallera.common.rules;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.tallera.basic.gismanager.ServiceInfoFeignService;
import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.com.tallera.common.config.LbRuleConfig;
import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.model.inner.ServiceInfoInner;
import cn.com.tallera.common.service.GisManagerFuncCaller;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;

import com.netflix.loadbalancer.BaseLoadBalancer;
import com.netflix.loadbalancer.IRule;
import com.netflix.loadbalancer.LoadBalancerStats;
import com.netflix.loadbalancer.Server;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.HttpHeaders;

class KqRuleTest extends WebAppTestBase {

    /**
     * Node lists stored here with putNodes are what the rules later read back by service name.
     */
    @Autowired
    ServiceInfoFeignService gisManager;

    @Autowired
    GisManagerFuncCaller gisManagerFuncCaller;

    @Autowired
    IKanqCacheFacade cache;

    @AfterEach
    void clearThreadData() {
        // Clears the thread data so a route header set in one test cannot steer the rule in a
        // later test on the same thread.
        RequestDataThreadLocalUtil.remove();
    }

    /** the rule of a load balancer client, as its client context builds it from LbRuleConfig */
    private IRule rule(String ruleName) {
        // Having the test context as parent lets LbRuleConfig reach its beans. The property must
        // be applied before refresh so the config sees which rule to build. Each call makes a new
        // context, so each call returns its own rule instance.
        AnnotationConfigApplicationContext client = new AnnotationConfigApplicationContext();
        client.setParent(context);
        TestPropertyValues.of("kq.loadbalancer.rule=" + ruleName).applyTo(client);
        client.register(LbRuleConfig.class);
        client.refresh();
        return client.getBean(IRule.class);
    }

    private BaseLoadBalancer lb(IRule rule, String... hostPorts) {
        // The load balancer's name; the route header is matched against it.
        BaseLoadBalancer lb = new BaseLoadBalancer("demo-svc", rule, new LoadBalancerStats("demo-svc"));
        // Server(String) splits "host:port" into host and port.
        lb.addServers(Arrays.stream(hostPorts).map(Server::new).collect(Collectors.toList()));
        return lb;
    }

    private static ServiceInfoInner node(String host, int port, String status) {
        ServiceInfoInner node = new ServiceInfoInner();
        node.setHost(host);
        node.setPort(port);
        node.setStatus(status);
        return node;
    }

    /**
     * Twenty picks collected into a set. A single element means the rule always picked that
     * server; several elements mean it spread the picks.
     */
    private Set<String> chosen(BaseLoadBalancer lb, String key) {
        return java.util.stream.IntStream.range(0, 20).mapToObj(i -> lb.chooseServer(key).getHostPort()).collect(Collectors.toSet());
    }

    @ParameterizedTest
    @ValueSource(strings = {"KqRoundRobinRule", "KqBestAvailableRule", "KqWeightedResponseTimeRule"})
    void canaryPicksTheRunningNodeOfTheService(String ruleName) {
        // The rule name goes into the service name so each parameter run seeds its own entry,
        // instead of hitting a node list cached by an earlier run.
        String service = "canary-" + ruleName;
        // One running and one stopped node. The third server is not among the service's nodes.
        gisManager.putNodes(service, List.of(node("127.0.0.3", 8699, "running"), node("127.0.0.4", 8699, "stopped")));
        BaseLoadBalancer lb = lb(rule(ruleName), "127.0.0.3:8699", "127.0.0.4:8699", "127.0.0.5:8699");
        assertThat(lb.getRule().getClass().getSimpleName()).isEqualTo(ruleName);

        // Only the running node is ever picked; the stopped node and the unlisted server never
        // are.
        assertEquals(Set.of("127.0.0.3:8699"), chosen(lb, "canary-" + service));
        // 不灰度时为父类规则的选择
        assertThat(lb.chooseServer("plain")).isNotNull();
        // With a single server, the test expects that server back even though it is not one of the
        // service's nodes.
        assertEquals("127.0.0.9:1", lb(rule(ruleName), "127.0.0.9:1").chooseServer("canary-" + service).getHostPort());
    }

    @Test
    void canaryWhenAllStoppedOrWithoutStateOrWithoutMatch() {
        // One rule and one load balancer are shared by every case below.
        IRule rule = rule("KqRoundRobinRule");
        BaseLoadBalancer lb = lb(rule, "127.0.0.3:8699", "127.0.0.4:8699", "127.0.0.5:8699");
        // 服务名中的 "-" 找不到元信息时, 以 "." 再找一次
        gisManager.putNodes("all.stopped", List.of(node("127.0.0.3", 8699, "stopped"), node("127.0.0.4", 8699, "stopped")));
        // When every node is stopped, the picks still fall on those nodes instead of failing, and
        // the server outside the list is never picked.
        assertEquals(Set.of("127.0.0.3:8699", "127.0.0.4:8699"), chosen(lb, "canary-all-stopped"));
        gisManager.putNodes("common", List.of(node("127.0.0.5", 8699, "noState")));
        // A status that is neither running nor stopped still lets the node be picked.
        assertEquals(Set.of("127.0.0.5:8699"), chosen(lb, "canary-common"));

        // The only node's port, 1, matches no server, which all listen on 8699.
        gisManager.putNodes("elsewhere", List.of(node("127.0.0.3", 1, "running")));
        // 负载均衡器记录规则的异常并返回 null
        assertNull(lb.chooseServer("canary-elsewhere"));
        // Calling the rule directly shows the mismatch as a thrown RuntimeException.
        assertEquals("服务在Redis和Consul中的信息不匹配",
                assertThrows(RuntimeException.class, () -> rule.choose("canary-elsewhere")).getMessage());
        // The message names the service part of the key, the text after "canary-".
        assertEquals("服务节点[unknown]未找到元信息",
                assertThrows(RuntimeException.class, () -> rule.choose("canary-unknown")).getMessage());
    }

    @Test
    void serviceRouteHeaderPicksTheServerOfThatIp() {
        HttpHeaders headers = new HttpHeaders();
        // Pairs of "service:ip" separated by semicolons. Only the pair whose service equals the
        // load balancer's name counts, and any port of that IP matches.
        headers.add("X-SERVICE-ROUTE", "other:127.0.0.3;demo-svc:127.0.0.4");
        // The header reaches the rule only through this thread data. The key passed below is null,
        // so the header alone decides.
        RequestDataThreadLocalUtil.set(new KqThreadData("u1", null, null, null, headers));
        BaseLoadBalancer lb = lb(rule("KqRoundRobinRule"), "127.0.0.3:80", "127.0.0.4:80", "127.0.0.5:80");
        assertEquals(Set.of("127.0.0.4:80"), chosen(lb, null));

        headers.set("X-SERVICE-ROUTE", "other:127.0.0.3");
        // With no pair for demo-svc, the rule falls back to its normal choice and the picks
        // spread.
        assertThat(chosen(lb, null)).hasSizeGreaterThan(1);
        // 服务名只是包含 demo-svc 的另一服务
        headers.set("X-SERVICE-ROUTE", "demo-svc-x:127.0.0.3");
        assertThat(chosen(lb, null)).hasSizeGreaterThan(1);
        // A pair naming an IP with no server gives null from the load balancer and an exception
        // from the rule itself.
        headers.set("X-SERVICE-ROUTE", "demo-svc:127.0.0.8");
        assertNull(lb.chooseServer(null));
        assertThrows(RuntimeException.class, () -> lb.getRule().choose(null));
    }

    @Test
    void nodeInfoFromGisManagerIsCachedForAMinute() {
        gisManager.putNodes("cached-svc", List.of(node("127.0.0.3", 8699, "running")));
        assertEquals("127.0.0.3", gisManagerFuncCaller.serviceInfoInner("cached-svc").getData().get(0).getHost());
        // The host changes in the source, but the caller still returns the first host, so the
        // second read comes from the cache. The cache entry is keyed by service name, and its ttl
        // of 60000 ms is one minute.
        gisManager.putNodes("cached-svc", List.of(node("127.0.0.4", 8699, "running")));
        assertEquals("127.0.0.3", gisManagerFuncCaller.serviceInfoInner("cached-svc").getData().get(0).getHost());
        assertThat(cache.describeSelf().toString()).contains("key=kanq::feign::service_node::by_service_name::cached-svc")
                .contains("ttl=60000");
    }
}
