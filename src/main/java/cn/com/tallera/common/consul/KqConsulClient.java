/*
 * Wraps an ecwid ConsulClient to register and deregister services with the local agent, read and
 * write KV entries, and search the agent's service list. Each service lookup begins with
 * getAllInstances, which fetches the agent's whole services map in one call, then narrows it in
 * memory by name, tag, id, node type or the "service_alias" metadata entry. Nothing is cached, so
 * every lookup asks the agent again. KV, registration and health calls pass the injected internal
 * token. Health-check settings come from Spring properties with defaults and are applied when a
 * registration builds an HTTP check.
 */
package cn.com.tallera.common.consul;

import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.exception.KqException;
import cn.com.tallera.common.model.KqRespCode;
import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.StrUtil;

import com.ecwid.consul.v1.ConsulClient;
import com.ecwid.consul.v1.QueryParams;
import com.ecwid.consul.v1.Response;
import com.ecwid.consul.v1.agent.model.NewService;
import com.ecwid.consul.v1.agent.model.Service;
import com.ecwid.consul.v1.health.HealthServicesRequest;
import com.ecwid.consul.v1.health.model.Check;
import com.ecwid.consul.v1.health.model.HealthService;
import com.ecwid.consul.v1.kv.model.GetValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * KqConsulClient
 * @description: Consul 客户端
 */
public class KqConsulClient {
    private static final Logger log = LoggerFactory.getLogger(KqConsulClient.class);
    /**
     * Consul client
     */
    private final ConsulClient consulClient;
    /**
     * 健康检查配置
     */
    @Value("${spring.cloud.consul.discovery.health-check-timeout:3s}")
    private String healthCheckTimeout;

    /**
     * 健康检查配置
     */
    @Value("${spring.cloud.consul.discovery.health-check-interval:5s}")
    private String healthCheckInterval;

    /**
     * 健康检查配置
     */
    @Value("${spring.cloud.consul.discovery.healthCheckCriticalTimeout:2m}")
    private String healthCheckCriticalTimeout;

    /**
     * 健康检查配置
     */
    @Value("${spring.cloud.consul.discovery.healthCheckTlsSkipVerify:true}")
    private boolean healthCheckSkipVerify;

    /**
     * consul token
     */
    @Value("${INTERNAL_TOKEN}")
    private String internalToken;

    public KqConsulClient(ConsulClient consulClient) {
        this.consulClient = consulClient;
    }

    public ConsulClient getConsulClient() {
        return consulClient;
    }

    public String getConsulToken() {
        return internalToken;
    }

    /**
     * A key ending in "/" is how Consul represents a folder, so "app" becomes the key "app/" with
     * an empty value; the boolean is the agent's answer to the put.
     */
    public boolean createKvDir(String dirName) {
        return consulClient.setKVValue(String.format("%s/", dirName), "", internalToken, null).getValue();
    }

    /**
     * 从consul中获取指定服务列表
     * @param serviceName 服务名称，忽略大小写精确匹配
     * @param tag 服务的TAG
     * @return 返回服务列表
     */
    public List<Service> getAllInstances(final String serviceName, final String tag) {
        Collection<Service> services = getAllInstances();
        // With both filters blank the whole list is returned unfiltered, skipping the stream.
        if (StrUtil.isBlank(serviceName) && StrUtil.isBlank(tag)) {
            return ListUtil.toList(services);
        }
        // The name must match the whole service name ignoring case, and a non-blank tag must
        // appear in the service's tag list exactly; a blank filter lets every service through that
        // step.
        return services.parallelStream()
                // 服务名称匹配
                .filter(it -> StrUtil.isBlank(serviceName) || it.getService().equalsIgnoreCase(serviceName))
                .filter(it -> {
                    // 标签匹配过滤
                    if (StrUtil.isNotBlank(tag)) {
                        List<String> tags = it.getTags();
                        return tags.contains(tag);
                    }
                    return true;
                }).collect(Collectors.toList());
    }

    public List<String> get3rdServiceNames(String serviceName){
        // For "order" this looks up "order-proxy" ignoring case and returns one name per
        // registered instance, so several instances give repeated entries.
        String proxyServiceName = serviceName + "-proxy";
        List<Service> services = getAllInstances(proxyServiceName, null);
        return services.stream().map(Service::getService).collect(Collectors.toList());
    }

    /**
     * 获取Consul中所有实例
     * @return 返回Consul中所有实例
     */
    public List<Service> getAllInstances() {
        // The agent map is keyed by service id; its values are copied into a new list, so callers
        // may filter or reassign it.
        return ListUtil.toList(consulClient.getAgentServices().getValue().values());
    }

