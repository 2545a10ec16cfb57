/*
 * Serves internal diagnostic endpoints under /inner/meta/. They report the artifact's metadata
 * text, the deploy directory, JVM system properties, OS environment variables, Spring environment
 * properties, one property by key, and basic host and JVM facts. getMetaInfo first checks
 * isLocalDev, then calls readMetaInfoFile, which probes three places in turn: the class directory,
 * two levels above it, and a resource derived from the classpath root URL. The values returned by
 * getEnv and getKeyValue all pass through the shared static SANITIZER, so the keys it matches come
 * back masked; getSystemInfo returns raw values.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.StrUtil;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.endpoint.Sanitizer;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.EnumerablePropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "可观测性接口", tags = "可观测性接口")
@RestController
@RequestMapping(value = "/inner/meta/")
public class AppMetaInfoController {

    private static final Logger log = LoggerFactory.getLogger(AppMetaInfoController.class);
    /**
     * Preferred metadata file name; VERSION_FILE_NAME is read only when every probe for this name
     * has produced empty text.
     */
    private static final String META_FILE_NAME = "meta-info.md";
    private static final String VERSION_FILE_NAME = "Version";
    /** 口令、密钥、令牌等配置项的值以 ****** 返回 */
    private static final Sanitizer SANITIZER = new Sanitizer();
    static {
        // Runs once at class load, before any handler can call SANITIZER, and registers "pass" as
        // a key pattern whose values are masked.
        SANITIZER.keysToSanitize("pass");
    }

    /**
     * Used only by readMetaInfoFile's last probe, to open the classpath-derived location as a
     * Spring Resource.
     */
    @Autowired
    private ResourceLoader rl;
    /**
     * Declared as Environment, but getEnvironmentProperties casts it to ConfigurableEnvironment to
     * walk its property sources, so the injected bean must be one.
     */
    @Autowired
    private Environment environment;

    @ApiOperation(value = "获取制品元数据", notes = "获取当前制品版本对应的元信息")
    @ApiOperationSupport(order = 1)
    @PostMapping("/getMetaInfo")
    public String getMetaInfo() {
        // When the classpath root is missing, no file is read and the reply is a fixed label plus
        // the native path of the class directory.
        if (isLocalDev()) {
            return StrUtil.format("{} - {}", "本地开发环境下", CommonUtil.toNativePath(CommonUtil.currentDir(getClass())));
        }
        // Each readMetaInfoFile call tries all three locations and returns "" on a miss, so an
        // emptiness test decides whether to go on to the next fallback.
        String metaInfoFileContent = readMetaInfoFile(META_FILE_NAME);
        if (StrUtil.isNotEmpty(metaInfoFileContent)) {
            return metaInfoFileContent;
        }
        metaInfoFileContent = readMetaInfoFile(META_FILE_NAME);
        if (StrUtil.isNotEmpty(metaInfoFileContent)) {
            return metaInfoFileContent;
        }

        // Fallback to the Version file, searched in the same three places.
        metaInfoFileContent = readMetaInfoFile(VERSION_FILE_NAME);
        if (StrUtil.isNotEmpty(metaInfoFileContent)) {
            return metaInfoFileContent;
        }
        // Nothing found: replies "NOT EXIST - <normalized class dir>", so the caller can see where
        // the lookup started.
        return StrUtil.format("{} - {}", "NOT EXIST", FileUtil.normalize(CommonUtil.toNativePath(CommonUtil.currentDir(getClass()))));
    }

    /**
     * Returns the first file found, its lines joined with the platform line separator. Returns ""
     * when none exists or reading the stream fails. Joining this way normalizes line endings and
     * drops a trailing newline.
     */
    private String readMetaInfoFile(String filename) {
        String metaInfoFilePath = CommonUtil.toNativePath(CommonUtil.currentDir(getClass()), filename);
        if (FileUtil.exist(metaInfoFilePath)) {
            return String.join(System.lineSeparator(), FileUtil.readLines(metaInfoFilePath, CharsetUtil.CHARSET_UTF_8));
        }
        // The relative segments step two directory levels up from the class directory before
        // appending the filename.
        metaInfoFilePath = CommonUtil.toNativePath(CommonUtil.currentDir(getClass()), "./../../", filename);
        if (FileUtil.exist(metaInfoFilePath)) {
            return String.join(System.lineSeparator(), FileUtil.readLines(metaInfoFilePath, CharsetUtil.CHARSET_UTF_8));
        }
        // Reached only after isLocalDev returned false, so the root URL is non-null here.
        // Replacing the classes segment points at the archive's top level; for example
        // "jar:file:/x/app.jar!/BOOT-INF/classes!/" becomes "jar:file:/x/app.jar!/meta-info.md".
        metaInfoFilePath = ClassUtil.getClassLoader().getResource("/").toString().replace("BOOT-INF/classes!/", filename);
        Resource resource = rl.getResource(metaInfoFilePath);
        if (resource.exists()) {
            try (InputStream is = resource.getInputStream();) {
                List<String> lines = IoUtil.readLines(is, CharsetUtil.CHARSET_UTF_8, CollUtil.newArrayList());
                return String.join(System.lineSeparator(), lines);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return "";
    }

    @Deprecated
    @ApiOperation(value = "获取部署目录", notes = "获取当前应用部署的服务端本地目录")
    @ApiOperationSupport(order = 3)
    @PostMapping("/getDeployedLocation")
    public String getDeployedLocation() {
        // Same normalized class directory that getMetaInfo appends after "NOT EXIST", without the
        // label.
        String currentDeployLocation = StrUtil.format("{}", FileUtil.normalize(CommonUtil.toNativePath(CommonUtil.currentDir(getClass()))));
        log.info("current deploy loaction is [ {} ]", currentDeployLocation);
        return currentDeployLocation;
    }

    @ApiOperation(value = "获取环境变量", notes = "获取环境变量")
    @PostMapping("/getEnv")
    public Object getEnv() {
        // Three sections. sysProp and sysEnv are masked by sanitize; envProp is masked inside
        // getEnvironmentProperties.
        Map<String, Object> result = MapUtil.<String, Object>builder()
                .put("sysProp", sanitize(System.getProperties())).put("sysEnv", sanitize(System.getenv()))
                .put("envProp", getEnvironmentProperties())
                .build();
        return result;
    }

    private Object getEnvironmentProperties() {
        // Only enumerable sources can list their names. Names listed by several sources are kept
        // once by distinct, and each value is read back through environment.getProperty. The value
        // therefore comes from whichever source wins by precedence, not from the source that
        // listed the name.
        return StreamSupport.stream(((ConfigurableEnvironment) environment).getPropertySources().spliterator(), false)
                            .filter(ps -> ps instanceof EnumerablePropertySource)
                            .map(ps -> ((EnumerablePropertySource<?>) ps).getPropertyNames())
                            .flatMap(Arrays::stream).distinct()
                            .collect(Collectors.toMap(key -> key, key -> SANITIZER.sanitize(key, environment.getProperty(key)), (v1, v2) -> v1));
    }

    /**
     * Keys go through String.valueOf so the Object keys of Properties work; that same string is
     * what the sanitizer matches against.
     */
    private static Map<String, Object> sanitize(Map<?, ?> map) {
        return map.entrySet().stream().collect(Collectors.toMap(e -> String.valueOf(e.getKey()), e -> SANITIZER.sanitize(String.valueOf(e.getKey()), e.getValue())));
    }

    @ApiOperation(value = "获取属性值", notes = "获取属性值")
    @GetMapping("/getKeyValue/{key}")
    public Object getKeyValue(@ApiParam(defaultValue = "server.compression.enabled", example = "server.compression.enabled") @PathVariable(required = true) final String key) {
        // A missing key yields "" instead of null, and the "" still passes through the sanitizer.
        return SANITIZER.sanitize(key, environment.getProperty(key, ""));
    }

    @ApiOperation(value = "获取系统基本信息", notes = "获取系统运行时的基本信息")
    @GetMapping("/getSystemInfo")
    public Map<String, String> getSystemInfo() {
        Map<String, String> systemInfo = new HashMap<String, String>();
        systemInfo.put("os", System.getProperty("os.name"));
        systemInfo.put("osVersion", System.getProperty("os.version"));
        systemInfo.put("arch", System.getProperty("os.arch"));

        // totalMemory is the heap the JVM currently holds, not its maximum. Integer division
        // truncates: 268,000,000 bytes gives 261,718 KB, then 255 MB.
        systemInfo.put("memory", ((Runtime.getRuntime().totalMemory()) / 1024 / 1024) + "MB");
        systemInfo.put("cpuCores", Runtime.getRuntime().availableProcessors() + "");
        systemInfo.put("jdkVersion", System.getProperty("java.version"));
        systemInfo.put("jdkVendor", System.getProperty("java.vendor"));
        systemInfo.put("jdkHome", System.getProperty("java.home"));

        systemInfo.put("timezone", System.getProperty("user.timezone"));
        systemInfo.put("encoding", System.getProperty("file.encoding"));
        systemInfo.put("workDir", System.getProperty("user.dir"));
        systemInfo.put("username", System.getProperty("user.name"));
        return systemInfo;
    }

    /**
     * Treats a null resource for "/" from the class loader as the local-development case.
     */
    private boolean isLocalDev() {
        URL root = ClassUtil.getClassLoader().getResource("/");
        return null == root;
    }

}
