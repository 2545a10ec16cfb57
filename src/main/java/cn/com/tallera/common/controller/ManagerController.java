/*
 * Exposes POST endpoints that restart, shut down or refresh the running application by delegating
 * to the actuator and Spring Cloud endpoint beans passed to the constructor. Restart and refresh
 * run through the static stopwatch helper, which times the action and then logs the elapsed
 * seconds with the current module name. Shutdown is called directly, without timing. Restart also
 * carries the KqExpCacheEvict annotation with the FEIGN_APIGATEWAY_MULTIPORTS prefix.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.cache.CacheNames;
import cn.com.tallera.common.cache.anno.KqExpCacheEvict;
import cn.com.tallera.common.util.ModuleDetector;
import cn.hutool.core.date.StopWatch;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.lang.func.VoidFunc0;
import cn.hutool.core.lang.func.VoidFunc1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.context.ShutdownEndpoint;
import org.springframework.cloud.context.restart.RestartEndpoint;
import org.springframework.cloud.endpoint.RefreshEndpoint;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.support.StandardServletEnvironment;

import springfox.documentation.annotations.ApiIgnore;

/**
 * [慎用]服务自身重启、关闭与配置刷新接口
 */
@ApiIgnore
@RestController
@RequestMapping("/svcmanager")
public class ManagerController
{
    private static final Logger log = LoggerFactory.getLogger(ManagerController.class);
    private RestartEndpoint restartEndpoint;
    private ShutdownEndpoint shutdownEndpoint;
    private RefreshEndpoint refreshEndpoint;
    /**
     * Field-injected, unlike the three endpoints; restart() edits its property sources in place,
     * so the change is visible to the restarted context.
     */
    @Autowired
    private ConfigurableEnvironment environment;

    public ManagerController(ShutdownEndpoint shutdownEndpoint, RestartEndpoint restartEndpoint, RefreshEndpoint refreshEndpoint)
    {
        this.shutdownEndpoint = shutdownEndpoint;
        this.restartEndpoint = restartEndpoint;
        this.refreshEndpoint = refreshEndpoint;
    }

    @KqExpCacheEvict(prefix = CacheNames.FEIGN_APIGATEWAY_MULTIPORTS)
    @PostMapping("/restart")
    @SuppressWarnings("unchecked")
    public String restart()
    {
        log.warn("### restart current application");
        stopwatch(() -> {
            // 重启沿用当前 Environment, 其中 Undertow 的 ServletContext 属性源在旧上下文关闭后不可再读
            environment.getPropertySources().remove(StandardServletEnvironment.SERVLET_CONTEXT_PROPERTY_SOURCE_NAME);
            // The servlet-context property source has to be removed before this call, because the
            // new context starts from the same Environment.
            restartEndpoint.restart();
        }, stopWatch -> {
            log.warn("### [ {} ]restart耗时: [ {} ]s", ModuleDetector.getCurrentModuleName(), stopWatch.getTotalTimeSeconds());
        });
        return "restart";
    }

    @PostMapping("/shutdown")
    public String shutdown()
    {
        log.warn("### shutdown current application");
        // Not wrapped in stopwatch, so no duration is logged; the string is returned once
        // shutdown() returns.
        shutdownEndpoint.shutdown();
        return "shutdown";
    }

    @PostMapping("/refresh")
    @SuppressWarnings("unchecked")
    public String refresh()
    {
        log.warn("### refresh current application");
        stopwatch(() -> {
            refreshEndpoint.refresh();
        }, stopWatch -> {
            log.warn("### [ {} ] refresh耗时: [ {} ]s", ModuleDetector.getCurrentModuleName(), stopWatch.getTotalTimeSeconds());
        });
        return "refresh";
    }

    /**
     * Times action and hands the stopped watch to postAction. If action throws, the exception is
     * rethrown as a runtime exception before stop(), so postAction never runs and the request
     * fails. A failure in postAction is only logged, so logging problems cannot fail a restart or
     * refresh that already finished.
     */
    static void stopwatch(VoidFunc0 action, VoidFunc1<StopWatch> postAction)
    {
        final StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        try
        {
            action.call();
        }
        catch (Exception e)
        {
            throw ExceptionUtil.wrapRuntime(e);
        }
        stopWatch.stop();
        try
        {
            postAction.call(stopWatch);
        }
        catch (Exception e)
        {
            log.error(e.getMessage(), e);
        }
    }
}
