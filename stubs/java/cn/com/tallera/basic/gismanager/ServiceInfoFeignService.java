package cn.com.tallera.basic.gismanager;

import cn.com.tallera.common.model.KqRespEntity;
import cn.com.tallera.common.model.inner.ServiceInfoInner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gis-manager module's Feign client of the same name (that module is not part of this library).
 * GisManagerFuncCaller looks it up by this class name; here it is a plain bean, on the test classpath only, that
 * answers the node records of a service that were given to it.
 */
public class ServiceInfoFeignService {

    private final Map<String, List<ServiceInfoInner>> nodesByService = new ConcurrentHashMap<>();

    /**
     * the nodes a service is deployed on, as gis-manager keeps them
     */
    public void putNodes(String serviceName, List<ServiceInfoInner> nodes) {
        nodesByService.put(serviceName, new ArrayList<>(nodes));
    }

    public KqRespEntity<List<ServiceInfoInner>> serviceInfoInner(String serviceName) {
        return KqRespEntity.success(new ArrayList<>(nodesByService.getOrDefault(serviceName, List.of())));
    }
}
