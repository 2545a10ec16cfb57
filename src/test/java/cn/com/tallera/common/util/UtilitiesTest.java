/*
 * Exercises the common utility classes on small inputs: Jackson field getters and JSON-kind
 * detection, directory listing in a JUnit temporary folder, the custom cipher's round trip and its
 * refusal of empty or stale input, and placeholder substitution with module detection. Each test
 * calls the static utilities directly and checks results with JUnit and AssertJ; only the listing
 * test touches the file system.
 */
package cn.com.tallera.common.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.tallera.common.dto.DirectoryDto;
import cn.com.tallera.common.util.JsonUtil.JsonStrType;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.HexUtil;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilitiesTest {

    /**
     * JUnit creates a fresh empty directory for each test and deletes it afterwards, so the
     * listing counts below see only the entries the test writes.
     */
    @TempDir
    Path dir;

    @Test
    void jacksonAndJsonTypes() {
        JsonNode node = JacksonUtil.parseJSONNode("{\"a\":1,\"b\":\"x\",\"c\":true,\"l\":[{\"n\":2}],\"o\":{\"d\":1.5}}");
        assertEquals(1, JacksonUtil.getInteger(node, "a"));
        assertEquals("x", JacksonUtil.getString(node, "b"));
        assertTrue(JacksonUtil.getBooleanValue(node, "c"));
        // A missing key gives null from the boxed getter but 0 from the primitive getter on the
        // next line.
        assertNull(JacksonUtil.getLong(node, "missing"));
        assertEquals(0, JacksonUtil.getIntValue(node, "missing"));
        assertEquals(1.5, JacksonUtil.getDouble(JacksonUtil.getJSONObject(node, "o"), "d"));
        assertEquals(2, JacksonUtil.getJSONArray(node, "l").get(0).get("n").asInt());
        // Binding to the raw Map class keeps the small number as an Integer, so the element equals
        // Map.of("n", 2).
        assertEquals(Map.of("n", 2), JacksonUtil.parseJSONArray("[{\"n\":2}]", Map.class).get(0));
        assertEquals("{\"n\":2}", JacksonUtil.toJSONString(Map.of("n", 2)));

        assertEquals(JsonStrType.JSON_ARRAY, JsonUtil.getJsonStrType("[1,2]"));
        assertEquals(JsonStrType.JSON_OBJECT, JsonUtil.getJsonStrType("{\"a\":1}"));
        assertEquals(JsonStrType.NOT_JSON, JsonUtil.getJsonStrType("a=1"));
        assertEquals(JsonStrType.NOT_JSON, JsonUtil.getJsonStrType(""));
    }

    @Test
    void listsFoldersAndFilesBySuffix() {
        FileUtil.mkdir(dir.resolve("sub").toFile());
        FileUtil.writeUtf8String("12345", dir.resolve("a.txt").toFile());
        FileUtil.writeUtf8String("x", dir.resolve("b.log").toFile());

        // Suffix "txt" with false keeps the folder and a.txt but drops b.log; the expected size 5
        // is the byte count of "12345".
        List<DirectoryDto> listed = DirectoryUtil.listDirectory(dir.toString(), "txt", false);
        assertThat(listed).extracting(DirectoryDto::getDirName).containsExactlyInAnyOrder("sub", "a.txt");
        DirectoryDto txt = listed.stream().filter(d -> "a.txt".equals(d.getDirName())).findFirst().get();
        assertEquals("txt File", txt.getFileType());
        assertEquals(5L, txt.getFileSize());
        assertEquals("file", txt.getDirType());
        assertEquals(dir.getFileName().toString(), txt.getDirParentName());
        assertThat(txt.getDirCreateTime()).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

        // With true only directories come back, here just sub; with an empty suffix nothing is
        // filtered out, giving sub, a.txt and b.log.
        assertThat(DirectoryUtil.listDirectory(dir.toString(), null, true)).extracting(DirectoryDto::getDirType).containsExactly("directory");
        assertThat(DirectoryUtil.listDirectory(dir.toString(), "", false)).hasSize(3);
        // The check is one-way: a child counts as under its parent, but the parent is not under
        // its child.
        assertTrue(DirectoryUtil.sameOrSub(dir, dir.resolve("sub")));
        assertFalse(DirectoryUtil.sameOrSub(dir.resolve("sub"), dir));
    }

    @Test
    void cryptoRoundTripAndStaleOrEmptyInput() {
        String encrypted = CustomCryptoUtil.encrypt("secret 密码");
        assertEquals("secret 密码", CustomCryptoUtil.decrypt(encrypted));
        assertNull(CustomCryptoUtil.decrypt(""));

        // 时间戳为10分钟前
        int index = Integer.parseInt(encrypted.substring(encrypted.length() - 1), 16);
        // Builds the time 600 seconds ago as hex, left-padded with zeros to ten characters, and
        // splices it over the ten characters that begin five past the index read from the cipher
        // text's last hex digit; decrypt must then return null.
        String old = String.format("%10s", HexUtil.toHex(System.currentTimeMillis() / 1000L - 600)).replace(" ", "0");
        assertNull(CustomCryptoUtil.decrypt(encrypted.substring(0, index + 5) + old + encrypted.substring(index + 15)));
    }

    @Test
    void placeholdersAndModule() {
        assertEquals("f(1,2)", PropertyPlaceholderUtils.replace("f(${x},${y})", Map.of("x", "1", "y", "2")));
        Properties props = new Properties();
        props.setProperty("x", "3");
        // A key missing from the Properties leaves its placeholder as written, and blank input
        // gives null.
        assertEquals("f(3,${y})", PropertyPlaceholderUtils.replace("f(${x},${y})", props));
        assertNull(PropertyPlaceholderUtils.replace(" ", props));

        assertEquals("UnkownModule", ModuleDetector.getCurrentModuleName());
        assertFalse(ModuleDetector.isGisServiceModule());
    }
}
