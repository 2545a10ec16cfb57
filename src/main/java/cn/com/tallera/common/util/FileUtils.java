/*
 * Thin wrappers over Hutool and NIO for a file's extension, the byte size of a file or folder, and
 * a file's creation time.
 */
package cn.com.tallera.common.util;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

import lombok.SneakyThrows;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件扩展名(不带点)
     */
    public static String getSuffix(String fileName) {
        return FileUtil.getSuffix(fileName);
    }

    /**
     * 文件或目录的大小(字节)
     */
    public static long getDirSize(File file) {
        return FileUtil.size(file);
    }

    /**
     * 文件创建时间(毫秒)
     */
    @SneakyThrows
    public static long getFileCreateTime(String path) {
        // @SneakyThrows lets an IOException, such as a missing path, escape unchecked. File
        // systems without creation times return an implementation-specific value.
        return Files.readAttributes(Paths.get(path), BasicFileAttributes.class).creationTime().toMillis();
    }
}
