/*
 * Feeds the module's custom properties file into placeholder resolution, so its entries can fill
 * ${...} placeholders in bean definitions. The file location comes from CustomPropertiesConfig and
 * is logged at startup together with the module name.
 */
package cn.com.tallera.common.config.custom;

import cn.com.tallera.common.util.ModuleDetector;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;

@Configuration
class CustomPropertiesConfiguration {
	private static final Logger log = LoggerFactory.getLogger(CustomPropertiesConfiguration.class);

	@Bean
	public PropertySourcesPlaceholderConfigurer customPropertySourcesPlaceholderConfig(Environment environment,
			CustomPropertiesConfig customPropertiesConfig) throws IOException {
		PropertySourcesPlaceholderConfigurer config = new PropertySourcesPlaceholderConfigurer();
		Resource customConfigFileResource = customPropertiesConfig.getCustomConfigFileResource();
		log.warn("### the customconfig file path in module [ {} ] is [ {} ]", ModuleDetector.getCurrentModuleName(),
				customPropertiesConfig.getConfigFileFullPath());
		config.setLocations(customConfigFileResource);
		// Local override gives entries from the file precedence over same-named environment
		// properties when placeholders are resolved.
		config.setLocalOverride(true);
		return config;
	}
}
