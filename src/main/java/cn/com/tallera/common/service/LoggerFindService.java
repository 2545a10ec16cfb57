/*
 * Searches the logs folder by running external grep, and can reorder the hits with awk and sort.
 * The grep methods build one command line from the resolved tool paths, the keyword and extra grep
 * arguments, then return its UTF-8 output. grepLogWithPretty passes that text to prettyLog, which
 * runs it through a temp file, awk, a line trim, a numeric sort and a final filter. Every path
 * comes from getRelativePath, which resolves and checks the paths again on each call.
 */
package cn.com.tallera.common.service;

import cn.com.tallera.common.exception.KqException;
import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.RuntimeUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.system.SystemUtil;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * log服务<br>
 * 通过 linux 的 grep 命令过滤log<br><br>
 * <p>
 * logs 目录下 inner/loggers 目录中的日志不会出现在结果中
 */

@Service
public class LoggerFindService {
	private static final Logger log = LoggerFactory.getLogger(LoggerFindService.class);

	public String grepLogWithoutPretty(final String kw, final String appendCommandParamsOfGrep) {
		// An empty filename makes grep search the whole logs folder rather than one file.
		return grepLogWithoutPrettyAndSpecialFile(kw, "", appendCommandParamsOfGrep);
	}

	public String grepLogWithoutPrettyAndSpecialFile(final String kw, final String specialFilename,
			final String appendCommandParamsOfGrep) {
		// Each getRelativePath call repeats the existence checks, so a missing logs folder throws
		// KqException(418) before any command runs.
		String logsPath = StrUtil.isNotEmpty(specialFilename)
				? FilenameUtils.concat(getRelativePath()[1], specialFilename)
				: getRelativePath()[1];

		Map<String, String> params = MapUtil.<String, String>builder() //
				.put("grepExeFullPath", getRelativePath()[0]) //
				.put("logsFolderFullPath", logsPath) //
				.put("kw", kw) //
				.put("appendCommandParams", StrUtil.nullToEmpty(appendCommandParamsOfGrep)) //
				.build();

		// -i ignores case, -n prefixes line numbers and -r recurses; kw and the extra parameters
		// are inserted as they are, without quoting.
		String grepCommandStr = StrUtil.format("{grepExeFullPath} -inr {kw} {logsFolderFullPath} {appendCommandParams}", params);
		String logsFound = RuntimeUtil.execForStr(CharsetUtil.CHARSET_UTF_8, grepCommandStr);
		log.warn("### 将执行linux命令: [ {} ]", grepCommandStr);

		return logsFound;
	}

	public String grepLogWithPretty(final String kw, final String appendCommandParamsOfGrep) {
		String result = grepLogWithoutPretty(kw, appendCommandParamsOfGrep);
		return prettyLog(result);
	}

	public String prettyLog(final String originLogByGrep) {
		// The temp file is created in the directory CommonUtil.currentDir reports for this class,
		// and the finally block removes it even when a step throws.
		File tempFile = FileUtil.createTempFile(FileUtil.file(CommonUtil.currentDir(getClass())));

		Map<String, String> params = MapUtil.<String, String>builder() //
				.put("awkExeFullPath", getRelativePath()[2]) //
				.put("sortExeFullPath", getRelativePath()[3]) //
				.build();

		String result = originLogByGrep;

		try {
			FileUtil.writeString(result, tempFile, CharsetUtil.CHARSET_UTF_8);

			// awk splits each line on '[' or ']' and puts the text of the first bracket pair plus
			// ';' in front. For example 'a.log:5:[1700] msg' becomes '1700;a.log:5:[1700] msg',
			// which gives sort its numeric key.
			String awkCommandStr = StrUtil.format("{awkExeFullPath} -F '[\\]\\[\\[]' '{print $2 \";\" $0}'", params);
			result = RuntimeUtil.execForStr(CharsetUtil.CHARSET_UTF_8, awkCommandStr + " " + tempFile);
			FileUtil.writeString(result, tempFile, CharsetUtil.CHARSET_UTF_8);

			// 去掉前2行和最后1行
			List<String> readLines = FileUtil.readLines(tempFile, CharsetUtil.CHARSET_UTF_8);
			FileUtil.writeLines(CollUtil.sub(readLines, 2, readLines.size() - 1), tempFile, CharsetUtil.CHARSET_UTF_8);

			String sortCommandStr = StrUtil.format("{sortExeFullPath} -t ';' -n -k 1", params);
			result = RuntimeUtil.execForStr(CharsetUtil.CHARSET_UTF_8, sortCommandStr + " " + tempFile);
			FileUtil.writeString(result, tempFile, CharsetUtil.CHARSET_UTF_8);

			// Keeps only the text after the first 'logs/' in each line, and Hutool yields an empty
			// string when that text is absent. Lines mentioning grep.exe or the inner/loggers
			// folder are dropped, so those logs never reach the caller.
			result = FileUtil.readLines(tempFile, CharsetUtil.CHARSET_UTF_8).stream() //
					.map(s -> StrUtil.subAfter(s, "logs/", false)) //
					.filter(s -> !s.contains("grep.exe")) //
					.filter(s -> !s.contains("/inner/loggers/")) //
					.collect(Collectors.joining(System.lineSeparator()));

			log.warn("### oriign logContent is [ {} ], final is [ {} ]", //
					originLogByGrep, //
					StrUtil.isEmpty(result) ? "" : result.replace(System.lineSeparator(), "|||"));

			return result;

		} catch (Exception ex) {
			throw ExceptionUtil.wrapRuntime(ex);
		} finally {
			FileUtil.del(tempFile);
		}
	}