    /**
     * 从consul中获取指定服务的ID列表
     *
     * @param serviceName 服务名称，忽略大小写精确匹配
     * @param tag         服务的TAG
     * @return 返回服务列表
     */
    public List<String> getInstancesIds(final String serviceName, final String tag) {
        List<Service> services = getAllInstances(serviceName, tag);
        // Ids come back in the same order as the filtered services, one per instance.
        return services.stream().map(Service::getId).collect(Collectors.toList());
    }

    /**
     * 查询服务
     * @param name 名称
     * @param alias 节点别名
     * @param address 节点地址
     * @return 服务列表
     */
    public List<Service> query(String name, String alias, String address) {
        List<Service> services = getAllInstances();
        // Unlike getAllInstances(name, tag), the name match here is case-sensitive; each non-blank
        // argument narrows the result further and blank ones are skipped.
        if (!StrUtil.isBlank(name)) {
            services = services.stream().filter(s -> name.equals(s.getService())).collect(Collectors.toList());
        }
        if (!StrUtil.isBlank(address)) {
            services = services.stream().filter(s -> address.equals(s.getAddress())).collect(Collectors.toList());
        }
        if (!StrUtil.isBlank(alias)) {
            services = services.stream().filter(s -> {
                Map<String, String> meta = s.getMeta();
                // A service without metadata can never match a requested alias, so it is dropped.
                if (MapUtil.isEmpty(meta)) {
                    return false;
                }
                return alias.equals(meta.get("service_alias"));
            }).collect(Collectors.toList());
        }
        return services;
    }

    /**
     * 查询服务
     *
     * @param id         服务实例id
     * @param name       服务名称
     * @param nodeType   节点类型
     * @param alias      别名
     * @param tags       标签
     * @return List<Service> 服务列表
     */
    public List<Service> query(String nodeType, String id, String name, String alias, List<String> tags) {
        List<Service> services = getAllInstances();
        // 判断节点类型是否为网关
        if (GlobalConstants.NODE_TYPE_API_GATEWAY.toString().equals(nodeType)) {
            services = services.stream().filter(s -> s.getService().contains("api-gateway")).collect(Collectors.toList());
        } else {
            // 判断节点类型是否为引擎，如果节点类型为GIS_SERVICE或BIG_DATA_SERVICE，则返回该引擎节点列表，否则返回网关和引擎节点列表
            if (GlobalConstants.NODE_TYPE_GIS_SERVICE.toString().equals(nodeType) || GlobalConstants.NODE_TYPE_BIG_DATA.toString().equals(nodeType)) {
                services = services.stream().filter(s -> s.getService().contains("gis-service")).collect(Collectors.toList());
            } else {
                services = services.stream().filter(s -> s.getService().contains("api-gateway") || s.getService().contains("gis-service")).collect(Collectors.toList());
            }

        }
        // 判断名称是否为空，如果不为空，则过滤
        if (StrUtil.isNotEmpty(name)){
            // 将名称中的"."替换为"-"，非网关和引擎节点追加-proxy后缀
            name = name.replace(".", "-");
            // Dots become dashes, and "-proxy" is appended unless the node type is gateway or GIS,
            // so big data and other types also get the suffix. With a null node type, "geo.svc"
            // becomes "geo-svc-proxy", which must equal the service name exactly and still contain
            // "api-gateway" or "gis-service" from the first step.
            if (! GlobalConstants.NODE_TYPE_API_GATEWAY.toString().equals(nodeType) && ! GlobalConstants.NODE_TYPE_GIS_SERVICE.toString().equals(nodeType)){
                name = name + "-proxy";
            }
            // The name was reassigned above, so the lambda needs this effectively final copy.
            String n = name;
            services = services.stream().filter(s -> s.getService().equals(n)).collect(Collectors.toList());
        }
        // 判断id是否为空，如果不为空，则过滤
        if (StrUtil.isNotEmpty(id)){
            services = services.stream().filter(s -> s.getId().equals(id)).collect(Collectors.toList());
        }

        // 判断tag列表是否为空，如果不为空，则过滤
        if (CollUtil.isNotEmpty(tags)){
            // A service is kept when it shares at least one tag with the requested list.
            services = services.stream().filter(s -> CollUtil.containsAny(tags, s.getTags())).collect(Collectors.toList());
        }
        // 判断别名是否为空，如果不为空，则过滤
        if (StrUtil.isNotEmpty(alias)){
            services = services.stream().filter(s -> {
                Map<String, String> meta = s.getMeta();
                if (MapUtil.isEmpty(meta)) {
                    return false;
                }
                return alias.equals(meta.get("service_alias"));
            }).collect(Collectors.toList());
        }
        return services;
    }

