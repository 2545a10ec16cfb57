/*
 * Tests the logger endpoints under /inner/loggers over HTTP, against the running app from
 * WebAppTestBase, through its shared rest client and dataPath. One test checks two things: a root
 * level set with the persist flag true is written to an override properties file and is picked up
 * by a fresh context from startAgain, while a later change without the flag moves only the live
 * level. The other test sets a package level and then turns logging off, watching captured stdout.
 * The AfterEach reset keeps these level changes out of later tests.
 */
package cn.com.tallera.common.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.WebAppTestBase;

import java.time.Duration;

import org.awaitility.Awaitility;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.logging.LogLevel;
import org.springframework.boot.logging.LoggingSystem;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

@ExtendWith(OutputCaptureExtension.class)
class LoggerLevelControllerTest extends WebAppTestBase {

    /**
     * Reads the live root level as the plain text the endpoint returns, for example "WARN".
     */
    private String current() {
        return rest.postForObject("/inner/loggers/currentRootLoggerLevel", null, String.class);
    }

    /**
     * Puts the root back to INFO without persisting after every test, so that DEBUG or OFF from a
     * test doesn't stay on the shared app; false also leaves the override file as it is.
     */
    @AfterEach
    void rootBackToInfo() {
        rest.postForObject("/inner/loggers/rootLoggerLevel/INFO/false", null, String.class);
    }

    @Test
    void persistedRootLevelIsKeptByANewStart() throws Exception {
        assertEquals("SUCCESS", rest.postForObject("/inner/loggers/rootLoggerLevel/WARN/true", null, String.class));
        assertEquals("WARN", current());
        FileSystemResource override = new FileSystemResource(dataPath.resolve("UnkownModule-overrideconfig.properties"));
        assertEquals("WARN", PropertiesLoaderUtils.loadProperties(override).getProperty("logging.level.root"));

        // With the persist flag false only the running level changes, so the file still reads WARN
        // below.
        rest.postForObject("/inner/loggers/rootLoggerLevel/DEBUG/false", null, String.class);
        assertEquals("DEBUG", current());
        assertEquals("WARN", PropertiesLoaderUtils.loadProperties(override).getProperty("logging.level.root"));

        // A second context reads the override file, so its root level is the persisted WARN and
        // not the live DEBUG.
        try (ConfigurableApplicationContext again = startAgain()) {
            assertEquals(LogLevel.WARN, again.getBean(LoggingSystem.class)
                    .getLoggerConfiguration(LoggingSystem.ROOT_LOGGER_NAME).getEffectiveLevel());
        }
    }

    @Test
    void loggerLevelAndCloseLog(CapturedOutput output) throws Exception {
        rest.postForObject("/inner/loggers/loggerLevel/cn.com.tallera/ERROR", null, String.class);
        assertThat(context.getBean(LoggingSystem.class).getLoggerConfiguration("cn.com.tallera").getEffectiveLevel())
                .isEqualTo(LogLevel.ERROR);
        rest.postForObject("/inner/loggers/loggerLevel/cn.com.tallera/INFO", null, String.class);

        rest.getForObject("/inner/meta/getKeyValue/before-close", String.class);
        // Waits until the access-log line for this request reaches stdout, so the absence check
        // after closeLog isn't fooled by output that is merely late.
        Awaitility.await().atMost(Duration.ofSeconds(5)).until(() -> output.getOut().contains("getKeyValue/before-close"));
        rest.postForObject("/inner/loggers/closeLog", null, String.class);
        assertEquals("OFF", current());
        // access log 也不再输出
        rest.getForObject("/inner/meta/getKeyValue/after-close", String.class);
        // A fixed pause gives any late log line time to arrive before asserting it never did.
        Thread.sleep(500);
        assertThat(output.getOut()).doesNotContain("getKeyValue/after-close");
    }
}
