/*
 * With a SkyWalking collector address set, starts the web app and checks that responses carry the
 * X-KANQ-TRACE-ID header. It also checks that the SkyWalking appender is attached to the root
 * logger of the live logback context.
 */
package cn.com.tallera.common.config.sw;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.tallera.common.WebAppTestBase;

import ch.qos.logback.classic.LoggerContext;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "skywalking.collector.backend_service=127.0.0.1:11800")
class SkywalkingLoggerDynamicConfigTest extends WebAppTestBase {

    @Test
    void tracesResponsesAndAttachesTheLogAppender() {
        assertThat(rest.getForEntity("/inner/sw/getCurrentStatus", String.class).getHeaders())
                .containsKey("X-KANQ-TRACE-ID");
        // At runtime the SLF4J logger factory is logback's LoggerContext, so the cast reaches the
        // application's real root logger.
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        assertThat(lc.getLogger(Logger.ROOT_LOGGER_NAME).getAppender(SkywalkingLoggerDynamicConfig.APPENDER_NAME_SKYWALKING))
                .isNotNull();
    }
}
