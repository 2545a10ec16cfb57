package cn.com.tallera.common.service;

import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.consul.KqConsulClient;
import cn.com.tallera.common.model.KqConsulInstanceInfo;
import cn.com.tallera.common.model.KqConsulServiceInfo;
import cn.com.tallera.common.model.KqServerInfo;
import cn.com.tallera.common.model.KqServiceLiteInfo;
import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.collection.ListUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.springframework.stereotype.Service;

@Service
public class ConsulService {

    private final KqConsulClient kqConsulClient;

    private final IKanqCacheFacade kanqCacheFacade;

    public ConsulService(KqConsulClient kqConsulClient,IKanqCacheFacade kanqCacheFacade) {
        this.kqConsulClient = kqConsulClient;
        this.kanqCacheFacade = kanqCacheFacade;
    }

    /**
     * 获取 gis 服务网址
     * @param onlyPassing 是否只返回健康的服务
     */
    @SneakyThrows
    public List<String> getGisServices(boolean onlyPassing) {
        // In lite mode, Consul is not queried. The only address returned is the configured local
        // one.
        if (CommonUtil.isLite()) {
            return ListUtil.toList(GlobalConstants.GISSERVICE_LOCAL_ADDR);
        }
        List<KqConsulServiceInfo> serviceList = getService("gis-service", null, onlyPassing);
        List<String> resultList = new ArrayList<>();
        for (KqConsulServiceInfo info : serviceList) {
            for (KqConsulInstanceInfo instance : info.getInstances()) {
                URL url = new URL(instance.getUrl());
                resultList.add(String.format("%s://%s:%s", url.getProtocol(), url.getHost(), url.getPort()));
            }
        }
        return resultList;
    }

    @SneakyThrows
    public String getGisManagerAddr() {
        // Only passing instances are used, and the address comes from the first instance of the
        // first entry. If there is none, the result is an empty string.
        List<KqConsulServiceInfo> serviceList = getService("gis-manager", null, true);
        String gisManagerAddr = "";
        if (!serviceList.isEmpty()) {
            KqConsulServiceInfo serviceInfo = serviceList.get(0);
            for (KqConsulInstanceInfo instance : serviceInfo.getInstances()) {
                URL url = new URL(instance.getUrl());
                gisManagerAddr = String.format("%s://%s:%s", url.getProtocol(), url.getHost(), url.getPort());
                break;
            }

        }
        return gisManagerAddr;

    }
    public String getUrl(String instanceId) {
        return CommonUtil.getUrlByInstanceId(kqConsulClient, instanceId);
    }

    public List<KqServiceLiteInfo> getServiceLiteInfoInOpNodes(String serviceName){
        // A missing cache entry yields an empty list instead of an error.
        Map<String, List<KqServerInfo>> node = kanqCacheFacade.get(GlobalConstants.SERVICES_NODE_HASH_NAME, Map.class);
        if (node == null){
            return new ArrayList<>();
        }
        List<KqServerInfo> serverInfoList = node.get(serviceName);

        List<String> servers = this.getGisServices(true);
        List<KqServiceLiteInfo> result = new ArrayList<>();
        for (String addr : servers){
            KqServiceLiteInfo lite = new KqServiceLiteInfo();
            lite.setAddr(addr);
            // Each address starts as "NotExists". It is cleared to null when any cached server's
            // URL contains that address as a substring.
            lite.setStatus("NotExists");
            if (serverInfoList != null) {
                serverInfoList.forEach(n->{
                    if (n.toUrl().contains(addr)){
                        lite.setStatus(null);
                    }
                });
            }
            result.add(lite);
        }
        return result;
    }

    /**
     * @param serviceName 服务名，如果是 vpid 或 consul， 则返回空
     * @param tag 是否按 tag 进行过滤
     * @param onlyPassing 是否只返回健康服务
     */
    public List<KqConsulServiceInfo> getService(String serviceName, String tag, boolean onlyPassing) {
        List<KqConsulServiceInfo> result = new ArrayList<>();
        // These two names are matched case-insensitively and always return an empty list without
        // contacting Consul.
        if ("vpid".equalsIgnoreCase(serviceName) || "consul".equalsIgnoreCase(serviceName)) {
            return result;
        }
        List<com.ecwid.consul.v1.agent.model.Service> services = kqConsulClient.getAllInstances(serviceName, tag);
        for (com.ecwid.consul.v1.agent.model.Service service : services) {
            String instanceId = service.getId();
            // One health query is made per instance, so the number of Consul calls grows with the
            // instance count.
            String status = kqConsulClient.getInstanceHealthStatus(instanceId);

            if (onlyPassing) {
                if (!status.equalsIgnoreCase("passing")) continue;
            }
            KqConsulInstanceInfo instanceInfo = new KqConsulInstanceInfo();
            instanceInfo.setId(instanceId);
            instanceInfo.setUrl(CommonUtil.getUrlByInstanceId(kqConsulClient, instanceId));
            instanceInfo.setHealth(status);
            instanceInfo.setTags(new HashSet<>(service.getTags()));
            instanceInfo.setMetaData(service.getMeta());

            // Each instance gets its own entry named serviceName, so the list holds one element
            // per kept instance rather than one per service.
            KqConsulServiceInfo serviceInfo = KqConsulServiceInfo.builder().build();
            serviceInfo.setName(serviceName);
            serviceInfo.add(instanceInfo);
            result.add(serviceInfo);
        }
        return result;
    }


}
