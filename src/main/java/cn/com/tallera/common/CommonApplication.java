/*
 * Spring Boot entry point that starts the application with one more optional config location: the
 * override properties file outside the jar, or its classpath default when that file is absent.
 */
package cn.com.tallera.common;

import cn.com.tallera.common.config.custom.OverridePropertiesConfig;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

@SpringBootApplication
public class CommonApplication {

    /**
     * getURL may throw IOException, so main declares throws Exception.
     */
    public static void main(String[] args) throws Exception {
        // 覆盖式配置(OverridePropertiesConfig)优先于 application.yml
        new SpringApplicationBuilder(CommonApplication.class)
                .properties("spring.config.additional-location=optional:" + new OverridePropertiesConfig().getCustomConfigFileResource().getURL())
                .run(args);
    }
}