    /**
     * 根据服务name精确查询服务
     *
     * @param name name
     * @return List<Service> 服务列表
     */
    public List<Service> queryByName(String name){
        // A blank name becomes a null list, which makes the list overload return every service.
        return queryByName(StrUtil.isBlank(name) ? null : ListUtil.toList(name), false);
    }

    /**
     * 根据服务name查询服务
     *
     * @param name name
     * @param isKeywords 是否模糊查询，true表示模糊查询，false表示精确查询
     * @return List<Service> 服务列表
     */
    public List<Service> queryByName(String name, boolean isKeywords) {
        return queryByName(StrUtil.isBlank(name) ? null : ListUtil.toList(name), isKeywords);
    }

    /**
     * 根据服务name查询服务
     *
     * @param names names
     * @param isKeywords 是否模糊查询，true表示模糊匹配，false表示精准匹配
     * @return List<Service> 服务列表
     */
    public List<Service> queryByName(List<String> names, boolean isKeywords) {
        List<Service> services = getAllInstances();
        // 名称为空直接返回所有服务
        if (CollUtil.isEmpty(names)) {
            return services;
        }

        // 按名称过滤
        return services.stream().filter(
                s -> {
                    // In keyword mode a service passes when its name contains any of the given
                    // strings as a substring; otherwise its name must equal one of them exactly,
                    // case-sensitive.
                    if (isKeywords){
                        for (String n : names){
                            if (s.getService().contains(n)){
                                return true;
                            }
                        }
                        return false;
                    }else {
                        return names.contains(s.getService());
                    }
                }
        ).collect(Collectors.toList());
    }

    /**
     * 根据服务的ID查询服务
     *
     * @param id id
     * @return Service 服务
     */
    public Service queryById(String id){
        // A blank id returns null without contacting the agent.
        if (StrUtil.isBlank(id)){
            return null;
        }
        Collection<Service> services = getAllInstances();
        // Ids are the keys of the agent's map, so at most one service can match.
        return services.stream().filter(s -> id.equals(s.getId())).findFirst().orElse(null);
    }

    /**
     * 获取指定服务实例的健康状态
     *
     * @param instanceId 服务实例的 ID
     * @return 服务实例的健康状态，可能是 "passing"、"warning" 或 "critical"
     */
    public String getInstanceHealthStatus(String instanceId) {
        Service service = queryById(instanceId);
        if (service == null) {
            // An instance the agent does not list is reported as "critical" rather than as a
            // missing value.
            return "critical"; // 实例不存在，status为critical
        }
        // 创建 HealthServicesRequest 对象，指定查询参数和安全令牌
        HealthServicesRequest request = HealthServicesRequest.newBuilder()
                .setPassing(false) // 查询全部实例, 含未通过健康检查的
                .setQueryParams(QueryParams.DEFAULT)
                .setToken(getConsulToken()) // 设置安全令牌
                .build();

        // 调用 getHealthServices 方法查询服务实例的健康状态
        List<HealthService> hs = consulClient.getHealthServices(service.getService(), request).getValue();
        // The health query returns every instance of the service name, so the one with the
        // requested id is picked out; if it is absent the result is "critical".
        HealthService s = hs.stream().filter(h -> instanceId.equals(h.getService().getId())).findFirst().orElse(null);
        // The status that sorts last in the CheckStatus enum's declaration order stands for the
        // instance, and an instance with no checks counts as PASSING; the enum name is lowercased,
        // so PASSING gives "passing".
        return null == s ? "critical" : s.getChecks().stream().map(Check::getStatus).max(Comparator.naturalOrder()).orElse(Check.CheckStatus.PASSING).name().toLowerCase();
    }

    public boolean isInstanceHealthy(String instanceId) {
        // Any status other than "passing", including an unknown instance, counts as unhealthy.
        return "passing".equalsIgnoreCase(getInstanceHealthStatus(instanceId));
    }


    /**
     * 根据服务名称获取,tags属性
     *
     * @param serviceName 服务名称
     * @return 返回TAG列表
     */
    public List<String> getTagsByServiceName(String serviceName) {
        // The empty tag disables tag filtering, and only the first matching instance's tags are
        // returned; with no match the result is a new empty list.
        List<Service> serviceList = getAllInstances(serviceName, "");

        if (!CollUtil.isEmpty(serviceList)) {
            Service service = serviceList.get(0);

            return service.getTags();
        }
        return new ArrayList<String>();
    }

