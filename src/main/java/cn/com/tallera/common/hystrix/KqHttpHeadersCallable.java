package cn.com.tallera.common.hystrix;

import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.slf4j.MDC;
import org.springframework.http.HttpHeaders;
import org.springframework.lang.Nullable;

/**
 * A thin {@link Callable} wrapper that captures the request thread data, MDC
 * context and HTTP headers and sets up the ThreadLocal state before invoking
 * its delegate.
 */
public class KqHttpHeadersCallable<V> implements Callable<V>
{
	private final Callable<V> proxy;
	private final KqThreadData data;
	@Nullable
	private final Map<String, String> mdcMap;
	@Nullable
	private HttpHeaders httpHeaders;

	/**
	 * Runs on the submitting thread, so request data, MDC and headers are captured there before
	 * the task moves to a pool thread.
	 */
	public KqHttpHeadersCallable(Callable<V> proxy)
	{
		this.proxy = proxy;
		data = RequestDataThreadLocalUtil.get();
		mdcMap = MDC.getCopyOfContextMap();
		// 复制一份: 头域可能来自调用线程自己的线程数据, 任务结束时的清理不能清掉它
		httpHeaders = Optional.ofNullable(KqHttpHeadersContextHolder.toHeaders()).map(headers -> {
			HttpHeaders copy = new HttpHeaders();
			copy.addAll(headers);
			return copy;
		}).orElse(null);
	}

	@Override
	public V call() throws Exception
	{
		try
		{
			if (data != null)
			{
				RequestDataThreadLocalUtil.set(data);
			}
			if (mdcMap != null && !mdcMap.isEmpty())
			{
				MDC.setContextMap(mdcMap);
			}
			// Set even when null, so headers left on a reused pool thread are replaced.
			KqHttpHeadersContextHolder.set(httpHeaders);
			return proxy.call();
		} finally
		{
			// Set Target ThreadLocal Clean
			if (mdcMap != null)
			{
				// Clearing the captured copies makes the wrapper single-use: a second call runs
				// without MDC or headers.
				mdcMap.clear();
			}
			// Cleared unconditionally, so the thread that ran call is left without request data,
			// headers or MDC.
			RequestDataThreadLocalUtil.remove();
			KqHttpHeadersContextHolder.remove();
			MDC.clear();
			if (httpHeaders != null)
			{
				httpHeaders.clear();
			}
			httpHeaders = null;
		}
	}
}
