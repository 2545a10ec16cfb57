/*
 * Registers a static BeanPostProcessor that trims Springfox's WebMvcRequestHandlerProvider after
 * it is initialized. It reads the provider's private handlerMappings list by reflection and drops
 * every mapping that has a PathPatternParser. The static factory method lets Spring create the
 * post-processor early, without first building this configuration class.
 */
package cn.com.tallera.common.config.swagger;

import cn.hutool.core.util.ReflectUtil;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.web.servlet.mvc.method.RequestMappingInfoHandlerMapping;

import springfox.documentation.spring.web.plugins.WebMvcRequestHandlerProvider;
import springfox.documentation.swagger2.annotations.EnableSwagger2WebMvc;

@AutoConfiguration
@EnableSwagger2WebMvc
public class SwaggerHandlerConfiguration {

    @Bean
    public static BeanPostProcessor springfoxHandlerProviderBeanPostProcessor() {
        return new BeanPostProcessor() {
            @Override
            public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
                // All other beans are returned unchanged.
                if (bean instanceof WebMvcRequestHandlerProvider) {
                    // keep only the handler mappings that have no PathPatternParser
                    List<RequestMappingInfoHandlerMapping> mappings = (List<RequestMappingInfoHandlerMapping>) ReflectUtil.getFieldValue(bean,"handlerMappings");
                    // removeIf edits the provider's own list in place, so the provider later works
                    // only with the remaining mappings.
                    mappings.removeIf(mapping -> mapping.getPatternParser() != null );
                }
                return bean;
            }
        };
    }

}
