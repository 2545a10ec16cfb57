/*
 * Attaches a SkyWalking gRPC log appender to the Logback root logger when the Spring context
 * refreshes. The appender formats events with a pattern that includes the trace id from the MDC
 * key tid. The Logback context comes from the SLF4J binding, and detachSwAppender removes the
 * appender again by its name.
 */
package cn.com.tallera.common.config;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;
import ch.qos.logback.core.util.OptionHelper;

import org.apache.skywalking.apm.toolkit.log.logback.v1.x.log.GRPCLogClientAppender;
import org.apache.skywalking.apm.toolkit.log.logback.v1.x.mdc.TraceIdMDCPatternLogbackLayout;
import org.slf4j.ILoggerFactory;
import org.slf4j.impl.StaticLoggerBinder;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;

/**
 * 已并入 {@link cn.com.tallera.common.config.sw.SkywalkingLoggerDynamicConfig}, 由它注册
 */
public class SkywalkingLoggerDynamicConfig {
	
	/** name of the gRPC log appender attached to the root logger **/
	public static final String APPENDER_NAME_SKYWALKING = "grpc-log";
	
	@EventListener(ContextRefreshedEvent.class)
	public void onApplication(ContextRefreshedEvent event) {
		this.addSwAppender();
	}
	
	void addSwAppender() {
		LoggerContext loggerContext = getLoggerContext();
		configure(loggerContext);
	}

	/**
	 * Returns true only if an appender named grpc-log was attached to the root logger and has now
	 * been removed.
	 */
	boolean detachSwAppender() {
		LoggerContext loggerContext = getLoggerContext();
		Logger rootLogger = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
		return rootLogger.detachAppender(APPENDER_NAME_SKYWALKING);
	}
	
	/**
	 * Throws a RuntimeException when SLF4J is bound to a factory other than Logback, since only a
	 * Logback LoggerContext can accept this appender.
	 */
	LoggerContext getLoggerContext() {
		ILoggerFactory loggerFactory = StaticLoggerBinder.getSingleton().getLoggerFactory();
		if (loggerFactory instanceof LoggerContext) {
			return (LoggerContext) loggerFactory;
		} else {
			throw new RuntimeException("can not found [ LoggerContext ]");
		}
	}
	
	 void configure(LoggerContext lc) {
        GRPCLogClientAppender<ILoggingEvent> ca = new GRPCLogClientAppender<>();
        ca.setContext(lc);
        // detachSwAppender uses this name to find and remove the appender.
        ca.setName(APPENDER_NAME_SKYWALKING);

        LayoutWrappingEncoder<ILoggingEvent> encoder = new LayoutWrappingEncoder<>();
        encoder.setContext(lc);

        TraceIdMDCPatternLogbackLayout layout = new TraceIdMDCPatternLogbackLayout();
        // 代码中构建的 layout 不经过配置期的变量替换, 在此替换 ${...}
        layout.setPattern(OptionHelper.substVars("%clr(%d{${LOG_DATEFORMAT_PATTERN:-yyyy-MM-dd HH:mm:ss.SSS}}){faint} [%X{tid}] %clr(${LOG_LEVEL_PATTERN:-%5p}) %clr(${PID:- }){magenta} %clr(---){faint} %clr([%15.15t]){faint} %clr(%-40.40logger{39}){cyan} %clr(:){faint} %m%n${LOG_EXCEPTION_CONVERSION_WORD:-%wEx}", lc));
        layout.setContext(lc);
        // The layout and then the appender are started before the appender is attached, so the
        // root logger writes through an appender that is ready to use.
        layout.start();
        encoder.setLayout(layout);

        ca.setEncoder(encoder);
        ca.start();
        
        // ROOT logger
        Logger rootLogger = lc.getLogger(Logger.ROOT_LOGGER_NAME);
        // attach the gRPC log appender to the root logger.
        rootLogger.addAppender(ca);
	 }

}
