/*
 * Hystrix concurrency strategy that wraps each Callable passed to wrapCallable in
 * KqHttpHeadersCallable, so request thread data, MDC and forwarded headers reach the task's
 * thread. Every other call goes to the strategy it replaced, or to the HystrixConcurrencyStrategy
 * base behaviour when that delegate is null. The nested Registrar installs it at startup: it reads
 * the active strategy, resets the plugin registry, registers this wrapper around that strategy,
 * and re-registers the other plugins it saved.
 */
package cn.com.tallera.common.hystrix;

import com.netflix.hystrix.HystrixThreadPoolKey;
import com.netflix.hystrix.HystrixThreadPoolProperties;
import com.netflix.hystrix.strategy.HystrixPlugins;
import com.netflix.hystrix.strategy.concurrency.HystrixConcurrencyStrategy;
import com.netflix.hystrix.strategy.concurrency.HystrixRequestVariable;
import com.netflix.hystrix.strategy.concurrency.HystrixRequestVariableLifecycle;
import com.netflix.hystrix.strategy.properties.HystrixProperty;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.springframework.context.annotation.Configuration;
import org.springframework.lang.Nullable;

public class KqHystrixConcurrencyStrategy extends HystrixConcurrencyStrategy
{
    @Nullable
    private final HystrixConcurrencyStrategy strategy;

    @Override
    public ThreadPoolExecutor getThreadPool(HystrixThreadPoolKey threadPoolKey, HystrixProperty<Integer> corePoolSize,
            HystrixProperty<Integer> maximumPoolSize, HystrixProperty<Integer> keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue){
    	if(strategy == null){
            return super.getThreadPool(threadPoolKey, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }
    	return strategy.getThreadPool(threadPoolKey, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    public <T> Callable<T> wrapCallable(Callable<T> callable)
    {
        // Our wrapper is built first, capturing context on the thread invoking wrapCallable. The
        // delegate then wraps it, so the delegate's wrapper runs outermost and ours runs directly
        // around the original task.
        Callable<T> wrapCallable = new KqHttpHeadersCallable<T>(callable);
    	if(strategy == null){
            return super.wrapCallable(wrapCallable);
        }
    	return strategy.wrapCallable(wrapCallable);
    }
    
    @Override
   	public ThreadPoolExecutor getThreadPool(HystrixThreadPoolKey threadPoolKey, HystrixThreadPoolProperties threadPoolProperties) {
    	if(strategy == null){
           return super.getThreadPool(threadPoolKey,threadPoolProperties);
	    }
	    return strategy.getThreadPool(threadPoolKey, threadPoolProperties);
     }

	@Override
	public <T> HystrixRequestVariable<T> getRequestVariable(HystrixRequestVariableLifecycle<T> rv) {
		if(strategy == null){
               return super.getRequestVariable(rv);
	    }
	    return strategy.getRequestVariable(rv);
	}

	@Override
	public BlockingQueue<Runnable> getBlockingQueue(int maxQueueSize) {
		if(strategy == null){
            return super.getBlockingQueue(maxQueueSize);
	    }
	    return strategy.getBlockingQueue(maxQueueSize);
	}

	/**
	 * A null delegate makes each override fall back to the base class implementation.
	 */
	public KqHystrixConcurrencyStrategy(@Nullable final HystrixConcurrencyStrategy strategy) {
		this.strategy = strategy;
	}
    
    /**
     * 启动时注册到 Hystrix, 包装已生效的策略(只注册一次)
     */
    @Configuration
    static class Registrar {
        @PostConstruct
        void register() {
            HystrixPlugins plugins = HystrixPlugins.getInstance();
            HystrixConcurrencyStrategy current = plugins.getConcurrencyStrategy();
            // Returning here prevents wrapping the wrapper, which would capture and restore the
            // context twice per task.
            if (current instanceof KqHystrixConcurrencyStrategy) {
                return;
            }
            var eventNotifier = plugins.getEventNotifier();
            var metricsPublisher = plugins.getMetricsPublisher();
            var propertiesStrategy = plugins.getPropertiesStrategy();
            var commandExecutionHook = plugins.getCommandExecutionHook();
            // Hystrix accepts each plugin registration only once, so the registry is cleared
            // before the new strategy goes in. The four plugins read above are registered again
            // right after, so the reset does not drop them.
            HystrixPlugins.reset();
            plugins = HystrixPlugins.getInstance();
            plugins.registerConcurrencyStrategy(new KqHystrixConcurrencyStrategy(current));
            plugins.registerEventNotifier(eventNotifier);
            plugins.registerMetricsPublisher(metricsPublisher);
            plugins.registerPropertiesStrategy(propertiesStrategy);
            plugins.registerCommandExecutionHook(commandExecutionHook);
        }
    }
}