    /**
     * @param serviceName 服务名称
     * @return 返回meta列表
     */
    public Map<String, String> getMetaDataByServiceName(String serviceName) {
        // As with tags, the metadata of the first matching instance is returned, or a new empty
        // map when none matches.
        List<Service> serviceList = getAllInstances(serviceName, "");

        if (!CollUtil.isEmpty(serviceList)) {
            Service service = serviceList.get(0);

            return service.getMeta();
        }

        return new HashMap<String, String>();

    }

    /**
     * 判断是否存在指定别名的GIS-SERVICE节点
     *
     * @param nodeAliases 节点别名
     * @return 存在GIS-SERVICE节点返回true, 否则返回false
     */
    public boolean isNodeAliasExists(String nodeAliases) {
        // Only instances whose name is "gis-service" ignoring case are checked, and aliases are
        // compared ignoring case.
        List<Service> serviceList = getAllInstances("gis-service", "");
        for (Service service : serviceList) {
            String alias = service.getMeta().get("service_alias");
            if (StrUtil.isNotBlank(alias) && alias.equalsIgnoreCase(nodeAliases)) {
                return true;
            }

        }
        // 没有找到对应的数据,返回false
        return false;
    }

    /**
     * 获取GIS-SERVICE服务地址
     *
     * @param nodeAliases 节点别名
     * @return 返回GIS-SERVICE服务地址, 如果没有找到返回空数组
     */
    public String[] getGisServiceAddrByAlias(String[] nodeAliases) {
        if (nodeAliases == null || nodeAliases.length == 0) {
            return new String[0];
        }
        List<String> urlsList = ListUtil.toList();
        List<Service> serviceList = getAllInstances("gis-service", "");
        // Each alias in the input that matches adds that instance's URL again, so a repeated alias
        // yields repeated URLs; the URL is built by CommonUtil.getUrl from address and port.
        for (Service service : serviceList) {
            String alias = service.getMeta().get("service_alias");
            if (StrUtil.isBlank(alias)) {
                continue;
            }
            for (String nodeAlias : nodeAliases) {
                if (StrUtil.isNotBlank(nodeAlias)) {
                    if (alias.equalsIgnoreCase(nodeAlias)) {
                        urlsList.add(CommonUtil.getUrl(service.getAddress(), service.getPort()));
                    }
                }
            }
        }
        return CollUtil.isEmpty(urlsList) ? new String[0] : urlsList.toArray(new String[0]);
    }

    /**
     * 根据节点别名获取节点地址.
     *
     * @param nodeAlias 节点别名
     * @return 返回节点地址，如果没有找到返回空字符串
     */
    public String getAddrByAlias(String nodeAlias) {
        if (StrUtil.isBlank(nodeAlias)){
            return "";
        }
        // The name filter is by substring, but the branches below test the service id, so an
        // instance is handled only when its id also contains "api-gateway" or "gis-service".
        List<Service> services =  queryByName(ListUtil.toList("api-gateway", "gis-service"), true);
        for(Service service : services){
            // The alias "gateway", in any case, returns the address of the first gateway instance
            // in list order; any other alias is matched against GIS instances' "service_alias".
            if (service.getId().contains("api-gateway") && "gateway".equalsIgnoreCase(nodeAlias)) {
                return service.getAddress();
            }
            else if(service.getId().contains("gis-service")){
                Map<String, String> meta = service.getMeta();
                if (MapUtil.isNotEmpty(meta)){
                    String alias = meta.get("service_alias");
                    if (nodeAlias.equalsIgnoreCase(alias)) {
                        return service.getAddress();
                    }
                }

            }
        }

        // An empty string, not null, signals that nothing matched.
        return "";
    }

    public List<String> getKeys(String prefix) {
        // Lists the key names under the prefix without their values; the null argument is the
        // separator, so keys at every depth are returned.
        Response<List<String>> kvKeysOnly = consulClient.getKVKeysOnly(prefix, null, internalToken);
        return kvKeysOnly.getValue();
    }

    public String getValue(String key) {
        Response<GetValue> kvValue = consulClient.getKVValue(key, internalToken);
        GetValue gv = kvValue.getValue();
        // The stored value is base64 in Consul's reply; this returns it decoded, or "" when the
        // key does not exist.
        return gv != null ? gv.getDecodedValue() : "";
    }

    public String getBase64Value(String key) {
        Response<GetValue> kvValue = consulClient.getKVValue(key, internalToken);
        GetValue gv = kvValue.getValue();
        // Unlike getValue, the raw base64 text is returned undecoded.
        return gv != null ? gv.getValue() : "";
    }

