/*
 * Deletes cache entries after a method annotated with KqExpCacheEvict has run. doAround lets the
 * method finish first. It then builds the key from the annotation's prefix and an optional SpEL
 * key evaluated against the call's arguments. Next it removes either that one entry or every key
 * the facade lists for that key followed by **. The method's result then goes through
 * wrapCacheValue, which converts it to the declared return type. Bean references inside key
 * expressions resolve through the context stored by setApplicationContext, so that must be set
 * before the first advised call.
 */
package cn.com.tallera.common.cache.anno;

import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Optional;
import java.util.Set;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.expression.BeanFactoryResolver;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.MethodParameter;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.core.annotation.SynthesizingMethodParameter;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.lang.Nullable;

/**
 * 缓存注解读取解析类
 */
@Aspect
public class KqExpCacheEvictAspect implements ApplicationContextAware {


    /**
     * Facade that lists and deletes cache keys, supplied once through the constructor.
     */
    private IKanqCacheFacade kanqCacheFacade;

    private ApplicationContext applicationContext;

    /**
     * 构造方法
     * @param kanqCacheFacade
     */
    public KqExpCacheEvictAspect(IKanqCacheFacade kanqCacheFacade) {
        this.kanqCacheFacade = kanqCacheFacade;
    }

    /**
     * 注解Pointcut
     */
    @Pointcut("@annotation(cn.com.tallera.common.cache.anno.KqExpCacheEvict)")
    public void annotationPointcut() {
    }

    /**
     * 环绕通知
     * @param joinPoint
     * @return
     * @throws Throwable
     */
    @Around("annotationPointcut()")
    public Object doAround(ProceedingJoinPoint joinPoint) throws Throwable {
        // 获取类
        Class<?> className = joinPoint.getTarget().getClass();
        // 获取方法名称
        String methodName = joinPoint.getSignature().getName();
        // 获取参数
        Class<?>[] argClass = ((MethodSignature) joinPoint.getSignature()).getParameterTypes();
        Object[] args = joinPoint.getArgs();
        String key = "";
        Method method = null;
        // 执行方法得到返回结果
        // 之后再删除缓存, 方法执行期间读入缓存的旧值也一并删除
        Object obj = joinPoint.proceed();
        // An exception from the target method propagates before this block, so nothing is evicted
        // when the call fails; only errors in key building or deletion reach the catch below.
        try {
            //获取删除缓存的Key
           method = className.getMethod(methodName, argClass);
           method.setAccessible(true);
           KqExpCacheEvict annotation = method.getAnnotation(KqExpCacheEvict.class);
           // With an empty key attribute the bare prefix is the key; otherwise prefix and
           // evaluated expression are joined as prefix::value. For prefix "user" and key "#id"
           // with id 7 the key is user::7, and with no prefix it is just 7.
           key = StrUtil.isEmpty(annotation.key()) ? annotation.prefix() :
                   parseKey(annotation.prefix(), annotation.key(), method, args);
           //是否全部删除
           if (annotation.allEntries()) {
                // In allEntries mode the key is a stem: user::7 becomes the pattern user::7**, and
                // each key the facade returns for it is deleted one at a time.
                Set<String> allKeys = kanqCacheFacade.allKeys(key + "**");
                if(!allKeys.isEmpty()){
                    allKeys.stream().forEach(t->kanqCacheFacade.delete(t));
                }
           } else {
               // Only the exact key is removed here.
               kanqCacheFacade.delete(key);
           }
        } catch (Exception e) {
            // Reflection and SpEL errors are rethrown unchecked; the target method has already
            // run, so its result does not reach the caller.
            throw new RuntimeException("@KqExpCacheEvict parameter error", e);
        }
        // method is set at this point, since a failed lookup throws above.
        return wrapCacheValue(method, obj);
    }

    /**
     * 按方法的返回类型转换返回值, 返回类型为Optional时按其泛型参数转换并包装
     * @param method
     * @param cacheValue
     * @return
     */
    @SuppressWarnings("unchecked")
    private Object wrapCacheValue(Method method, @Nullable Object cacheValue) {

        // Takes the Optional branch only when the declared return type is Optional and the value
        // is not already an Optional, which includes a null value.
        if (method.getReturnType() == Optional.class &&
                 (
                         cacheValue == null
                         || cacheValue.getClass() != Optional.class)
        ) {
            // Reads the first type argument of the declared Optional, e.g. Long for
            // Optional<Long>; the cast expects that argument to be a plain class.
            Class<?> actualTypeArgument  = (Class<?>)((ParameterizedType)method.getGenericReturnType()).getActualTypeArguments()[0];
            if(cacheValue != null && actualTypeArgument != cacheValue.getClass()){
                // An Integer 5 for Optional<Long> is converted by Hutool Convert to 5L before
                // wrapping, while null stays null and becomes Optional.empty().
                cacheValue = Convert.convert(actualTypeArgument,cacheValue);
            }
            return Optional.ofNullable(cacheValue);
        }else{
            // Values whose class differs from the declared return type are converted to it, and
            // null passes through unchanged.
            Class<?> returnType = method.getReturnType();
            if(cacheValue != null && returnType != cacheValue.getClass()){
                cacheValue = Convert.convert(returnType,cacheValue);
            }
        }

        return cacheValue;
    }

    /**
     * 解析SpEL
     * @param prefix
     * @param key
     * @param method
     * @param args
     * @return
     */
    private String parseKey(String prefix, String key, Method method, Object[] args) {
        // A blank expression yields null instead of a key.
        if (StrUtil.isBlank(key)) {
            return null;
        }

        // 创建解析器
        ExpressionParser parser = new SpelExpressionParser();

        // SpEL上下文
        StandardEvaluationContext context = getContext(method, args);

        // 解析表达式
        if (StrUtil.isNotBlank(prefix)) {
            return String.format("%s%s%s",
                    prefix,
                    "::",
                    parser.parseExpression(key).getValue(context, String.class));
        }
        return parser.parseExpression(key).getValue(context, String.class);
    }


    /**
     * 获取上下文
     * @param method
     * @param args
     * @return
     */
    private StandardEvaluationContext getContext(Method method, Object[] args) {
        // Builds a fresh context for each call. Bean references resolve through the stored
        // application context, and each argument is bound under its parameter name, so #id reads
        // the argument named id.
        StandardEvaluationContext context = new StandardEvaluationContext();
        context.setBeanResolver(new BeanFactoryResolver(applicationContext));
        for (int i = 0; i < args.length; i++) {
            MethodParameter methodParam = getMethodParameter(method, i);
            context.setVariable(methodParam.getParameterName(), args[i]);
        }
        return context;
    }

    /**
     * 方法形参参数命名获取
     */
    private static final ParameterNameDiscoverer PARAMETER_NAME_DISCOVERER = new DefaultParameterNameDiscoverer();

    /**
     * Attaches the shared name discoverer to the parameter at this index so getParameterName can
     * return its declared name.
     */
    static MethodParameter getMethodParameter(Method method, int parameterIndex) {
        MethodParameter methodParameter = new SynthesizingMethodParameter(method, parameterIndex);
        methodParameter.initParameterNameDiscovery(PARAMETER_NAME_DISCOVERER);
        return methodParameter;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Spring calls this when the aspect is a bean; until then applicationContext is null.
        this.applicationContext = applicationContext;
    }
}
