/*
 * Chooses a canary server for Ribbon rules, or returns null so the calling rule uses its normal
 * choice. A request is a canary in three cases: the rule key starts with "canary-", the MDC holds
 * an X-SERVICE-ROUTE value, or the thread's KqThreadData has a service-route header. The first two
 * pick Consul servers whose host and port match service records fetched through
 * GisManagerFuncCaller, keeping running nodes unless every record is stopped or every record is
 * noState. The third maps each service name in the header to an expected host and keeps Consul
 * servers with that host. If a canary finds no match, it throws instead of falling back.
 */
package cn.com.tallera.common.rules;

import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.model.inner.ServiceInfoInner;
import cn.com.tallera.common.service.GisManagerFuncCaller;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;
import cn.hutool.core.map.MapBuilder;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.json.JSONUtil;

import com.netflix.loadbalancer.BaseLoadBalancer;
import com.netflix.loadbalancer.ILoadBalancer;
import com.netflix.loadbalancer.Server;
import com.netflix.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.util.CollectionUtils;

public class KqRule {

    private static final Logger log = LoggerFactory.getLogger(KqRule.class);


    /**
     * The key is cast to String, so it must be a String or null. A single registered server is
     * returned as it is, before any canary matching.
     */
    public static Server choose(ILoadBalancer lb, Object key) {
        String canary = ((String)key);
        if (!needCanary(canary)) return null;

        List<Server> allServers = lb.getAllServers();
        if (allServers.isEmpty()) {
            log.warn("### 不存在 server in [ {} ] .key is [ {} ]", allServers, key);
            return null;
        }  

        if (allServers.size() < 2) {
            log.info("### 只存在一个server [ {} ], 不再进行灰度选举",
                allServers.get(0).getHostPort());
            return allServers.get(0);
        }  

        // A "canary-" key takes precedence over the MDC route. The micro-component branch is
        // reached only when needCanary succeeded through the thread-data header, so KqThreadData
        // is non-null there.
        if (isCanaryForGisService(canary)) {
            log.info("### canary for gis node. canary is [ {} ]", canary);
            return canaryForGisService(lb, canary);
        }
        Pair<Boolean, String> canaryForGisServiceByFeign = isCanaryForGisServiceByFeign();
        if (canaryForGisServiceByFeign.first()) {
            log.info("### canary for gis node. canary is [ {} ]", canaryForGisServiceByFeign.second());
            return canaryForGisService(lb, canaryForGisServiceByFeign.second());
        }
        // May still return null when the route header does not name this load balancer, which
        // sends the caller to its base rule.
        return canaryForMicroComponents(lb);
    }

    private static boolean needCanary(final String canaryKey) {
        if (isCanaryForGisService(canaryKey)) return true;
        if (isCanaryForGisServiceByFeign().first()) return true;
        return isCanaryForMicroComponent();
    }

    private static boolean isCanaryForGisService(final String canaryKey) {
        return StrUtil.isNotEmpty(canaryKey)
            && canaryKey.startsWith("canary-");
    }

    /**
     * second() is only meaningful when first() is true, because a missing MDC value produces the
     * text "canary-null".
     */
    private static Pair<Boolean, String> isCanaryForGisServiceByFeign() {
        String gisServiceName = MDC.get("X-SERVICE-ROUTE");
        return new Pair<>(StrUtil.isNotEmpty(gisServiceName), "canary-" + gisServiceName);
    }

    /**
     * determine whether canary for micro component based on the KqThreadData
     * @return true if the current request carries a service route header
     */
    private static boolean isCanaryForMicroComponent() {
        KqThreadData kqThreadData = RequestDataThreadLocalUtil.get();
        if (Objects.isNull(kqThreadData)) return false;
        if (StrUtil.isNotEmpty(kqThreadData.getHttpHeaderOfServiceRoute())) return true;
        return false;
    }

    private static Server canaryForGisService(final ILoadBalancer lb, final String canary) {
        // For example, "canary-map-a" yields "map-a". A key without the prefix would yield an
        // empty name.
        String serverName = StrUtil.subAfter(canary, "canary-", false);
        List<ServiceInfoInner> serviceInfo = serviceInfoInRedis(serverName);
        if (CollectionUtils.isEmpty(serviceInfo)) {
            RuntimeException ex = new RuntimeException(
                StrUtil.format("服务节点[{}]未找到元信息", serverName));
            log.error(ex.getMessage(), ex);
            throw ex;
        }

        List<Server> allServers = lb.getAllServers();
        if (log.isInfoEnabled()) {
            log.info("### find matched server from [ {} ] in redis AND [ {} ] in consul, for [ {} ]", 
                serviceInfo,
                allServers.stream().map(server -> server.getHostPort()).collect(Collectors.toList()),
                serverName);
        }
        
        // 确定是否为全部停服
        boolean isAllStoppedInRedis = isAllStopped(serviceInfo);
        boolean isCommonServiceInRedis = isCommonService(serviceInfo);
        // 匹配
        List<Server> matchedServers = allServers.stream()
            .filter(server -> consulServerMatchToRedisServer(
                server, serviceInfo, isAllStoppedInRedis, isCommonServiceInRedis))
            .collect(Collectors.toList());
        // Zero matches throw instead of returning null, so a canary request never falls back to
        // the base rule.
        if (matchedServers.size() <= 0) {
            log.error("### 服务在Redis [ {} ]和Consul [ {} ]中的信息不匹配", serviceInfo, allServers);
            throw new RuntimeException(StrUtil.format("服务在Redis和Consul中的信息不匹配"));
        } else {
            // With several matches, one is picked uniformly at random. randomInt's upper bound is
            // exclusive, so the index stays within range.
            if (matchedServers.size() == 1) return matchedServers.get(0);
            return matchedServers.get(
                RandomUtil.randomInt(0, matchedServers.size()));
        }
    }