    /**
     * SneakyThrows lets the InterruptedException from Thread.sleep escape without being declared.
     */
    @SneakyThrows
    public boolean updateValue(String key, String value) {
        // Up to five puts are tried; only a false reply triggers a retry, and each failure,
        // including the last, waits 100 ms, so five failures take about 500 ms before false is
        // returned. An exception from the put is not retried.
        int RETRY_TIMES = 5;
        int RETRY_INTERVAL = 100;
        boolean result = false;
        for (int i = 0; i < RETRY_TIMES; i++) {
            Response<Boolean> response = consulClient.setKVValue(key, value, internalToken, null);
            result = response.getValue();
            if (result) {
                log.info("update key {} - {}", key, value);
                break;
            }
            log.info("update key failed, wait and retry {} - {}", key, value);
            Thread.sleep(RETRY_INTERVAL);
        }
        return result;
    }

    public void deleteKey(String key) {
        log.info("delete key: {}", key);
        consulClient.deleteKVValue(key, internalToken);
    }

    /**
     * registerService
     * @param service
     *          service
     * @param checkUrl
     *          checkUrl
     * @param autoDeregister
     *          autoDeregister
     */
    public void registerService(NewService service, String checkUrl, boolean autoDeregister) {
        // A check is attached only when a check URL is given; interval, timeout and TLS
        // skip-verify come from the injected properties.
        if (StrUtil.isNotBlank(checkUrl)) {
            NewService.Check check = new NewService.Check();
            check.setHttp(checkUrl);
            check.setInterval(healthCheckInterval);
            check.setTimeout(healthCheckTimeout);
            check.setTlsSkipVerify(healthCheckSkipVerify);
            // Only with autoDeregister does Consul remove the service after it has stayed critical
            // for the configured time, "2m" by default.
            if (autoDeregister) {
                check.setDeregisterCriticalServiceAfter(healthCheckCriticalTimeout);
            }
            service.setCheck(check);
        }
        consulClient.agentServiceRegister(service, internalToken);
    }

    /**
     * registerService
     * @param service
     *          service
     * @param checkUrl
     *          checkUrl
     * @param healthCheckInterval
     *          healthCheckInterval
     * @param healthCheckTimeout
     *          healthCheckTimeout
     * @param healthCheckCriticalTimeout
     *          healthCheckCriticalTimeout
     * @param autoDeregister
     *          autoDeregister
     */
    public void registerService(NewService service, String checkUrl, String healthCheckInterval, String healthCheckTimeout, String healthCheckCriticalTimeout, boolean autoDeregister) {
        // The interval, timeout and critical-timeout arguments shadow the fields of the same
        // names, but TLS skip-verify still comes from the injected field.
        if (StrUtil.isNotBlank(checkUrl)) {
            NewService.Check check = new NewService.Check();
            check.setHttp(checkUrl);
            check.setInterval(healthCheckInterval);
            check.setTimeout(healthCheckTimeout);
            check.setTlsSkipVerify(healthCheckSkipVerify);
            if (autoDeregister) {
                check.setDeregisterCriticalServiceAfter(healthCheckCriticalTimeout);
            }
            service.setCheck(check);
        }
        consulClient.agentServiceRegister(service, internalToken);
    }


    /**
     * deregisterService
     * @param instanceId
     *          instanceId
     */
    public void deregisterService(String instanceId) {
        // A blank id is ignored without contacting the agent.
        if (StrUtil.isNotBlank(instanceId)) {
            consulClient.agentServiceDeregister(instanceId, internalToken);
        }
    }

    /**
     * 根据服务名注销服务
     *
     * @param serviceName serviceName
     * @return 注销结果，服务名为空时返回null
     */
    public Response<Void> deregisterServiceByServiceName(String serviceName) {
        if (StrUtil.isBlank(serviceName)){
            return null;
        }
        // The empty tag disables tag filtering, and the name is matched ignoring case, so every
        // instance of that service is selected.
        List<String> instanceIds = this.getInstancesIds(serviceName,"");
        if (CollUtil.isEmpty(instanceIds)) {
            throw new KqException(KqRespCode.INSTANTCE_NOT_EXIST);
        }
        // All instances but the first are deregistered and their responses discarded; the first is
        // done last so its response can be returned. With ids a, b, c, b and c go first, then a.
        instanceIds.subList(1, instanceIds.size()).forEach(id -> consulClient.agentServiceDeregister(id, internalToken));
        return consulClient.agentServiceDeregister(instanceIds.get(0), internalToken);
    }
}
