/*
 * Changes and reads the root logger level and the level of a named logger at runtime through
 * LoggerLevelService. When a root change is flagged as persisted, the handler also passes
 * logging.level.root to OverridePropertiesConfigObservabilityController.update, so the override
 * config holds the same level. closeLog reuses the root handler with OFF and no persistence.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.config.custom.OverridePropertiesConfigObservabilityController;
import cn.com.tallera.common.service.LoggerLevelService;
import cn.hutool.core.map.MapUtil;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.logging.LogLevel;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 核心，可观测性的部分，针对LOG
 *
 */
@Api(value = "可观测性接口(LOG)", tags = "可观测性接口(LOG)")
@RestController
@RequestMapping(value = "/inner/loggers")
public class LoggerLevelController {

    @Autowired
    private LoggerLevelService loggerLevelService;

    @Autowired
    private OverridePropertiesConfigObservabilityController overridePropertiesConfigObservabilityController;

    @ApiOperation(value = "调整ROOT-Logger-Level", notes = "调整ROOT Logger Level")
    @ApiOperationSupport(order = 1)
    @ResponseBody
    @PostMapping("/rootLoggerLevel/{configuredLevel}/{isPersisted}")
    public String rootLoggerLevel(@PathVariable LogLevel configuredLevel,
                                  @ApiParam(allowableValues = "false,true") @PathVariable(required = false) Boolean isPersisted) {
        // The runtime level is applied first, so if the update below throws, the level has already
        // changed.
        loggerLevelService.setRootLoggerLevel(configuredLevel);

        if (Objects.nonNull(isPersisted) && isPersisted) {
            // 同步更新 覆盖式配置对象OverridePropertiesConfig中的值
            Map<String, String> map = MapUtil.<String, String>builder()
                    .put("logging.level.root", configuredLevel.name()).build();
            overridePropertiesConfigObservabilityController.update(map);
        }
        return "SUCCESS";
    }

    @ApiOperation(value = "获取当前ROOT-Logger-Level", notes = "获取当前ROOT Logger Level")
    @ApiOperationSupport(order = 1)
    @ResponseBody
    @PostMapping("/currentRootLoggerLevel")
    public String rootLoggerLevel() {
        return loggerLevelService.getRootLoggerLevel();
    }

    @ApiOperation(value = "关闭日志输出", notes = "关闭日志输出(包括accessLog)")
    @ApiOperationSupport(order = 1)
    @ResponseBody
    @PostMapping("/closeLog")
    public String closeLog() {
        // Passes false, so the override config is left unchanged.
        return rootLoggerLevel(LogLevel.OFF, false);
    }

    @ApiIgnore
    @ApiOperation(value = "level", notes = "调整特定logger的日志级别")
    @ApiOperationSupport(order = 2)
    @PostMapping("/loggerLevel/{name}/{configuredLevel}")
    public String loggerLevel(@PathVariable String name, @PathVariable LogLevel configuredLevel) {
        // Runtime change only; this handler has no persistence step, and @ApiIgnore hides it from
        // the generated API docs.
        loggerLevelService.setLoggerLevel(name, configuredLevel);
        return "SUCCESS";
    }

}
