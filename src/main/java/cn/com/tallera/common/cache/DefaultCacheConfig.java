/*
 * Supplies an in-memory HutoolCacheFacade as a fallback bean only when no other IKanqCacheFacade
 * is registered, and logs that this default was used.
 */
package cn.com.tallera.common.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;

public class DefaultCacheConfig {

    private static final Logger log = LoggerFactory.getLogger(DefaultCacheConfig.class);

    @Bean
    @ConditionalOnMissingBean(IKanqCacheFacade.class)
    public IKanqCacheFacade defaultCacheFacade() {
        log.warn("### default IKanqCacheFacade impl");
        return new HutoolCacheFacade();
    }
}
