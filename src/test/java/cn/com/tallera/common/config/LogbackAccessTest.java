/*
 * Drives the access-log endpoints over HTTP and reads captured stdout to see what the access line
 * records for a request body: the plain body, its Base64 form, or a placeholder. Recording is
 * switched on per step, and raising the converter listener's logger level turns on suppression.
 * The after-each hook restores both settings so later tests see the default logging.
 */
package cn.com.tallera.common.config;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.tallera.common.WebAppTestBase;

import java.time.Duration;
import java.util.Base64;

import org.awaitility.Awaitility;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

@ExtendWith(OutputCaptureExtension.class)
class LogbackAccessTest extends WebAppTestBase {

    /**
     * Logger name of the converter registration listener; at WARN the request body in the access
     * line is replaced by a placeholder.
     */
    private static final String CONVERTERS = "cn.com.tallera.common.config.LogbackAccessCustomConverterRegistyListener";

    private String post(String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // Sends a form-encoded body; as the first step shows, the endpoint returns the decoded
        // base64Str field.
        return rest.postForObject("/inner/accesslog/base64Decoder", new HttpEntity<>(body, headers), String.class);
    }

    private void awaitAccessLine(CapturedOutput output, String content) {
        // The access line may show up after the response has returned, so the check polls for up
        // to five seconds instead of asserting once.
        Awaitility.await().atMost(Duration.ofSeconds(5)).untilAsserted(() -> assertThat(output.getOut())
                .contains("\"POST /inner/accesslog/base64Decoder HTTP/1.1\" 200").contains("req:" + content));
    }

    @AfterEach
    void reset() {
        rest.postForObject("/inner/accesslog/toggleRecordReqAndRespAccessLog/false", null, String.class);
        // Level INFO is what lets bodies through again after the suppression step.
        rest.postForObject("/inner/loggers/loggerLevel/" + CONVERTERS + "/INFO", null, String.class);
    }

    @Test
    void recordsRequestBodyPlainOrBase64AndSuppressesIt(CapturedOutput output) {
        rest.postForObject("/inner/accesslog/toggleRecordReqAndRespAccessLog/true", null, String.class);
        assertThat(post("base64Str=cGxhaW4=")).isEqualTo("plain");
        awaitAccessLine(output, "base64Str=cGxhaW4=");

        rest.postForObject("/inner/accesslog/toggleRecordReqAndRespAccessLog/true?isBase64=true", null, String.class);
        post("base64Str=YjY0");
        // With isBase64 the access line holds the Base64 encoding of the raw form body, not the
        // body itself.
        awaitAccessLine(output, Base64.getEncoder().encodeToString("base64Str=YjY0".getBytes()));
        // The aggregation endpoint reports true while recording is switched on.
        assertThat(rest.getForObject("/inner/accesslog/recordReqAndRespAggregation", Boolean.class)).isTrue();

        rest.postForObject("/inner/accesslog/toggleRecordReqAndRespAccessLog/false", null, String.class);
        rest.postForObject("/inner/loggers/loggerLevel/" + CONVERTERS + "/WARN", null, String.class);
        post("base64Str=c2VjcmV0");
        // Recording is off, yet the WARN level still makes the line show the placeholder instead
        // of the body.
        awaitAccessLine(output, "[SUPPRESSED BY CUSTOM CONFIG]");
        assertThat(output.getOut()).doesNotContain("c2VjcmV0 ");
    }
}
