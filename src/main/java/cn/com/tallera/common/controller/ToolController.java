/*
 * Offers internal diagnostic endpoints: an MD5 digest of a string, and a port check that reports
 * whether a TCP port is free. If the port is taken, the check also lists the owning processes. The
 * port check picks netstat and tasklist on Windows, or lsof and readlink elsewhere, then parses
 * their text output line by line. Each helper returns a map of pid, name and, on Linux, path, or
 * an empty map when nothing usable was parsed. The caller uses an empty map to drop the line.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.config.multiport.SocketUtils;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.SecureUtil;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工具类接口
 */
@Api(tags = { "可观测性接口" })
@RestController
@RequestMapping("/inner/tool/")
public class ToolController
{
    private static final Logger log = LoggerFactory.getLogger(ToolController.class);

    @ApiOperation(value = "获取MD5码", notes = "获取MD5码")
    @ApiOperationSupport(order = 1)
    @PostMapping("/md5")
    public String md5(String str)
    {
        // str is bound from a request parameter of the same name; the result is hutool's lowercase
        // hex MD5 of its UTF-8 bytes.
        return SecureUtil.md5(str);
    }

    @ApiOperation(value = "检测端口占用情况", notes = "检测指定端口是否被占用，如果被占用返回进程信息")
    @ApiOperationSupport(order = 2)
    @GetMapping("/check-port/{port}")
    public Map<String, Object> checkPort(@ApiParam(value = "端口号", required = true, example = "8080")  @PathVariable int port) {
        // Always contains "available" unless the availability check itself throws; "processes" is
        // added only for an occupied port, and "error" only on failure.
        Map<String, Object> result = new HashMap<>();
        
        try {
            // 检测端口是否被占用
    	    boolean isAvailable = SocketUtils.isTcpPortAvailable(port);
            result.put("available", isAvailable);
            
            if (!isAvailable) {
                // 端口被占用，获取占用端口的进程信息
                List<Map<String, String>> processes = new ArrayList<>();
                String os = System.getProperty("os.name").toLowerCase();
                
                if (os.contains("win")) {
                    // Windows 系统
                    Process process = Runtime.getRuntime().exec(String.format("cmd /c netstat -ano | findstr :%d", port));
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream(), CharsetUtil.CHARSET_UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // 按空格分割
                            String[] parts = line.trim().split("\\s+");
                            // 验证是否指定端口的监听
                            if (parts.length > 1 && parts[1].endsWith(":" + port) && parts.length > 4) {
                                String pid = parts[parts.length - 1];
                                Map<String, String> processInfo = getWindowsProcessInfo(pid);
                                // 检查是否已存在该PID
                                boolean pidExists = processes.stream()
                                    .anyMatch(p -> pid.equals(p.get("pid")));
                                // 只有PID不存在且成功获取到进程信息时才添加
                                if (!pidExists && !processInfo.isEmpty()) {
                                    processes.add(processInfo);
                                } else {
                                    log.info("进程 pid={} 已存在,跳过添加", pid);
                                }
                            }
                        }
                    }
                    process.destroy();
                } else {
                    // Linux/Unix 系统
                    Process process = Runtime.getRuntime().exec(String.format("lsof -i :%d -n -P", port));
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(process.getInputStream(), CharsetUtil.CHARSET_UTF_8))) {
                        // 跳过标题行
                        reader.readLine();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            Map<String, String> processInfo = getLinuxProcessInfo(line);
                            // Deduplicates by whole-map equality, so two lines for the same PID
                            // collapse only if name and path also match.
                            if (!processInfo.isEmpty() && !processes.contains(processInfo)) {
                                processes.add(processInfo);
                            }
                        }
                    }
                    process.destroy();
                }
                result.put("processes", processes);
            }
        } catch (Exception e) {
            // On failure, any processes gathered so far are not added; the caller gets "available"
            // (if it was set) plus "error".
            log.error("检查端口{}时发生错误", port, e);
            result.put("error", "检查端口时发生错误: " + e.getMessage());
        }
        
        return result;
    }
    
    // Resolves a PID to its image name. tasklist with /FO CSV /NH prints a row such as
    // "java.exe","1234",…; splitting on commas and stripping quotes from parts[0] gives java.exe.
    // A first line with fewer than three comma-separated fields, or no line at all, leaves the map
    // empty.
    private Map<String, String> getWindowsProcessInfo(String pid) {
        Map<String, String> processInfo = new HashMap<>();
        try {
            // 使用 tasklist 获取进程名称，添加 /NH 参数不显示表头
            Process process = Runtime.getRuntime().exec(
                String.format("cmd /c tasklist /FI \"PID eq %s\" /FO CSV /NH", pid)
            );
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), CharsetUtil.CHARSET_UTF_8))) {
                // 读取第一行数据
                String line = reader.readLine();
                
                // 检查是否有实际进程信息
                if (line != null && !line.trim().isEmpty()) {
                    String[] parts = line.split(",");
                    if (parts.length >= 3) {
                        processInfo.put("pid", pid);
                        processInfo.put("name", parts[0].trim().replace("\"", ""));
                    }
                }
                // 如果没有进程信息，返回空Map
            }
            process.destroy();
        } catch (Exception e) {
            log.error("获取Windows进程信息时发生错误 pid={}", pid, e);
        }
        return processInfo;
    }

    // Takes the first two columns of an lsof row as name and pid, e.g. "java 1234 user …" gives
    // name=java and pid=1234. It then adds the executable path from readlink on /proc/<pid>/exe
    // when that prints a line. If an exception occurs after pid and name are stored, the partial
    // map is still returned.
    private Map<String, String> getLinuxProcessInfo(String lsofLine) {
        Map<String, String> processInfo = new HashMap<>();
        try {
            String[] parts = lsofLine.trim().split("\\s+");
            if (parts.length > 1) {
                String pid = parts[1];
                processInfo.put("pid", pid);
                processInfo.put("name", parts[0]);
                
                // 尝试获取完整路径
                Process process = Runtime.getRuntime().exec(String.format("readlink -f /proc/%s/exe", pid));
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getInputStream(), CharsetUtil.CHARSET_UTF_8))) {
                    String path = reader.readLine();
                    if (path != null) {
                        processInfo.put("path", path);
                    }
                }
                process.destroy();
            }
        } catch (Exception e) {
            log.error("获取Linux进程信息时发生错误", e);
        }
        return processInfo;
    }
}
