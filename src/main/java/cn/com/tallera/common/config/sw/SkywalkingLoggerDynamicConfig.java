/*
 * Attaches a SkyWalking gRPC log appender to the Logback root logger after the Spring context
 * refreshes, and only when the collector backend property is set. The refresh listener checks a
 * static flag, so the appender is built and added only on the first refresh. getLoggerContext gets
 * the Logback context from the SLF4J binding. configure then builds a started layout, encoder and
 * appender against that context and attaches the appender. detachSwAppender removes the appender
 * again by its name.
 */
package cn.com.tallera.common.config.sw;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.skywalking.apm.toolkit.log.logback.v1.x.log.GRPCLogClientAppender;
import org.apache.skywalking.apm.toolkit.log.logback.v1.x.mdc.TraceIdMDCPatternLogbackLayout;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.StaticLoggerBinder;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

@Configuration
@ConditionalOnProperty(name = "skywalking.collector.backend_service", matchIfMissing = false)
public class SkywalkingLoggerDynamicConfig  {

	private static final Logger log=LoggerFactory.getLogger(SkywalkingLoggerDynamicConfig.class);

    public static final String APPENDER_NAME_SKYWALKING = "grpc-log";    
    /**
     * Static, so it holds across all instances in the JVM. ContextRefreshedEvent can be published
     * more than once, and without this flag each event would attach another appender.
     */
    private static final AtomicBoolean inited = new AtomicBoolean(false);

    @EventListener(ContextRefreshedEvent.class)
    public void onApplication(ContextRefreshedEvent event) {
		if (inited.compareAndSet(false,true)){
             addSwAppender();
		}
    }

    void addSwAppender(){
        LoggerContext loggerContext = getLoggerContext();
        configure(loggerContext);
    }

    boolean detachSwAppender() {
        LoggerContext loggerContext = getLoggerContext();
        ch.qos.logback.classic.Logger rootLogger = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
        // Returns false when the root logger has no attached appender with this name.
        return rootLogger.detachAppender(APPENDER_NAME_SKYWALKING);
    }

    LoggerContext getLoggerContext() {
        ILoggerFactory loggerFactory = StaticLoggerBinder.getSingleton().getLoggerFactory();
        // The factory is a LoggerContext only when Logback is the SLF4J backend. Otherwise setup
        // fails with a RuntimeException.
        if (loggerFactory instanceof LoggerContext) {
            return (LoggerContext) loggerFactory;
        } else {
            throw new RuntimeException("can not found [ LoggerContext ]");
        }
    }

    void configure(LoggerContext lc) {

        GRPCLogClientAppender<ILoggingEvent> ca = new GRPCLogClientAppender();
        ca.setContext(lc);
        ca.setName(APPENDER_NAME_SKYWALKING);

        final LayoutWrappingEncoder<ILoggingEvent> encoder = new LayoutWrappingEncoder();
        encoder.setContext(lc);

        final TraceIdMDCPatternLogbackLayout layout = new TraceIdMDCPatternLogbackLayout();
        // %X{tid} reads the trace id that the SkyWalking layout exposes through the MDC.
        layout.setPattern("%d{HH:mm:ss.SSS} [%X{tid}] [%thread] %-5level %logger{36} - %msg%n");
        layout.setContext(lc);
        // The layout is started before the encoder gets it, so it is ready to format when the
        // appender begins encoding.
        layout.start();
        encoder.setLayout(layout);
        ca.setEncoder(encoder);
        // The appender is started before it is added to the root logger, so it is active for the
        // first event that reaches it.
        ca.start();
        
        log.warn("### 加入 append [ " + APPENDER_NAME_SKYWALKING + " ], 向skywalking-oap侧推送日志数据");
        ch.qos.logback.classic.Logger rootLogger = lc.getLogger(Logger.ROOT_LOGGER_NAME);
        rootLogger.addAppender(ca);
    }
}
