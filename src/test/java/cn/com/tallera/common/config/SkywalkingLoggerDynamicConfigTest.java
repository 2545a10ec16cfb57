/*
 * Builds the appender in a fresh logback LoggerContext, with no Spring context. It checks that the
 * layout pattern starts with the date and trace-id prefix and that every ${...} placeholder was
 * resolved during configuration.
 */
package cn.com.tallera.common.config;

import static org.assertj.core.api.Assertions.assertThat;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.OutputStreamAppender;
import ch.qos.logback.core.encoder.LayoutWrappingEncoder;
import ch.qos.logback.core.pattern.PatternLayoutBase;

import org.junit.jupiter.api.Test;

/**
 * The gRPC log appender of the config package, built in code.
 */
class SkywalkingLoggerDynamicConfigTest {

    @Test
    void layoutPatternHasItsVariablesReplaced() {
        // A new LoggerContext keeps the appender away from the application's own logging setup.
        LoggerContext lc = new LoggerContext();
        new SkywalkingLoggerDynamicConfig().configure(lc);
        OutputStreamAppender<ILoggingEvent> appender = (OutputStreamAppender<ILoggingEvent>) lc.getLogger(Logger.ROOT_LOGGER_NAME)
                .getAppender(SkywalkingLoggerDynamicConfig.APPENDER_NAME_SKYWALKING);
        // The casts rely on configure wiring a LayoutWrappingEncoder around a pattern-based
        // layout.
        String pattern = ((PatternLayoutBase<?>) ((LayoutWrappingEncoder<ILoggingEvent>) appender.getEncoder()).getLayout()).getPattern();
        // %X{tid} reads the trace id from the MDC at logging time.
        assertThat(pattern).startsWith("%clr(%d{yyyy-MM-dd HH:mm:ss.SSS}){faint} [%X{tid}]").doesNotContain("${");
    }
}
