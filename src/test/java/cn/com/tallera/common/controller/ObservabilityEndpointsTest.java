/*
 * Calls the meta, logger, tool, SkyWalking and urlrewrite endpoints of the running app and checks
 * their replies. The meta test reads the deployment folder, single keys and the whole environment,
 * with token-like values masked. The log test writes two files into the logs folder under
 * dataPath, then lists them, downloads one, and downloads all of them as a zip. The last test
 * covers the md5 and port-check tools, and the fixed replies given when no SkyWalking agent or
 * urlrewrite dependency is present.
 */
package cn.com.tallera.common.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.tallera.common.WebAppTestBase;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ZipUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class ObservabilityEndpointsTest extends WebAppTestBase {

    /**
     * POSTs with no body and returns the reply as text.
     */
    private String post(String path) {
        return rest.postForObject(path, null, String.class);
    }

    @Test
    void metaInfoOfTheDeploymentAndEnvironment() {
        String deployed = post("/inner/meta/getDeployedLocation");
        // Run from the classes folder, the deployed location is a real directory, and getMetaInfo
        // puts the local-development label in front of it.
        assertThat(new File(deployed)).isDirectory();
        // 以类目录运行时为本地开发环境
        assertEquals("本地开发环境下 - " + deployed, post("/inner/meta/getMetaInfo"));
        assertEquals("common", rest.getForObject("/inner/meta/getKeyValue/spring.application.name", String.class));
        // An unknown key answers with an empty string, not an error.
        assertEquals("", rest.getForObject("/inner/meta/getKeyValue/no.such.name", String.class));
        JSONObject env = JSONUtil.parseObj(post("/inner/meta/getEnv"));
        assertEquals("common", env.getJSONObject("envProp").getStr("spring.application.name"));
        assertEquals(System.getProperty("java.version"), env.getJSONObject("sysProp").getStr("java.version"));
        // 令牌、口令等的值不返回
        assertEquals("******", env.getJSONObject("envProp").getStr("INTERNAL_TOKEN"));
        assertEquals("******", rest.getForObject("/inner/meta/getKeyValue/INTERNAL_TOKEN", String.class));
    }

    @Test
    void listsAndDownloadsLogFiles() throws Exception {
        // The list and download endpoints read from kqwebservice/logs inside dataPath, so the
        // files are written there.
        File logs = dataPath.resolve("kqwebservice/logs").toFile();
        FileUtil.writeUtf8String("first", new File(logs, "a.log"));
        FileUtil.writeUtf8String("second", new File(logs, "b.log"));
        File tmp = FileUtil.getTmpDir();
        // A snapshot of the temp folder, compared at the end to show the all-logs download leaves
        // no zip behind in it.
        List<String> zipsBefore = FileUtil.listFileNames(tmp.getPath());

        assertThat(rest.getForObject("/inner/loggers/list-log-files", String[].class)).containsExactlyInAnyOrder("a.log", "b.log");
        ResponseEntity<byte[]> one = rest.getForEntity("/inner/loggers/download-log?filename=b.log", byte[].class);
        assertEquals("second", new String(one.getBody(), StandardCharsets.UTF_8));
        // The header is URL-decoded before comparing, since the filename in it may be
        // percent-encoded.
        assertEquals("attachment; filename=b.log",
                URLDecoder.decode(one.getHeaders().getFirst("Content-Disposition"), StandardCharsets.UTF_8));

        ResponseEntity<byte[]> all = rest.getForEntity("/inner/loggers/download-log", byte[].class);
        assertThat(URLDecoder.decode(all.getHeaders().getFirst("Content-Disposition"), StandardCharsets.UTF_8)).matches("attachment; filename=all-log-\\d{14}\\.zip");
        // Unzips the body into a folder under dataPath and reads a.log back, to check that the
        // content got into the archive.
        File unzipped = ZipUtil.unzip(new ZipInputStream(new ByteArrayInputStream(all.getBody())), dataPath.resolve("unzipped").toFile());
        assertEquals("first", FileUtil.readUtf8String(new File(unzipped, "a.log")));
        assertThat(FileUtil.listFileNames(tmp.getPath())).containsExactlyInAnyOrderElementsOf(zipsBefore);
    }

    @Test
    void toolsSkyWalkingAndUrlRewrite() throws Exception {
        // The expected value is the hex MD5 digest of "abc".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", post("/inner/tool/md5?str=abc"));
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getByName("0.0.0.0"))) {
            JSONObject busy = JSONUtil.parseObj(rest.getForObject("/inner/tool/check-port/" + held.getLocalPort(), String.class));
            assertThat(busy.getBool("available")).isFalse();
            JSONArray processes = busy.getJSONArray("processes");
            assertThat(processes).isNotEmpty();
            // The socket is held by the test JVM, so the first owning process is this one, named
            // java.
            assertEquals(String.valueOf(ProcessHandle.current().pid()), processes.getJSONObject(0).getStr("pid"));
            assertEquals("java", processes.getJSONObject(0).getStr("name"));
            // After closing, the same port reports only available true; the later close by
            // try-with-resources does nothing on an already closed socket.
            held.close();
            // Parsing and writing again normalizes spacing, so the reply must be exactly one key
            // set to true.
            assertEquals("{\"available\":true}", JSONUtil.toJsonStr(JSONUtil.parseObj(
                    rest.getForObject("/inner/tool/check-port/" + held.getLocalPort(), String.class))));
        }

        // 没有 SkyWalking agent 时为工具类自身的空实现
        assertEquals("SUCCESS", post("/inner/sw/toggleDebug"));
        // The bracketed flag stays false though isEnable=true was sent, as the no-agent
        // implementation keeps no state.
        assertEquals("Agent可以向Server推送监控数据 - [ false ]", post("/inner/sw/toggleAgentPushDataToServer?isEnable=true"));
        assertEquals("{}", JSONUtil.toJsonStr(JSONUtil.parseObj(rest.getForObject("/inner/sw/getCurrentStatus", String.class))));
        assertEquals("需要引入urlrewrite依賴", rest.getForObject("/inner/urlrewrite/get?uri=/x", String.class));
    }
}
