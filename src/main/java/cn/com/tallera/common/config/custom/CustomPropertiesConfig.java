/*
 * Points the custom properties config at a classpath default and at an external file named after
 * the current module.
 */
package cn.com.tallera.common.config.custom;

import cn.com.tallera.common.util.ModuleDetector;
import cn.hutool.core.util.StrUtil;

import org.springframework.stereotype.Component;

/**
 * 自定义配置项设置 <br>
 * 
 * 类路径下的默认配置文件为 [META-INF/kq-customconfig.properties] <br>
 * 
 * jar包外的配置文件为 [自定义配置根路径/模块名-customconfig.properties]
 */

@Component
public class CustomPropertiesConfig extends AbstractCustomPropertiesConfig {
	
	public CustomPropertiesConfig() {
		super("META-INF/kq-customconfig.properties");
	}

	@Override
	String getConfigFile() {
		String moduleName = ModuleDetector.getCurrentModuleName();
		String dataPath = getCustomBasePath();
		return StrUtil.format("file:{}/{}-customconfig.properties", dataPath, moduleName);
	}
}
