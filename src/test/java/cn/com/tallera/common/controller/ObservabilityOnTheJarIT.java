/*
 * Runs the built exec jar as a separate java process, from a temp folder laid out as root/app/bin,
 * and drives it over plain HTTP. The process gets its own DATA_PATH, a free server port and the
 * Consul port of ConsulAgentStandIn. The tests run by Order: meta info found beside the jar or two
 * folders up, then a grep over the logs beside the jar, then refresh, restart and shutdown.
 * Shutdown must come last, because it ends the process. The PER_CLASS lifecycle lets the
 * non-static BeforeAll and AfterAll share the process, port and folders with every test.
 */
package cn.com.tallera.common.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.tallera.common.ConsulAgentStandIn;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.net.NetUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.awaitility.Awaitility;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The packaged jar, started as its users start it, from a folder of its own: root/app/bin/common-8.5-exec.jar.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ObservabilityOnTheJarIT {

    /**
     * Static so one temp tree serves the whole class and is deleted after it.
     */
    @TempDir
    static Path root;

    File bin;

    File out;

    int port;

    Process app;

    @BeforeAll
    void startTheJar() throws Exception {
        bin = root.resolve("app/bin").toFile();
        // The jar must already be built into target before this test runs; copying without
        // overwrite puts it two folders below root.
        File jar = FileUtil.copy(new File("target/common-8.5-exec.jar"), new File(bin, "common-8.5-exec.jar"), false);
        FileUtil.writeUtf8String("line one KQTRACE-1\nline two\n", new File(bin, "logs/app.log"));
        out = root.resolve("out.log").toFile();
        port = NetUtil.getUsableLocalPort();
        // Output and errors both go to out.log, which the tests read for the app's messages; the
        // working directory is root, not the jar's folder.
        app = new ProcessBuilder("java", "-DDATA_PATH=" + root.resolve("data"), "-jar", jar.getPath(), "--server.port=" + port,
                "--spring.cloud.consul.port=" + ConsulAgentStandIn.port())
                .directory(root.toFile()).redirectErrorStream(true).redirectOutput(out).start();
        awaitUp();
    }

    @AfterAll
    void stop() {
        // Kills the process if it still runs; after the shutdown test it has already exited.
        app.destroyForcibly();
    }

    private void awaitUp() {
        // Exceptions are ignored because connections are refused until the server listens; up to
        // 90 seconds covers a cold start.
        Awaitility.await().atMost(Duration.ofSeconds(90)).ignoreExceptions()
                .until(() -> HttpUtil.get(url("/actuator/health")).contains("UP"));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    private HttpResponse post(String path) {
        return HttpRequest.post(url(path)).execute();
    }

    /**
     * The id the instance is expected to register under in Consul, built from loopback and the
     * port.
     */
    private String instanceId() {
        return "common-127.0.0.1." + port;
    }

    @Test
    @Order(1)
    void metaInfoBesideTheJarOrTwoFoldersUp() {
        // With neither a Version file nor meta-info.md present, the reply is NOT EXIST plus the
        // jar's folder.
        assertEquals("NOT EXIST - " + bin.getPath(), post("/inner/meta/getMetaInfo").body());
        FileUtil.writeUtf8String("v8.5", new File(bin, "Version"));
        assertEquals("v8.5", post("/inner/meta/getMetaInfo").body());
        // meta-info.md two folders up wins over Version beside the jar; one beside the jar then
        // wins over both, and its lines come back joined with the platform line separator.
        FileUtil.writeUtf8String("# two up", root.resolve("meta-info.md").toFile());
        assertEquals("# two up", post("/inner/meta/getMetaInfo").body());
        FileUtil.writeUtf8String("# beside\nline 2", new File(bin, "meta-info.md"));
        assertEquals("# beside" + System.lineSeparator() + "line 2", post("/inner/meta/getMetaInfo").body());
        assertEquals(bin.getPath(), post("/inner/meta/getDeployedLocation").body());
    }

    @Test
    @Order(2)
    void findLogGrepsTheLogsBesideTheJar() {
        String logFile = new File(bin, "logs/app.log").getPath();
        // The lowercase keyword still finds the uppercase line, so the search ignores case; each
        // match is path:line:text.
        assertEquals(logFile + ":1:line one KQTRACE-1\n", post("/inner/loggers/findLog?kw=kqtrace-1").body());
        // appendCommandParams adds options to the search; -A 1 also returns the next line, marked
        // with dashes instead of colons.
        assertEquals(logFile + ":1:line one KQTRACE-1\n" + logFile + "-2-line two\n",
                post("/inner/loggers/findLog?kw=KQTRACE-1&appendCommandParams=-A 1").body());
        assertEquals("", post("/inner/loggers/findLog?kw=absent").body());
        // An empty keyword fails with status 500.
        assertEquals(500, post("/inner/loggers/findLog?kw=").getStatus());

        // Once the logs folder is gone the search fails, and the app logs the missing folder
        // followed by a not-found message.
        FileUtil.rename(new File(bin, "logs"), "logs.moved", false);
        assertEquals(500, post("/inner/loggers/findLog?kw=KQTRACE-1").getStatus());
        assertThat(FileUtil.readUtf8String(out)).contains(new File(bin, "logs").getPath() + "无法找到");
    }

    @Test
    @Order(3)
    void refreshRestartAndShutdown() throws Exception {
        assertEquals("refresh", post("/svcmanager/refresh").body());
        assertEquals("restart", post("/svcmanager/restart").body());
        // Restart doesn't complete within the call; the test waits for "Restarted" in the output,
        // then for health UP, then checks the instance is registered again.
        Awaitility.await().atMost(Duration.ofSeconds(30)).until(() -> FileUtil.readUtf8String(out).contains("Restarted"));
        awaitUp();
        assertTrue(ConsulAgentStandIn.agentServices().containsKey(instanceId()));

        assertEquals("shutdown", post("/svcmanager/shutdown").body());
        // Shutdown must end the process within 60 seconds and remove its registration from the
        // agent.
        assertTrue(app.waitFor(60, TimeUnit.SECONDS));
        assertThat(ConsulAgentStandIn.agentServices().containsKey(instanceId())).isFalse();
    }
}
