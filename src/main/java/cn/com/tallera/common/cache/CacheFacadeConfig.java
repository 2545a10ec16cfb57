/*
 * Registers the cache aspects and a single IKanqCacheFacade, which is chosen by
 * spring.cloud.consul.enabled. When that property is true and Redisson is on the classpath,
 * RedissonConfig builds a Redisson client from YAML held in the Consul key-value store and wraps
 * it in RedisCacheFacade. When the property is false or unset, HutoolCacheConfig supplies an
 * in-memory HutoolCacheFacade instead. Both aspect beans receive that facade, and the facade in
 * use is logged after each context refresh.
 */
package cn.com.tallera.common.cache;

import cn.com.tallera.common.cache.anno.KqExpCacheEvictAspect;
import cn.com.tallera.common.cache.anno.KqExpCacheableAspect;

import java.net.URL;
import java.util.List;

import lombok.SneakyThrows;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.redisson.spring.data.connection.RedissonConnectionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

@Configuration
public class CacheFacadeConfig {

    private static final Logger log = LoggerFactory.getLogger(CacheFacadeConfig.class);

    /**
     * Both aspects get the same facade bean, so caching and eviction act on one store.
     */
    @Bean
    public KqExpCacheableAspect expCacheableAspect(IKanqCacheFacade kanqCacheFacade) {
        return new KqExpCacheableAspect(kanqCacheFacade);
    }

    @Bean
    public KqExpCacheEvictAspect expEvictCacheableAspect(IKanqCacheFacade kanqCacheFacade) {
        return new KqExpCacheEvictAspect(kanqCacheFacade);
    }

    /**
     * Looking up the bean by type throws if there is no IKanqCacheFacade or more than one, so a
     * misconfigured context fails here at refresh.
     */
    @EventListener(ContextRefreshedEvent.class)
    public void onEvent(final ContextRefreshedEvent event) {
        final IKanqCacheFacade kanqCacheFacade = event.getApplicationContext().getBean(IKanqCacheFacade.class);
        log.warn("### IKanqCacheFacade impl is [ {} ]", kanqCacheFacade);
    }

    /**
     * redis缓存配置(redisson)
     */
    @Configuration
    @ConditionalOnClass(Redisson.class)
    @ConditionalOnProperty(prefix = "spring.cloud.consul", name = "enabled", havingValue = "true", matchIfMissing = false)
    static class RedissonConfig {

        @Value("${spring.cloud.consul.host:}")
        String consulHost;

        @Value("${spring.cloud.consul.port:8500}")
        int consulPort;

        /**
         * These placeholders have no defaults, so startup fails when any of them cannot be
         * resolved.
         */
        @Value("${singleServerConfig.address}")
        String redisAddr;

        @Value("${REDIS_PASS}")
        String redisPass;

        @Value("${spring.profiles.active}")
        List<String> profiles;

        @Value("${spring.application.name}")
        String appName;

        @Value("${INTERNAL_TOKEN}")
        String internalToken;

        @Bean
        public RedissonConnectionFactory redissonConnectionFactory(RedissonClient redissonClient) {
            return new RedissonConnectionFactory(redissonClient);
        }

        @SneakyThrows
        @Bean(destroyMethod="shutdown")
        @Primary
        public RedissonClient redissonClient() {
            final URL u = new URL(String.format("http://%s:%d/v1/kv/service-config/%s/%s-redis/data?token=%s&raw", consulHost, consulPort, profiles.get(0), appName, internalToken));
            final Config config = Config.fromYAML(u);
            // The address and password from properties override any set in the fetched YAML, and
            // @SneakyThrows lets URL and YAML read errors escape without a throws clause.
            config.useSingleServer().setAddress(redisAddr).setPassword(redisPass);
            return Redisson.create(config);
        }

        @Bean
        public IKanqCacheFacade cacheFacade(RedissonClient redissonClient) {
            return new RedisCacheFacade(redissonClient);
        }

    }

    /**
     * 本地缓存配置(hutool cache, TimedCache)
     */
    @Configuration
    @ConditionalOnProperty(prefix = "spring.cloud.consul", name = "enabled", havingValue = "false", matchIfMissing = true)
    static class HutoolCacheConfig {

        @Bean
        public IKanqCacheFacade cacheFacade() {
            return new HutoolCacheFacade();
        }
    }

}
