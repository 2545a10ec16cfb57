/*
 * Binds the shared update and list logic to CustomPropertiesConfig as public endpoints under
 * /inner/customconfig. Each override only adds the public modifier and the request mapping, then
 * delegates to the base class, so changes in behaviour belong in the abstract controller.
 */
package cn.com.tallera.common.config.custom;

import cn.com.tallera.common.model.KqRespEntity;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 自定义配置, 适用于开发环境以及运维环境可以设置的配置项 <br>
 * 基于 {@link AbstractCustomPropertiesConfigObservabilityController} 提供 <code>/inner/customconfig</code> 的查看与更新功能<br>
 */
@Api(value = "可观测性接口(config)", tags = { "可观测性接口(config)" })
@Validated
@RestController
@RequestMapping("/inner/customconfig")
public class CustomPropertiesConfigObservabilityController extends AbstractCustomPropertiesConfigObservabilityController {

	public CustomPropertiesConfigObservabilityController(CustomPropertiesConfig customPropertiesConfig) {
		super(customPropertiesConfig);
	}

	// POST update takes a JSON object of string keys and values, and keys with underscores are
	// stored in dotted form.
	@Override
	@ApiOperation(value = "更新配置项(CustomConfig)", notes = "更新配置项(CustomConfig)")
	@PostMapping("/update")
	public KqRespEntity<Object> update(@RequestBody Map<String, String> body) {
		return super.update(body);
	}

	// GET list returns the properties read from the custom config file.
	@Override
	@ApiOperation(value = "列出所有自定义配置项(CustomConfig)", notes = "列出所有自定义配置项(CustomConfig)")
	@GetMapping(value = "/list")
	public KqRespEntity<Object> list() {
		return super.list();
	}
}
