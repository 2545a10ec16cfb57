/*
 * Reads a file's last-modified time and tells whether that time falls on the current day.
 */
package cn.com.tallera.common.config;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;

import java.util.Date;

class FileAttrUtil {
    /**
     * 返回指定文件的最后修改时间
     * 如果文件不存在，返回1970-01-01此固定时间
     */
    public static Date getModifyTime(String fullFileName) {
        if (!FileUtil.exist(fullFileName)) {
            // A missing file reports the epoch date, which is never today, so callers get a date
            // instead of null.
            return DateUtil.parse("1970-01-01");
        }

        return FileUtil.lastModifiedTime(fullFileName);
    }

    /**
     * 判断指定文件在当日是否修改过
     */
    public static boolean isFileModifyToday(String fullFileName) {
        return FileUtil.exist(fullFileName)
                && DateUtil.isSameDay(getModifyTime(fullFileName), DateUtil.date());
    }
}
