/*
 * Starts the whole application on a port already held by an open ServerSocket and checks that
 * startup fails and that the port-in-use message naming the port is logged.
 */
package cn.com.tallera.common.config.multiport;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.tallera.common.CommonApplication;
import cn.com.tallera.common.ConsulAgentStandIn;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class WebServerMultiPortInUsedExceptionListenerTest {

    @Test
    void startOnATakenPortReportsIt(CapturedOutput output) throws Exception {
        // Port 0 lets the system choose a free port, and keeping the socket open holds it for the
        // whole start attempt.
        try (ServerSocket taken = new ServerSocket(0)) {
            assertThrows(Exception.class, () -> new SpringApplicationBuilder(CommonApplication.class)
                    .run("--server.port=" + taken.getLocalPort(),
                            "--spring.cloud.consul.port=" + ConsulAgentStandIn.port()));
            // The message lists null and then the taken port, and must match word for word.
            assertThat(output.getOut()).contains("端口 [ null, " + taken.getLocalPort() + " ] 中的两个或更多个被占用");
        }
    }
}
