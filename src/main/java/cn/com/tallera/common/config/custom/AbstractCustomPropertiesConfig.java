/*
 * Reads settings from a properties file outside the jar, falling back to a classpath default, and
 * writes changed keys back to the outside file. Subclasses supply the outside location through
 * getConfigFile. Reads return whichever resource exists. Every write loads that resource, merges
 * the new pairs and stores the whole set at the outside path. The first write therefore creates
 * the outside copy, seeded with every default key.
 */
package cn.com.tallera.common.config.custom;

import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 自定义配置: jar包外的配置文件存在时使用它, 否则使用类路径下的默认配置文件; 修改的配置项写入jar包外的配置文件
 */
public abstract class AbstractCustomPropertiesConfig {

	/**
	 * Classpath location of the fallback file, fixed by each subclass.
	 */
	private final String defaultConfigInClasspath;

	/**
	 * Package-private, so only subclasses in this package can call it.
	 */
	AbstractCustomPropertiesConfig(String defaultConfigInClasspath) {
		this.defaultConfigInClasspath = defaultConfigInClasspath;
	}

	/**
	 * jar包外的配置文件, 如 file:/data/gis-service-customconfig.properties
	 */
	abstract String getConfigFile();

	/**
	 * 自定义配置根路径
	 */
	String getCustomBasePath() {
		return CommonUtil.getDataPath();
	}

	String getConfigFileFullPath() {
		// Strips a leading file: scheme and normalizes separators, e.g.
		// file:/data/m-overrideconfig.properties becomes /data/m-overrideconfig.properties.
		return FileUtil.normalize(StrUtil.removePrefix(getConfigFile(), "file:"));
	}

	public Resource getCustomConfigFileResource() {
		FileSystemResource external = new FileSystemResource(getConfigFileFullPath());
		// Re-checked on every call, so once a write creates the outside file, later reads use it.
		return external.exists() ? external : new ClassPathResource(defaultConfigInClasspath);
	}

	public void modifyKV(String key, String value) {
		// Map.of rejects a null key or value with a NullPointerException.
		modifyKVBatch(Map.of(key, value));
	}

	/**
	 * Synchronized on the instance, so concurrent writers in one JVM cannot interleave their load,
	 * merge and store steps and lose each other's keys.
	 */
	public synchronized void modifyKVBatch(Map<String, String> kvs) {
		try {
			Properties properties = PropertiesLoaderUtils.loadProperties(getCustomConfigFileResource());
			properties.putAll(kvs);
			// properties 文件按 ISO-8859-1 读取, 经字节流写入(非 ASCII 字符转义)
			try (OutputStream out = FileUtil.getOutputStream(FileUtil.touch(getConfigFileFullPath()))) {
				properties.store(out, null);
			}
		} catch (IOException e) {
			// IO failures are rethrown unchecked, so callers see a RuntimeException.
			throw ExceptionUtil.wrapRuntime(e);
		}
	}
}
