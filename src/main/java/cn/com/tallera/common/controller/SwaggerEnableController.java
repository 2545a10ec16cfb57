/*
 * Switches the Swagger pages on or off at runtime through a marker file at
 * SwaggerDynamicEnableFilterConfig.FILE_PATH. Enable leaves the file in place, and disable removes
 * it.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.config.SwaggerDynamicEnableFilterConfig;
import cn.hutool.core.io.FileUtil;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * swagger页面动态开关
 */
@Api(value = "可观测性接口", tags = { "可观测性接口" })
@RestController
@RequestMapping("/inner/swagger/")
public class SwaggerEnableController
{
    @ApiOperation(value = "enable", notes = "打开Swagger页面")
    @ApiOperationSupport(order = 1)
    @PostMapping("/enable")
    public String enable()
    {
        // Deleting before touching means enable always ends with a newly created file rather than
        // keeping whatever was there.
        FileUtil.del(SwaggerDynamicEnableFilterConfig.FILE_PATH);
        FileUtil.touch(SwaggerDynamicEnableFilterConfig.FILE_PATH);
        return "SUCCESS";
    }

    @ApiOperation(value = "disable", notes = "关闭Swagger页面")
    @ApiOperationSupport(order = 2)
    @PostMapping("/disable")
    public String disable()
    {
        FileUtil.del(SwaggerDynamicEnableFilterConfig.FILE_PATH);
        return "SUCCESS";
    }
}
