/*
 * REST endpoints under /inner/multiport to view, recommend, update and reset the extra listening
 * ports. multiports and multiportsMapping are injected once at startup and so describe the running
 * server, while WebServerMultiPortConfigHelper reads the config file for the newest saved values.
 * Each update endpoint checks its ports first and then writes the file through
 * CustomPropertiesConfig. Nothing changes in the running server, so a restart is needed before the
 * new ports are bound.
 */
package cn.com.tallera.common.config.multiport;

import cn.com.tallera.common.cache.CacheNames;
import cn.com.tallera.common.cache.anno.KqExpCacheEvict;
import cn.com.tallera.common.config.custom.CustomPropertiesConfig;
import cn.com.tallera.common.model.KqRespEntity;
import cn.hutool.core.map.MapBuilder;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * @Description: 1.查看多子域配置\2.生效多子域配置(需要重启应用)\3.回滚多子域配置
 * 
 */
@Api(value = "可观测性接口(多子域)", tags = "可观测性接口(多子域)")
@Validated
@RestController
@RequestMapping("/inner/multiport")
public class WebServerMultiportObservabilityController {

	private static final Logger log = LoggerFactory.getLogger(WebServerMultiportObservabilityController.class);

	@Autowired
	private ApplicationContext ac;

	@Autowired
	private CustomPropertiesConfig customPropertiesConfig;

	/**
	 * 初始态
	 */
	@Value("${kanq.webserver.multi-port:}")
	private String[] multiports;

	/**
	 * 初始态
	 */
	@Value("${kanq.webserver.multi-port.mapping-to-outside:}")
	private String[] multiportsMapping;

	@ApiOperation(value = "多子域推荐端口", notes = "多子域推荐端口")
	@GetMapping("/recommend")
	public KqRespEntity<Integer[]> recommend(@ApiParam(example = "9981") @RequestParam final Integer minPort,
			@ApiParam(example = "9989") @RequestParam final Integer maxPort,
			@ApiParam(example = "3") @RequestParam final Integer count) {

		// Throws IllegalStateException when the range holds fewer than count free ports. The
		// example parameters ask for 3 ports from 9981..9989.
		Integer[] availableTcpPorts = SocketUtils.findAvailableTcpPorts(minPort, maxPort, count);
		log.warn("### user configed multiport is [ {} ]", Arrays.toString(availableTcpPorts));

		return KqRespEntity.success(availableTcpPorts);
	}

	@ApiOperation(value = "是否需要重启生效", notes = "是否需要重启, 用于用户修改了多子域配置之后")
	@GetMapping("/need-restart")
	public KqRespEntity<Map<String, Object>> needRestart() {

		String[] newestMultiPorts = WebServerMultiPortConfigHelper.currentMultiPortsInConfigFile();
		log.warn(
				"### begin check the needRestart of app, init multiport is [ {} ], the newest configed multiport is [ {} ]",
				this.multiports, newestMultiPorts);

		MapBuilder<String, Object> result = MapUtil.builder();
		// Arrays.equals is order-sensitive, so the same ports saved in a different order still
		// report needRestart true. An empty file value against an empty startup list gives false.
		result.put("needRestart", !Arrays.equals(newestMultiPorts, this.multiports));
		result.put("targetPorts", newestMultiPorts);

		return KqRespEntity.success(result.build());
	}

	@ApiOperation(value = "多子域端口列表", notes = "多子域端口列表")
	@GetMapping("/list")
	public KqRespEntity<String[]> list() {
		String selfPort = WebServerMultiPortConfigHelper.selfPort(this.ac);

		// initialState
		log.info("### configed multiport is [ {} ]", Arrays.toString(this.multiports));

		// The own port goes last. For example, startup ports [9981, 9982] with own port 8080 give
		// [9981, 9982, 8080].
		return KqRespEntity.success(ArrayUtil.append(this.multiports, selfPort));
	}
	

