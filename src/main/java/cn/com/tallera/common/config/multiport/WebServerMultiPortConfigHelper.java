/*
 * Shared lookups for the multi-port feature. It resolves the application's own port from the
 * environment and reads the multi-port and outward-mapping keys straight from the custom config
 * file, not from the environment loaded at startup, so values written since startup are seen. Each
 * read loads the file again through the CustomPropertiesConfig bean.
 */
package cn.com.tallera.common.config.multiport;

import cn.com.tallera.common.config.custom.CustomPropertiesConfig;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import java.io.IOException;
import java.util.Properties;

import org.springframework.context.ApplicationContext;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.util.StringUtils;

class WebServerMultiPortConfigHelper {

	static final String PROPERTY_KEY = "kanq.webserver.multi-port";
	
	static final String PROPERTY_MAPPING_KEY = PROPERTY_KEY +".mapping-to-outside";
	
	static String selfPort(final ApplicationContext ac) {
		String selfPort = ac.getEnvironment().getProperty("local.server.port");
		// A non-empty local.server.port wins. Otherwise server.port is returned, which is null
		// when neither property is set.
		return StrUtil.isNotEmpty(selfPort) ? selfPort : ac.getEnvironment().getProperty("server.port");
	}

	static String[] currentMultiPortsInConfigFile() {
		Properties properties;
		try {
			CustomPropertiesConfig customPropertiesConfig = SpringUtil.getBean(CustomPropertiesConfig.class);
			properties = PropertiesLoaderUtils.loadProperties(customPropertiesConfig.getCustomConfigFileResource());
		} catch (IOException e) {
			// The I/O failure is rethrown unchecked, so callers need no throws clause.
			throw ExceptionUtil.wrapRuntime(e);
		}
		String multiPortStr = properties.getProperty(PROPERTY_KEY, "");
		// Splits on commas, semicolons or spaces, trimming tokens and dropping empty ones. "9981,
		// 9982" becomes [9981, 9982], and a missing key gives an empty array.
		return StringUtils.tokenizeToStringArray(multiPortStr, ",; ");
	}
	
	static String[] currentMultiMappingPortsInConfigFile() {
		Properties properties;
		try {
			CustomPropertiesConfig customPropertiesConfig = SpringUtil.getBean(CustomPropertiesConfig.class);
			properties = PropertiesLoaderUtils.loadProperties(customPropertiesConfig.getCustomConfigFileResource());
		} catch (IOException e) {
			throw ExceptionUtil.wrapRuntime(e);
		}
		String multiPortStr = properties.getProperty(PROPERTY_MAPPING_KEY, "");
		// Uses the same tokenizing as the multi-port key, so both lists are parsed alike.
		return StringUtils.tokenizeToStringArray(multiPortStr, ",; ");
	}
}