	/**
	 * Returns the paths in the fixed order grep, logs folder, awk, sort. Callers read them by
	 * index, so reordering the array breaks them.
	 */
	private String[] getRelativePath() {
		String grepExeFullPath = getGrepExeFullPath();
		String awkExeFullPath = getAwkExeFullPath();
		String sortExeFullPath = getSortExeFullPath();
		String logsFolderFullPath = getLogsFolderFullPath();

		// When isLocalDev holds, fixed Windows paths replace every resolved path.
		if (isLocalDev()) {
			grepExeFullPath = "D:\\Projects\\_p2\\kqgatewaypackage85\\linux-tools\\linux-tools\\grep.exe";
			awkExeFullPath = "D:\\Projects\\_p2\\kqgatewaypackage85\\linux-tools\\linux-tools\\awk.exe";
			sortExeFullPath = "D:\\Projects\\_p2\\kqgatewaypackage85\\linux-tools\\linux-tools\\sort.exe";
			logsFolderFullPath = "D:\\Projects\\_p2\\kqmicroservice85\\gis-service\\logs";
			logsFolderFullPath = "D:\\Projects\\_p2\\kqmicroservice85\\api-gateway\\logs";
		}

		// A missing grep only throws on Windows; elsewhere the /usr/bin path is returned
		// unchecked, and awk and sort are never checked.
		if (!FileUtil.exist(grepExeFullPath) && SystemUtil.getOsInfo().isWindows()) {
			throw new KqException(418, StrUtil.format("{}无法找到", grepExeFullPath));
		}

		if (!FileUtil.exist(logsFolderFullPath)) {
			throw new KqException(418, StrUtil.format("{}无法找到", logsFolderFullPath));
		}

		return new String[] {grepExeFullPath, logsFolderFullPath, awkExeFullPath, sortExeFullPath};
	}

	private String getGrepExeFullPath() {
		return getLinuxCommandFullPath("grep");
	}

	private String getAwkExeFullPath() {
		return getLinuxCommandFullPath("awk");
	}

	private String getSortExeFullPath() {
		return getLinuxCommandFullPath("sort");
	}

	/**
	 * On Windows the tool is expected as <name>.exe under linux-tools in the current directory,
	 * otherwise as /usr/bin/<name>.
	 */
	private String getLinuxCommandFullPath(final String exeName) {
		if (SystemUtil.getOsInfo().isWindows()) {
			return CommonUtil.toNativePath(CommonUtil.currentDir(getClass()), "linux-tools/" + exeName + ".exe");
		}

		return "/usr/bin/" + exeName;
	}

	private String getLogsFolderFullPath() {
		return CommonUtil.toNativePath(CommonUtil.currentDir(getClass()), "logs");
	}

	private boolean isLocalDev() {
		// Local development is assumed exactly when the class loader finds no resource for "/".
		URL root = ClassUtil.getClassLoader().getResource("/");

		return null == root;
	}

}
