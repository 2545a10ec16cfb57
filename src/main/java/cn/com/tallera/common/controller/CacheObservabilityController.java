/*
 * Exposes one internal GET endpoint under /inner/cache/ that returns the self-description of the
 * optional cache facade.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.cache.IKanqCacheFacade;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 核心，可观测性的部分针对cache模块
 *
 */
@Api(value = "可观测性接口", tags = "可观测性接口")
@RestController
@RequestMapping(value = "/inner/cache/")
public class CacheObservabilityController {

    /**
     * With required=false the application starts without any IKanqCacheFacade bean; list then
     * returns a fixed message instead of dereferencing null.
     */
    @Autowired(required = false)
    private IKanqCacheFacade kanqCacheFacade;

    @ApiOperation(value = "获取cache清单", notes = "获取cache清单")
    @ApiOperationSupport(order = 1)
    @GetMapping(value = "/list")
    public Object list() {
        if (Objects.isNull(kanqCacheFacade)) {
            return "kanqCacheFacade is null";
        }
        return kanqCacheFacade.describeSelf();
    }

}
