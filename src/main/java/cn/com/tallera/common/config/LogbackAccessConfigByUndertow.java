/*
 * Hooks logback-access logging into an embedded Undertow server through its handler chain. The
 * builder customizer turns on request start-time recording. The deployment customizer, enabled
 * unless kq.log.access.enabled is false, wraps the initial handler with
 * LogbackAccessUndertowHttpHandlerEx. That wrapper first emits its own access event, built from
 * the request line and URI with fixed response values, and then passes the exchange to the
 * inherited handler logic. When LoggerLevelService reports the root logger closed, the wrapper
 * skips both steps and sends the exchange straight to the next handler.
 */
package cn.com.tallera.common.config;

import ch.qos.logback.access.spi.ServerAdapter;

import cn.com.tallera.common.service.LoggerLevelService;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import io.undertow.Undertow;
import io.undertow.UndertowOptions;
import io.undertow.server.HttpHandler;
import io.undertow.server.HttpServerExchange;

import java.util.Collections;
import java.util.Map;

import javax.servlet.Servlet;

import net.rakugakibox.spring.boot.logback.access.AbstractLogbackAccessEvent;
import net.rakugakibox.spring.boot.logback.access.LogbackAccessContext;
import net.rakugakibox.spring.boot.logback.access.LogbackAccessProperties;
import net.rakugakibox.spring.boot.logback.access.undertow.LogbackAccessUndertowHttpHandler;
import net.rakugakibox.spring.boot.logback.access.undertow.UndertowLogbackAccessInstaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.embedded.undertow.ConfigurableUndertowWebServerFactory;
import org.springframework.boot.web.embedded.undertow.UndertowBuilderCustomizer;
import org.springframework.boot.web.embedded.undertow.UndertowDeploymentInfoCustomizer;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.xnio.SslClientAuthMode;

/**
 * 通过 undertow 的 {@link io.undertow.server.HttpHandler} 记录 access 日志
 */
@Configuration
@ConditionalOnClass({ Servlet.class, Undertow.class, SslClientAuthMode.class })
public class LogbackAccessConfigByUndertow {
    private static final Logger log = LoggerFactory.getLogger(LogbackAccessConfigByUndertow.class);

    @Bean
    public UndertowLogbackAccessInstaller undertowLogbackAccessInstaller(ConfigurableUndertowWebServerFactory container) {
        // This bean only records, at warn level, that the handler wrapper below is the access-log
        // mechanism; it supplies no installer object.
        log.warn("### use undertow HttpHandler to record access log");

        return null;
    }

    @Bean
    public UndertowBuilderCustomizer logbackAccessBuilderCustomizer() {
        // Each exchange records its start time, so elapsed-time information is available to access
        // logging.
        return (builderCustomizer) -> builderCustomizer.setServerOption(UndertowOptions.RECORD_REQUEST_START_TIME, true);
    }

    @Bean
    @ConditionalOnProperty(prefix = "kq.log", name = "access.enabled", havingValue = "true", matchIfMissing = true)
    public UndertowDeploymentInfoCustomizer logbackAccessDeploymentInfoCustomizer(final LoggerLevelService loggerLevelService) {
        // Runs per deployment. The lambda reads the injected fields through this, and constructor
        // injection has set them before Undertow builds the deployment.
        return deploymentInfo -> deploymentInfo.addInitialHandlerChainWrapper(handler -> new LogbackAccessUndertowHttpHandlerEx(this.logbackAccessProperties, this.environment, this.applicationEventPublisher, handler, loggerLevelService));
    }

    // Injected through the constructor and passed unchanged into every handler wrapper the
    // deployment customizer creates.
    private final LogbackAccessProperties logbackAccessProperties;
    private final Environment environment;
    private final ApplicationEventPublisher applicationEventPublisher;

    public LogbackAccessConfigByUndertow(final LogbackAccessProperties logbackAccessProperties, final Environment environment, final ApplicationEventPublisher applicationEventPublisher) {
        this.logbackAccessProperties = logbackAccessProperties;
        this.environment = environment;
        this.applicationEventPublisher = applicationEventPublisher;
    }

    static class LogbackAccessUndertowHttpHandlerEx extends LogbackAccessUndertowHttpHandler {
        private final LogbackAccessContext logbackAccessContextE;
        private final LoggerLevelService loggerLevelService;

        private final HttpHandler nextHandlerE;

        public LogbackAccessUndertowHttpHandlerEx(LogbackAccessProperties logbackAccessProperties, Environment environment, ApplicationEventPublisher applicationEventPublisher, HttpHandler nextHandler, LoggerLevelService loggerLevelService) {
            super(logbackAccessProperties, environment, applicationEventPublisher, nextHandler);
            // 父类相关成员属性为private，通过反射获取
            logbackAccessContextE = (LogbackAccessContext) ReflectUtil.getFieldValue(this, "logbackAccessContext");
            this.loggerLevelService = loggerLevelService;
            // Both reflective reads depend on the parent class keeping exactly the field names
            // logbackAccessContext and nextHandler.
            nextHandlerE = (HttpHandler) ReflectUtil.getFieldValue(this, "nextHandler");
        }

        /**
         * 先以固定的状态信息输出一条 access 日志，再交给父类处理请求
         *
         * @param exchange 请求交换对象
         * @throws Exception 处理异常
         */
        @Override
        public void handleRequest(final HttpServerExchange exchange) throws Exception {

            // 关闭日志后，不输出log access，但是此handler也是要执行的，否则没有请求没办法响应结果
            if (loggerLevelService.isRootLoggerClosed()) {
                // Returning here skips both the custom event and the inherited handling, but the
                // request is still served.
                nextHandlerE.handleRequest(exchange);
                return;
            }

            // 返回固定值的 ServerAdapter，不读取 exchange 中的响应信息
            final ServerAdapter sa = new ServerAdapter() {

                @Override
                public long getRequestTimestamp() {
                    // -1 marks the timestamp and content length as unknown, and the status is
                    // reported as 200 whatever the real outcome.
                    return -1;
                }

                @Override
                public long getContentLength() {
                    return -1;
                }

                @Override
                public int getStatusCode() {
                    return 200;
                }

                @Override
                public Map<String, String> buildResponseHeaderMap() {
                    return Collections.emptyMap();
                }
            };

            // Null request and response are passed; the values this event reports come from the
            // overrides below and from the adapter.
            logbackAccessContextE.emit(new AbstractLogbackAccessEvent(null, null, sa) {
                private static final long serialVersionUID = 1L;

                @Override
                public void prepareForDeferredProcessing() {

                }

                @Override
                public String getRequestURL() {
                    StringBuilder buf = new StringBuilder();
                    buf.append(exchange.getRequestMethod());
                    buf.append(' ');
                    buf.append(exchange.getRequestURL());
                    if (StrUtil.isNotEmpty(exchange.getQueryString())) {
                        buf.append('?');
                    }
                    buf.append(exchange.getQueryString());
                    buf.append(' ');
                    buf.append(exchange.getProtocol());
                    return buf.toString();
                }

                @Override
                public String getRequestURI() {
                    return exchange.getRequestURI();
                }

                @Override
                public int getStatusCode() {
                    return 200;
                }
            });

            // Runs only after the custom event is emitted, and this call is what lets the request
            // be served when logging is on.
            super.handleRequest(exchange);
        }
    }
}
