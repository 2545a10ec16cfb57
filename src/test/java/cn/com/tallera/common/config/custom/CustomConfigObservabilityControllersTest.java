/*
 * For both customconfig and overrideconfig, posts updates to /inner/<kind>/update and checks the
 * properties file written under dataPath and what /inner/<kind>/list returns. An update merges
 * into the stored entries rather than replacing them, and an empty update changes nothing.
 */
package cn.com.tallera.common.config.custom;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.tallera.common.WebAppTestBase;
import cn.hutool.json.JSONUtil;

import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

class CustomConfigObservabilityControllersTest extends WebAppTestBase {

    private Map<String, Object> list(String kind) {
        return JSONUtil.parseObj(rest.getForObject("/inner/" + kind + "/list", String.class)).getJSONObject("data");
    }

    @ParameterizedTest
    @ValueSource(strings = {"customconfig", "overrideconfig"})
    void updateWritesTheExternalFileThatListShows(String kind) throws Exception {
        // Each kind has its own properties file in the test's data directory.
        FileSystemResource file = new FileSystemResource(dataPath.resolve("UnkownModule-" + kind + ".properties"));
        // 文件不存在时为类路径下的默认配置
        assertThat(list(kind)).isEmpty();

        // Underscores in submitted keys become dots in the stored key, so a_b is written as a.b.
        assertThat(rest.postForObject("/inner/" + kind + "/update", Map.of("a_b", "1"), String.class)).contains("DONE");
        Properties written = PropertiesLoaderUtils.loadProperties(file);
        assertThat(written).containsExactly(Map.entry("a.b", "1"));
        assertThat(list(kind)).containsExactly(Map.entry("a.b", "1"));

        rest.postForObject("/inner/" + kind + "/update", Map.of(), String.class);
        rest.postForObject("/inner/" + kind + "/update", Map.of("c", "二"), String.class);
        // a.b survived both the empty update and the one adding c, so updates merge into what is
        // stored.
        assertThat(list(kind)).containsOnly(Map.entry("a.b", "1"), Map.entry("c", "二"));
    }
}
