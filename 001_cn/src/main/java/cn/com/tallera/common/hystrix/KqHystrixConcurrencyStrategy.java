package cn.com.tallera.common.hystrix;

import com.netflix.hystrix.HystrixThreadPoolKey;
import com.netflix.hystrix.HystrixThreadPoolProperties;
import com.netflix.hystrix.strategy.concurrency.HystrixConcurrencyStrategy;
import com.netflix.hystrix.strategy.concurrency.HystrixRequestVariable;
import com.netflix.hystrix.strategy.concurrency.HystrixRequestVariableLifecycle;
import com.netflix.hystrix.strategy.properties.HystrixProperty;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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

	public KqHystrixConcurrencyStrategy(@Nullable final HystrixConcurrencyStrategy strategy) {
		this.strategy = strategy;
	}
    
}
