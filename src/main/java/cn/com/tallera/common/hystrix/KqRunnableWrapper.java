package cn.com.tallera.common.hystrix;

import cn.com.tallera.common.model.KqThreadData;
import cn.com.tallera.common.util.RequestDataThreadLocalUtil;

import java.util.Map;

import org.apache.skywalking.apm.toolkit.trace.TraceCrossThread;
import org.slf4j.MDC;
import org.springframework.lang.Nullable;

@TraceCrossThread
public class KqRunnableWrapper implements Runnable
{
	private final Runnable proxy;
	private final KqThreadData data;
	@Nullable
	private final Map<String, String> mdcMap;

	public KqRunnableWrapper(Runnable runnable)
	{
		this.proxy = runnable;
		// Thread data and MDC are captured from the thread that constructs the wrapper, so build
		// it before handing it to another thread.
		this.data = RequestDataThreadLocalUtil.get();
		this.mdcMap = MDC.getCopyOfContextMap();
	}

	/**
	 * Create a RunnableWrapper that contains this {@link java.lang.Runnable} and
	 * the request thread data and {@link MDC} of the thread calling this static
	 * method.
	 */
	public static KqRunnableWrapper of(Runnable runnable)
	{
		return new KqRunnableWrapper(runnable);
	}

	@Override
	public void run()
	{
		if (this.data != null)
		{
			RequestDataThreadLocalUtil.set(this.data);
		}
		if (mdcMap != null && !mdcMap.isEmpty())
		{
			MDC.setContextMap(mdcMap);
		}
		try
		{
			this.proxy.run();
		} finally
		{
			// Clean target ThreadLocal
			if (mdcMap != null)
			{
				// This empties the captured map, so a second run() skips restoring MDC.
				mdcMap.clear();
			}
			// Cleared even when no data was captured, so the pool thread keeps nothing into its
			// next task.
			RequestDataThreadLocalUtil.remove();
			MDC.clear();
		}
	}
}
