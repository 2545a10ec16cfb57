/*
 * Lists and downloads log files from one folder under the data path. The download endpoint either
 * sends a single named file or, when no name is given, zips the whole folder into a timestamped
 * temp file, sends it and deletes it. Both branches end in download, which sets attachment headers
 * and writes the whole byte array at once.
 */
package cn.com.tallera.common.controller;

import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.codec.PercentCodec;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "可观测性接口(LOG)", tags = "可观测性接口(LOG)")
@RestController
@RequestMapping(value = "/inner/loggers")
public class LoggerDownloadController {

    private static final Logger log = LoggerFactory.getLogger(LoggerDownloadController.class);

    @ApiOperation(value = "列举日志文件名", notes = "列举日志文件名")
    @GetMapping("/list-log-files")
    public List<String> listLogFiles() throws IOException {
        List<String> filenames = FileUtil.listFileNames(getJavaLogBasePath());
        log.warn("### the count of log files is [ {} ]", CollUtil.size(filenames));
        return filenames;
    }


    @ApiOperation(value = "下载日志", notes = "下载指定日期范围内的日志", httpMethod = "GET", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    @GetMapping("/download-log")
    public void downloadLog(@ApiParam("待下载文件名") @RequestParam(required = false) final String filename,
                            HttpServletResponse response) throws IOException {
        // isEmptyIfStr sends null or "" to the zip branch; a blank such as " " is taken as a
        // filename.
        if (StrUtil.isEmptyIfStr(filename)) {
            // The yyyyMMddHHmmss stamp makes the name both the temp file name and the filename the
            // client sees.
            final String zipFilename = StrUtil.format("all-log-{}.zip", DateUtil.format(DateUtil.date(), "yyyyMMddHHmmss"));
            File zipfilePath = FileUtil.file(FileUtil.getTmpDirPath(), zipFilename);

            try {
                // withSrcDir=false stores entries relative to the logs folder, without the folder
                // itself as a top-level entry.
                ZipUtil.zip(zipfilePath, false, FileUtil.file(getJavaLogBasePath()));
                // The whole archive is loaded into memory before anything is written to the
                // response.
                download(zipFilename, FileUtil.readBytes(zipfilePath), response);
            } catch (Exception e) {
                throw ExceptionUtil.wrapRuntime(e);
            } finally {
                // In finally, so the temp zip is deleted whether zipping or sending succeeded or
                // threw.
                FileUtil.del(zipfilePath);
            }
            return;
        }
        // The name is resolved against the logs folder and the file is read fully into memory.
        byte[] bytes = FileUtil.readBytes(FileUtil.file(getJavaLogBasePath(), filename));
        download(filename, bytes, response);
    }

    private String getJavaLogBasePath() {
        String dataPath = CommonUtil.getDataPath();
        // Shared by the listing and both download branches, so all three see the same folder.
        return dataPath + "/kqwebservice/logs";
    }


    private void download(final String filename, final byte[] bytes, HttpServletResponse response) {
        response.setContentType("application/octet-stream;charset=utf-8");
        response.setCharacterEncoding("utf-8");
        // The filename is percent-encoded as UTF-8 so non-ASCII names survive the header. The
        // headers must be set before the output stream is written.
        response.setHeader("Content-Disposition", "attachment; filename="
                + new PercentCodec().encode(filename, CharsetUtil.CHARSET_UTF_8));

        try {
            // The true flag closes the response stream after the bytes are written.
            IoUtil.write(response.getOutputStream(), true, bytes);
        } catch (IORuntimeException | IOException e) {
            throw ExceptionUtil.wrapRuntime(e);
        }
    }

}