    private static Server canaryForMicroComponents(final ILoadBalancer lb) {
        KqThreadData kqThreadData = RequestDataThreadLocalUtil.get();
        // Non-null here, per the reasoning in choose.
        String serviceRoute = kqThreadData.getHttpHeaderOfServiceRoute();

        BaseLoadBalancer lbReal = (BaseLoadBalancer)lb;
        String lbName = lbReal.getName();
        log.info("### canary for Micro Component, lbName [ {} ], serviceRoute [ {} ]", lbReal, serviceRoute);

        // This substring test is only a cheap pre-filter. The exact service-name lookup happens
        // after parsing.
        if (!StrUtil.contains(serviceRoute, lbName)) return null;

        // The header is parsed as "name:host" pairs separated by ';'. For example, "a:h1;b:h2"
        // maps a to h1 and b to h2. A pair without ':' maps to null, because ArrayUtil.get returns
        // null for an index past the end.
        List<String> split = StrUtil.split(serviceRoute, ';');
        MapBuilder<String, String> builder = MapUtil.builder();
        split.forEach(s -> {
            String[] splitToArray = StrUtil.splitToArray(s, ':');
            builder.put(splitToArray[0], ArrayUtil.get(splitToArray, 1));
        });
        Map<String, String> serviceNameWithIpMapping = builder.build(); 
        // For example, with header "a-b:h1" and lbName "a", the substring test passes but the
        // lookup finds nothing, so null is returned.
        String expectTargetIp = serviceNameWithIpMapping.get(lbName);
        // 服务名只是部分相同(如 a 与 a-b), 不做灰度
        if (null == expectTargetIp) return null;
        // 匹配


        List<Server> allServers = lb.getAllServers();
        List<Server> matchedServers = lb.getAllServers()
            .stream().filter(server -> {
                // Only the host is compared. Every port registered on the expected host qualifies,
                // and the random pick below chooses among them.
                String host = server.getHost();
                return host.equals(expectTargetIp);
            })
            .collect(Collectors.toList());
        if (matchedServers.size() <= 0) {
            log.error("### 希望請求的地址 [ {} ] 在consul中不存在", expectTargetIp, JSONUtil.toJsonStr(allServers));
            throw new RuntimeException(StrUtil.format("服务在Redis和Consul中的信息不匹配"));
        } else {
            if (matchedServers.size() == 1) return matchedServers.get(0);
            return matchedServers.get(
                RandomUtil.randomInt(0, matchedServers.size()));
        }
    }

    /**
     * The bean is fetched from the Spring context because KqRule is static. If the exact name
     * yields nothing, the lookup is retried with every '-' replaced by '.', so "map-a" is retried
     * as "map.a".
     */
    static List<ServiceInfoInner> serviceInfoInRedis(final String serverName) {
        GisManagerFuncCaller gisManagerFuncCaller = SpringUtil.getBean(GisManagerFuncCaller.class);
        // 从 redis 获取服务信息
        List<ServiceInfoInner> serviceInfoInnerList = gisManagerFuncCaller.serviceInfoInner(serverName)
            .getData();
        if (CollectionUtils.isEmpty(serviceInfoInnerList)) {
            log.info("### do not get serviceInfo of gisNode from redis by [ {} ]. and try to get it by fallback", serverName);
            serviceInfoInnerList = gisManagerFuncCaller.serviceInfoInner(serverName.replace("-", "."))
                .getData();
        }
        return serviceInfoInnerList;
    }

    /**
     * A Consul server matches when some record has the same host and port and that record may be
     * used: its status is "running", or every record is stopped, or every record is noState. For
     * example, with statuses running and stopped, only the running node's address matches.
     */
    static boolean consulServerMatchToRedisServer(
            Server serverInConsul,
            final List<ServiceInfoInner> serviceInfoInnerList,
            final boolean isAllStoppedInRedis,
            boolean isCommonServiceInRedis) {
        return serviceInfoInnerList.stream()
            .anyMatch(s -> {
                String serverHost = s.getHost();
                int serverPort = s.getPort();
                String serverStatus = s.getStatus();
                // 两者地址相匹配
                boolean serviceInfoMatched = serverInConsul.getHost().equals(serverHost)
                    && serverInConsul.getPort() == serverPort;
                // 如果为全部停服, 则直接返回
                return serviceInfoMatched && (isCommonServiceInRedis || isAllStoppedInRedis || "running".equals(serverStatus));
            });
    }

    /**
     * An empty list counts as all stopped, because allMatch is true on an empty stream. Callers
     * reject empty lists before this point.
     */
    private static boolean isAllStopped(final List<ServiceInfoInner> serviceInfoInnerList) {
        return serviceInfoInnerList.stream()
            .allMatch(s -> StrUtil.equals("stopped", s.getStatus()));
    }

    /**
     * As with isAllStopped, allMatch would be true on an empty list.
     */
    private static boolean isCommonService(List<ServiceInfoInner> serviceInfoInnerList) {
        return serviceInfoInnerList.stream()
            .allMatch(s -> StrUtil.equals("noState", s.getStatus()));
    }
}
