/*
 * Provides one POST endpoint that asks LoggerFindService to search the logs for a keyword, plus
 * optional extra grep arguments, and writes the result as UTF-8 markdown text to the response. The
 * class is a plain @Controller, so the handler returns void and writes the body itself.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.service.LoggerFindService;
import cn.hutool.core.lang.Assert;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 核心，可观测性的部分，针对LOG
 *
 */
@Deprecated
@Api(value = "可观测性接口(LOG)", tags = "可观测性接口(LOG)")
@Controller
@RequestMapping(value = "/inner/loggers")
public class LoggerFindController {

    @Autowired
    private LoggerFindService loggerFindService;

    @ApiOperation(value = "查找日志", notes = "检索日志目录下包含指定关键字的内容", produces = MediaType.TEXT_MARKDOWN_VALUE)
    @PostMapping(value = "/findLog", produces = MediaType.TEXT_MARKDOWN_VALUE)
    public void findLog(@ApiParam(value = "检索关键字, 典型为traceID") @RequestParam(required = true) final String kw,
                        @ApiParam(value = "grep命令后置参数, 典型的有: -A 5 (后5行)", defaultValue = "") @RequestParam(required = false) final String appendCommandParams,
                        HttpServletResponse response) throws IOException {
        // Null or "" fails here with an exception before the service is called; a blank string
        // passes.
        Assert.notEmpty(kw, "kw不能为空");
        String result = loggerFindService.grepLogWithoutPretty(kw, appendCommandParams);
        // The content type must be set before the first byte is written to the output stream.
        response.setContentType(MediaType.TEXT_MARKDOWN_VALUE + ";charset=UTF-8");
        response.getOutputStream().write(result.getBytes("utf-8"));
    }

}
