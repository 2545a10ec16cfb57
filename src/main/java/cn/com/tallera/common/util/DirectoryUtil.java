/*
 * Turns a directory listing into DirectoryDto records for display. listDirectory skips hidden or
 * unreadable children. With filterFile true it keeps only subdirectories; otherwise it keeps
 * subdirectories plus files whose suffix is in the comma-separated includeSuffix list, or all
 * files when that list is empty. Directories go through getDirectory, files are filled inline, and
 * both end in setDirectoryDto. sameOrSub separately tests whether a path is, or lies under, an
 * existing directory.
 */
package cn.com.tallera.common.util;

import cn.com.tallera.common.dto.DirectoryDto;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class DirectoryUtil {

    /**
     * 获取指定目录
     * @param filePath: 文件路径
     * @param includeSuffix: 过滤后缀
     * @param filterFile: 是否过滤文件
     * @return java.util.List<cn.com.tallera.common.dto.DirectoryDto>
     */
    public static List<DirectoryDto> listDirectory(String filePath, String includeSuffix, Boolean filterFile) {
        List<DirectoryDto> pathList = new ArrayList<>();
        File fileDir = FileUtil.file(filePath);
        // An empty or nonexistent path yields an empty list rather than null.
        if (StrUtil.isEmpty(filePath) || !fileDir.exists())
            return pathList;
        // listFiles gives null when the path is not a directory or cannot be read, which also
        // yields an empty list.
        File[] parts = fileDir.listFiles();
        if (parts != null) {
            for (File file : parts) {
                if (file.isHidden() || !file.canRead())
                    continue;

                DirectoryDto directoryDto = new DirectoryDto();
                // 只展示文件夹
                boolean isDirectory = !Objects.isNull(filterFile) && filterFile;
                if (isDirectory) {
                    if (file.isDirectory()) {
                        directoryDto = getDirectory(file, false);
                        pathList.add(directoryDto);
                    }
                } else {
                    // 文件夹 以及 带过滤后缀名的文件
                    if (file.isDirectory()) {
                        directoryDto = getDirectory(file, false);
                    } else {
                        String fileSuffix = FileUtils.getSuffix(file.getName());
                        String fileType= "File";
                        if (StrUtil.isNotEmpty(fileSuffix))
                            fileType = fileSuffix + " " + fileType;
                        directoryDto.setFileType(fileType);
                        // Suffixes are compared exactly as split, so spaces around commas become
                        // part of the expected suffix. A non-matching file is skipped before the
                        // other fields are filled.
                        if (StrUtil.isNotEmpty(includeSuffix)) {
                            String[] includeSuf = includeSuffix.split(",");
                            if (!Arrays.asList(includeSuf).contains(fileSuffix))
                                continue;
                        }
                        // For a name containing backslashes, such as a\b.txt under /data, dirName
                        // becomes b.txt and dirParentPath becomes /data/a.
                        String[] tempName = file.getName().split("\\\\");
                        String parentPath = file.getParent();
                        File parentFile = FileUtil.file(parentPath);
                        if (parentFile.exists())
                            directoryDto.setDirParentName(parentFile.getName());
                        if (tempName.length > 1) {
                            directoryDto.setDirName(tempName[tempName.length - 1]);
                            StringBuilder tmpDir = new StringBuilder();
                            for (int i = 0; i < tempName.length - 1; i++)
                                tmpDir.append("/").append(tempName[i]);
                            directoryDto.setDirParentPath(StrUtil.isEmpty(parentPath) ? null : parentPath.replaceAll("\\\\", "/") + tmpDir);
                        } else {
                            directoryDto.setDirName(ArrayUtil.join(tempName, ""));
                            directoryDto.setDirParentPath(StrUtil.isEmpty(parentPath) ? null : parentPath.replaceAll("\\\\", "/"));
                        }
                        directoryDto.setFileSize(FileUtils.getDirSize(file));
                        directoryDto.setDirType("file");
                        setDirectoryDto(directoryDto, file);
                    }
                    pathList.add(directoryDto);
                }
            }
        }
        return pathList;
    }

    /**
     * 获取目录对象信息
     * @param file: file
     * @param isRoot: 是否为根目录
     * @return cn.com.tallera.common.dto.DirectoryDto
     */
    public static DirectoryDto getDirectory(File file, Boolean isRoot){
        DirectoryDto directoryDto = new DirectoryDto();
        // A filesystem root has an empty name, so its path is used as the name instead.
        directoryDto.setDirName(StrUtil.isEmpty(file.getName()) ? file.getPath() : file.getName());
        directoryDto.setDirType("directory");
        directoryDto.setFileType("File Folder");
        // Parent fields are filled only for non-root entries. dirParentName stays empty when the
        // parent does not exist.
        if (!isRoot) {
            directoryDto.setDirParentName("");
            directoryDto.setDirParentPath(StrUtil.isEmpty(file.getPath()) ? null : file.getPath().replaceAll("\\\\", "/"));
            String parentPath = file.getParent();
            File parentFile = FileUtil.file(parentPath);
            if (parentFile.exists())
                directoryDto.setDirParentName(StrUtil.isEmpty(parentFile.getName()) ? parentPath : parentFile.getName());
            directoryDto.setDirParentPath(StrUtil.isEmpty(parentPath) ? null : parentPath.replaceAll("\\\\", "/"));
        }
        setDirectoryDto(directoryDto, file);
        return directoryDto;
    }

    /**
     * Shared by both entry kinds: fills the slash-normalised path, the modified and created times
     * as strings, and the read, write, execute, absolute and hidden flags.
     */
    private static void setDirectoryDto(DirectoryDto directoryDto, File file) {
        directoryDto.setDirPath(StrUtil.isEmpty(file.getPath()) ? null : file.getPath().replaceAll("\\\\", "/"));
        directoryDto.setLastModifiedTime(getTime(file.lastModified()));
        directoryDto.setDirCreateTime(getTime(FileUtils.getFileCreateTime(file.getPath())));
        // 是否可读
        directoryDto.setCanRead(file.canRead());
        // 是否可写
        directoryDto.setCanWWrite(file.canWrite());
        // 是否执行
        directoryDto.setCanExecute(file.canExecute());
        // 是否是绝对路径
        directoryDto.setIsAbsolute(file.isAbsolute());
        // 是否隐藏
        directoryDto.setIsHidden(file.isHidden());
    }

    private static String getTime (long mills) {
        // Reads epoch milliseconds in the JVM's default zone and formats them as yyyy-MM-dd
        // HH:mm:ss.
        LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(mills), ZoneId.systemDefault());
        return localDateTime.format(DatePattern.NORM_DATETIME_FORMATTER);
    }

    /**
     * Walks sub upward and returns true at the first existing level that is the same file as
     * parent. For parent /a and sub /a/b/c it checks /a/b/c, then /a/b, then /a. Levels that do
     * not exist are skipped, and running out of parents returns false.
     */
    public static boolean sameOrSub(Path parent, Path sub) {
        try {
            if (null == parent)
                return false;
            if (!Files.exists(parent) || !Files.isDirectory(parent))
                return false;
            while (true) {
                if (null == sub)
                    return false;
                if (Files.exists(sub) && Files.isSameFile(parent, sub))
                    return true;
                sub = sub.getParent();
            }
        } catch (Throwable e) {
            // Checked I/O errors from isSameFile leave unchanged but unchecked, so callers need no
            // throws clause.
            throw rethrow(e);
        }
    }

    // 以非受检方式重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) throwable;
    }
}
