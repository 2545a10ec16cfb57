/*
 * Checks two pieces of the cache configuration in small Spring contexts built by
 * ApplicationContextRunner rather than a full application. The first test loads this library's
 * registered auto-configurations with Redisson hidden from the class loader, and expects the
 * Hutool-backed facade as the only cache facade bean. The second starts only the nested Redisson
 * configuration with lazy initialization and checks which Consul port it uses when no port is
 * configured.
 */
package cn.com.tallera.common.cache;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.util.ClassUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.redisson.Redisson;
import org.springframework.boot.LazyInitializationBeanFactoryPostProcessor;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.context.annotation.ImportCandidates;
import org.springframework.boot.test.context.FilteredClassLoader;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class DefaultCacheConfigTest {

    @Test
    void fallsBackToHutoolFacadeWhenRedissonIsMissing() {
        // 本库在 AutoConfiguration.imports 中登记的自动配置
        List<Class<?>> autoConfigurations = new ArrayList<>();
        // ImportCandidates reads the AutoConfiguration.imports entries visible to this class
        // loader, and the package prefix keeps only this library's classes, so third-party
        // auto-configurations stay out of the small context.
        for (String candidate : ImportCandidates.load(AutoConfiguration.class, getClass().getClassLoader())) {
            if (candidate.startsWith("cn.com.tallera")) {
                autoConfigurations.add(ClassUtil.loadClass(candidate));
            }
        }
        // FilteredClassLoader makes Redisson.class unloadable, so conditions that need that class
        // fail and the Redis-backed facade is not created.
        new ApplicationContextRunner()
                .withClassLoader(new FilteredClassLoader(Redisson.class))
                .withPropertyValues("spring.cloud.consul.enabled=true")
                .withUserConfiguration(CacheFacadeConfig.class)
                .withConfiguration(AutoConfigurations.of(autoConfigurations.toArray(new Class<?>[0])))
                .run(context -> {
                    assertThat(context).hasSingleBean(IKanqCacheFacade.class);
                    assertThat(context.getBean(IKanqCacheFacade.class)).isInstanceOf(HutoolCacheFacade.class);
                    // The fallback must be registered under the bean name defaultCacheFacade, not
                    // only by type.
                    assertThat(context).hasBean("defaultCacheFacade");
                });
    }

    @Test
    void redisConfigReadsConsulOnItsDefaultPortWhenNoneIsSet() {
        new ApplicationContextRunner()
                .withInitializer(context -> context.addBeanFactoryPostProcessor(new LazyInitializationBeanFactoryPostProcessor()))
                .withPropertyValues("spring.cloud.consul.enabled=true", "singleServerConfig.address=redis://127.0.0.1:1", "REDIS_PASS=",
                        "spring.profiles.active=test", "spring.application.name=common", "INTERNAL_TOKEN=")
                .withUserConfiguration(CacheFacadeConfig.RedissonConfig.class)
                .run(context -> assertThat(context.getBean(CacheFacadeConfig.RedissonConfig.class).consulPort).isEqualTo(8500));
    }
}