	@ApiOperation(value = "多子域端口列表2", notes = "多子域端口列表2, 让前端自主判断使用哪些端口")
	@GetMapping("/list2")
	public KqRespEntity<UpdatePorts> list2() {
		String selfPort = WebServerMultiPortConfigHelper.selfPort(this.ac);

		// initialState
		log.info("### configed multiport is [ {} ]", Arrays.toString(this.multiports));

		// Outer ports come from the file, so a mapping saved by update2 shows up before a restart,
		// while the inner ports still reflect startup.
		String[] currentMultiMappingPortsInConfigFile = WebServerMultiPortConfigHelper.currentMultiMappingPortsInConfigFile();
		UpdatePorts ports = new UpdatePorts(ArrayUtil.append(this.multiports, selfPort), currentMultiMappingPortsInConfigFile);
		
		return KqRespEntity.success(ports);
	}
	
	private boolean showMappingPorts() {
		// True only when a mapping is configured and differs from the inner list, with order
		// counting.
		return ArrayUtil.isNotEmpty(multiportsMapping) && !Arrays.equals(this.multiports, this.multiportsMapping);
	}
	
	@KqExpCacheEvict(prefix = CacheNames.FEIGN_APIGATEWAY_MULTIPORTS)
	@ApiOperation(value = "更新多子域端口", notes = "更新多子域端口(重启应用才能生效)")
	@PostMapping("/update")
	public KqRespEntity<Object> update(@NotEmpty @RequestBody final Integer[] ports) {
		Arrays.stream(ports).forEach(port -> {
			// A port that fails the bind probe is still accepted if it is in the startup list,
			// since the running server's own extra listeners hold those ports. The first rejected
			// port aborts the request before anything is written.
			if (!SocketUtils.isTcpPortAvailable(port) && !ArrayUtil.contains(this.multiports, StrUtil.toString(port))) {
				throw new RuntimeException(StrUtil.format("port [ {} ]不可用", port));
			}
		});

		// Ports are stored comma-joined, a format the helper's tokenizer splits again.
		this.customPropertiesConfig.modifyKV(WebServerMultiPortConfigHelper.PROPERTY_KEY, ArrayUtil.join(ports, ","));

		return KqRespEntity.success("DONE. 生效需要重启应用.");
	}

	@KqExpCacheEvict(prefix = CacheNames.FEIGN_APIGATEWAY_MULTIPORTS)
	@ApiOperation(value = "更新多子域端口2", notes = "更新多子域端口(重启应用才能生效)")
	@PostMapping("/update2")
	public KqRespEntity<Object> update2(@Valid @RequestBody final UpdatePorts ports) {
		Arrays.stream(ports.getInnerPorts()).forEach(port -> {
			// Integer.parseInt throws NumberFormatException for a non-numeric entry, which also
			// aborts before any write.
			if (!SocketUtils.isTcpPortAvailable(Integer.parseInt(port)) && !ArrayUtil.contains(this.multiports, StrUtil.toString(port))) {
				throw new RuntimeException(StrUtil.format("port [ {} ]不可用", port));
			}
		});

		Map<String, String> keyValues = MapUtil.<String, String>builder()
				.put(WebServerMultiPortConfigHelper.PROPERTY_KEY, ArrayUtil.join(ports.getInnerPorts(), ","))
				.put(WebServerMultiPortConfigHelper.PROPERTY_MAPPING_KEY, ArrayUtil.join(ports.getOuterPorts(), ","))
				.build();
		// Both keys are handed over together in one batch call rather than in two separate
		// modifications.
		this.customPropertiesConfig.modifyKVBatch(keyValues);

		return KqRespEntity.success("DONE. 生效需要重启应用.");
	}

	@KqExpCacheEvict(prefix = CacheNames.FEIGN_APIGATEWAY_MULTIPORTS)
	@ApiOperation(value = "回滚多子域端口", notes = "回滚多子域端口(重启应用才能生效)")
	@PostMapping("/reset")
	public KqRespEntity<Object> reset() {
		// Both keys are set to empty strings. After a restart, the empty multi-port value becomes
		// an empty array, so the Undertow customizer adds no extra listeners.
		Map<String, String> keyValues = MapUtil.<String, String>builder()
				.put(WebServerMultiPortConfigHelper.PROPERTY_KEY, "")
				.put(WebServerMultiPortConfigHelper.PROPERTY_MAPPING_KEY, "")
				.build();
		this.customPropertiesConfig.modifyKVBatch(keyValues);

		return KqRespEntity.success("DONE. 生效需要重启应用.");
	}
}
