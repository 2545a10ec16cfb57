/*
 * Places the override file at <data root>/<module name>-overrideconfig.properties, with a
 * classpath default. CommonApplication builds an instance before Spring starts, and the Spring
 * bean rewrites keys at runtime.
 */
package cn.com.tallera.common.config.custom;

import cn.com.tallera.common.util.ModuleDetector;
import cn.hutool.core.util.StrUtil;

import org.springframework.stereotype.Component;

/**
 * 覆盖式配置项设置 <br>
 * 
 * 类路径下的默认配置文件为 [META-INF/kq-overrideconfig.properties] <br>
 * 
 * jar包外的配置文件为 [自定义配置根路径/模块名-overrideconfig.properties]
 */
@Component
public class OverridePropertiesConfig extends AbstractCustomPropertiesConfig {

	public OverridePropertiesConfig() {
		super("META-INF/kq-overrideconfig.properties");
	}

	@Override
	String getConfigFile() {
		// E.g. data root /data and module m give file:/data/m-overrideconfig.properties.
		return StrUtil.format("file:{}/{}-overrideconfig.properties", getCustomBasePath(), ModuleDetector.getCurrentModuleName());
	}
}
