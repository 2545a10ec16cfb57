/*
 * Holds the logic behind the config observability endpoints: update rewrites the submitted keys
 * and writes them through the wrapped config, and list reads the config file back. Both methods
 * are package-private, so a subclass exposes them by overriding them as public request-mapped
 * methods.
 */
package cn.com.tallera.common.config.custom;

import cn.com.tallera.common.model.KqRespEntity;
import cn.hutool.core.exceptions.ExceptionUtil;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 实现类, 实现接口即可, 可参考 {@link CustomPropertiesConfigObservabilityController} <br>
 */

public abstract class AbstractCustomPropertiesConfigObservabilityController {
	private static final Logger log = LoggerFactory.getLogger(AbstractCustomPropertiesConfigObservabilityController.class);

	private final AbstractCustomPropertiesConfig config;

	public AbstractCustomPropertiesConfigObservabilityController(AbstractCustomPropertiesConfig config) {
		this.config = config;
	}

	/**
	 * Keys go from underscore to dot form, e.g. server_port becomes server.port. Two keys that map
	 * to the same result, or a null value, make Collectors.toMap throw before anything is written.
	 */
	KqRespEntity<Object> update(@RequestBody Map<String, String> body) {
		// 转换key, 将下划线替换为点
		Map<String, String> finalBody = body.entrySet().stream()
				.collect(Collectors.toMap(entry -> entry.getKey().replace("_", "."), Map.Entry::getValue));
		log.warn("### custom config is [ {} ]", finalBody);
		config.modifyKVBatch(finalBody);
		return KqRespEntity.success("DONE. 生效需要重启应用.");
	}

	/**
	 * Loads the properties from the config's file resource on each call and rethrows an
	 * IOException as an unchecked exception.
	 */
	KqRespEntity<Object> list() {
		try {
			return KqRespEntity.success(PropertiesLoaderUtils.loadProperties(config.getCustomConfigFileResource()));
		} catch (IOException e) {
			throw ExceptionUtil.wrapRuntime(e);
		}
	}
}
