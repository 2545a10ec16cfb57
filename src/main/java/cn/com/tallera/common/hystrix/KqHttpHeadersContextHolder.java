/*
 * Decides which HTTP headers travel with outgoing calls and keeps a per-thread HttpHeaders slot.
 * toHeaders copies allowed headers from the current servlet request. When no request is bound, it
 * falls back to the headers stored in the thread's KqThreadData. The slot is filled and cleared
 * only through the package-private set and remove.
 */
package cn.com.tallera.common.hystrix;

import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.CommonUtil;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.NamedThreadLocal;
import org.springframework.http.HttpHeaders;
import org.springframework.lang.Nullable;
import org.springframework.util.PatternMatchUtils;

/**
 * Holds the HTTP headers to pass on for the current thread and collects the
 * allowed headers from the current {@link HttpServletRequest}.
 */
@Deprecated
public class KqHttpHeadersContextHolder
{
	private static final Logger log = LoggerFactory.getLogger(KqHttpHeadersContextHolder.class);
	/**
	 * Read through get; toHeaders never looks at it, so headers placed here by set do not change
	 * what toHeaders returns.
	 */
	private static final ThreadLocal<HttpHeaders> HTTP_HEADERS_HOLDER = new NamedThreadLocal<HttpHeaders>("KANQ hystrix HttpHeaders");
	public static final String[] ALLOW_HEADS_BASIC = { "sw8", "sw8-x", "sw8-correlation", "lang", "client", "serviceName", "SrcHost", "userId", GlobalConstants.PARAM_TOKEN, "cip",
			"key_current_tenant_code"};
	// 指定允许传递的头域
	private static final String[] ALLOW_HEADS = ArrayUtil.addAll(ALLOW_HEADS_BASIC, new String[] { "X-Real-IP", "x-forwarded-for", "authorization", "Authorization" });

	static void set(HttpHeaders httpHeaders)
	{
		HTTP_HEADERS_HOLDER.set(httpHeaders);
	}

	@Nullable
	public static HttpHeaders get()
	{
		return HTTP_HEADERS_HOLDER.get();
	}

	static void remove()
	{
		HTTP_HEADERS_HOLDER.remove();
	}

	@Nullable
	public static HttpHeaders toHeaders()
	{
		HttpServletRequest request = CommonUtil.getRequest();
		if (request == null)
		{
			// With no bound request, the headers captured in the thread data are returned
			// unfiltered, or null with a warning.
			HttpHeaders hh = Optional.ofNullable(RequestDataThreadLocalUtil.get())
						.map(KqThreadData::getHttpHeaders)
						.orElse(null);
			if (Objects.isNull(hh))
			{
				// The exception is never thrown; it only renders the current call stack into the
				// log.
				log.warn("### 既没有取到Http Request, 也没有从我们自己的ThreadLocal取到http header, 需要排查一下原因. 当前线程名为[ {} ], ThreadContext为[ {} ], 相关的调用栈如下: {}", Thread.currentThread().getName(),
						JSONUtil.toJsonStr(RequestDataThreadLocalUtil.get()), ExceptionUtil.stacktraceToString(new RuntimeException("JaneDoe")));
			}
			return hh;
		}
		HttpHeaders headers = new HttpHeaders();
		List<String> allowHeadsList = new ArrayList<>(Arrays.asList(ALLOW_HEADS));
		// Each incoming name is lower-cased before lookup, so mixed-case entries such as
		// serviceName match only through their added lower-case copy.
		allowHeadsList.addAll(allowHeadsList.stream().map(String::toLowerCase).collect(Collectors.toList()));

		Enumeration<String> headerNames = request.getHeaderNames();
		if (headerNames != null)
		{
			while (headerNames.hasMoreElements())
			{
				String key = headerNames.nextElement();

				// A name passes if it is listed in any case, matches X-* as written (x-foo does
				// not pass this rule), or starts with two underscores; for example, Authorization
				// becomes authorization and is found.
				if (allowHeadsList.contains(key.toLowerCase()) || PatternMatchUtils.simpleMatch("X-*", key) || key.startsWith("__"))
				{
					String values = request.getHeader(key);
					if (StrUtil.isNotBlank(values))
					{
						headers.add(key, values);
					}
				}
			}
		}
		// Null instead of an empty object, so callers' Optional.ofNullable checks skip header
		// copying.
		return headers.isEmpty() ? null : headers;
	}

}
