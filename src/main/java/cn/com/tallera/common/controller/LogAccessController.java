/*
 * Lets operators switch at runtime whether access logging records request and response content,
 * read that switch back, and decode Base64 text to UTF-8. The toggle writes three static settings
 * on KqCommonProperties together, and the query handler reads the first of them back through a
 * getter.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.config.KqCommonProperties;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "可观测性接口", tags = "可观测性接口")
@RestController
@RequestMapping(value = "/inner/accesslog")
public class LogAccessController {

    private static final Logger log = LoggerFactory.getLogger(LogAccessController.class);

    @ApiOperation(value = "是否记录入参出参", notes = "是否记录入参出参")
    @PostMapping("/toggleRecordReqAndRespAccessLog/{isEnable}")
    public String toggleRecordReqAndRespAccessLog(@ApiParam(value = "是否开启", defaultValue = "false", allowableValues = "true,false") @PathVariable boolean isEnable,
                                                  @ApiParam(value = "是否开启base64编码", defaultValue = "false", allowableValues = "true,false") @RequestParam(defaultValue = "false") boolean isBase64,
                                                  @ApiParam(value = "是否截取响应值", defaultValue = "false", allowableValues = "true,false") @RequestParam(defaultValue = "true") boolean isSubStr) {
        log.warn("Access Log中记录入参出参 - [ {} ]", isEnable);
        // All three settings are written on every call, so leaving out the query parameters resets
        // base64 to false and substring to true.
        KqCommonProperties.setRecordRequestAndResponseContentLog(isEnable);
        KqCommonProperties.setRequestAndResponseContentBase64(isBase64);
        KqCommonProperties.setRespContentSubStr(isSubStr);
        return "DONE";
    }

    @ApiOperation(value = "查询-是否AccessLog记录入参出参", notes = "查询-是否AccessLog记录入参出参")
    @GetMapping("/recordReqAndRespAggregation")
    public Boolean recordReqAndRespAggregation() {
        return KqCommonProperties.recordRequestAndResponseContentLog().getValue();
    }


    @ApiOperation(value = "将base64编码的返回值解码", notes = "base64解码")
    @PostMapping("/base64Decoder")
    public String base64Decoder(@ApiParam("base64编码") @RequestParam String base64Str) throws UnsupportedEncodingException {
        // The basic Base64 alphabet is used; invalid characters or bad padding make decode throw
        // IllegalArgumentException. The decoded bytes are then read as UTF-8.
        byte[] decode = Base64.getDecoder().decode(base64Str);
        return new String(decode, StandardCharsets.UTF_8);
    }



}
