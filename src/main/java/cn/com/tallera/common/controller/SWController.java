/*
 * Exposes internal endpoints that pass straight through to the SkyWalking toolkit's SWUtils. They
 * toggle agent debugging, switch the agent's pushing of monitoring data to the server on or off,
 * and return the combined status. Each method makes a single SWUtils call, and the controller
 * keeps no state between calls.
 */
package cn.com.tallera.common.controller;

import cn.hutool.core.util.StrUtil;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.apache.skywalking.apm.toolkit.trace.SWUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * skywalking
 */
@Api(value = "可观测性SW接口", tags = { "可观测性接口" })
@RestController
@RequestMapping("/inner/sw/")
public class SWController
{
    // Hidden from the generated API docs by @ApiIgnore but still mapped, so it stays callable by
    // path.
    @ApiIgnore
    @ApiOperation(value = "toggleDebug", notes = "打开或关闭SW调试")
    @ApiOperationSupport(order = 1)
    @PostMapping("/toggleDebug")
    public String toggleDebug()
    {
        SWUtils.toggleDebug();
        return "SUCCESS";
    }

    @ApiOperation(value = "toggleAgentPushDataToServer", notes = "打开或关闭SW Agent向Server推送监控数据, 警告: 需要先启动服务端")
    @ApiOperationSupport(order = 2)
    @PostMapping("/toggleAgentPushDataToServer")
    public String toggleAgentPushDataToServer(@ApiParam(value = "是否开启", defaultValue = "true", allowableValues = "true,false") @RequestParam boolean isEnable)
    {
        // The toolkit returns an Object, which is placed into the message through StrUtil's {}
        // placeholder.
        final Object toggleAgentPushDataToServer = SWUtils.toggleAgentPushDataToServer(isEnable);
        return StrUtil.format("Agent可以向Server推送监控数据 - [ {} ]", toggleAgentPushDataToServer);
    }

    @GetMapping("/getCurrentStatus")
    public Object getCurrentStatus()
    {
        // Returned as-is, so the JSON shape is whatever SWUtils.getAllStatus() produces.
        return SWUtils.getAllStatus();
    }
}
