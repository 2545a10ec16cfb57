/*
 * Fetches service-node records by service name by calling a Feign client that is loaded
 * reflectively from the Spring context. Results go through KqExpCacheable under a per-service-name
 * key with ttl "60". Both supported response shapes are unwrapped into a KqRespEntity.
 */
package cn.com.tallera.common.service;

import cn.com.tallera.common.cache.CacheNames;
import cn.com.tallera.common.cache.anno.KqExpCacheable;
import cn.com.tallera.common.model.KqRespEntity;
import cn.com.tallera.common.model.KqRespEntityAdapterToStandard;
import cn.com.tallera.common.model.inner.ServiceInfoInner;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.json.JSONUtil;

import java.util.List;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GisManagerFuncCaller {

    private static final Logger log = LoggerFactory.getLogger(GisManagerFuncCaller.class);

    /**
     * Holds the Feign bean once it has been resolved, so later calls skip the class lookup.
     */
    Object serviceInfoFeignService;

    @SneakyThrows
    @KqExpCacheable(
        prefix = CacheNames.FEIGN_SERVICE_NODE_BY_SERVICE_NAME,
        key = "#serviceName",
        ttl = "60")
    public KqRespEntity<List<ServiceInfoInner>> serviceInfoInner(final String serviceName) {
        // The method is invoked by name, so a missing method or a lookup failure surfaces as a
        // runtime exception. A missing client class throws ClassNotFoundException, which
        // SneakyThrows rethrows undeclared.
        Object result = ReflectUtil.invoke(getServiceInfoFeignService(), "serviceInfoInner", serviceName);
        if (result instanceof KqRespEntity) {
            KqRespEntity<List<ServiceInfoInner>> feignResult = 
                (KqRespEntity<List<ServiceInfoInner>>) result;
            if (log.isInfoEnabled()) {
                log.info("### feign result of check is [ {} ]", JSONUtil.toJsonStr(feignResult));
            }
            return feignResult;
        } else if (result instanceof KqRespEntityAdapterToStandard) {
            KqRespEntity<List<ServiceInfoInner>> feignResult = 
                (KqRespEntity<List<ServiceInfoInner>>) ((KqRespEntityAdapterToStandard) result).getData();
            if (log.isInfoEnabled()) {
                log.info("### feign result of check is [ {} ]", JSONUtil.toJsonStr(feignResult));
            }
            return feignResult;
        }
        // Any other result type, including null, comes back as null rather than an empty entity.
        return null;
    }

    private Object getServiceInfoFeignService() throws ClassNotFoundException {
        if (serviceInfoFeignService != null) return serviceInfoFeignService;
        // The client class is resolved by name at first use, so it only has to be on the classpath
        // when this method is first called.
        Class<?> clazz = Class.forName("cn.com.tallera.basic.gismanager.ServiceInfoFeignService");
        return serviceInfoFeignService = SpringUtil.getBean(clazz);        
    }
}
