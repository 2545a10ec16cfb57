/*
 * Serves results of methods annotated with KqExpCacheable from a cache, calling the method only on
 * a miss. doAround evaluates the key from a prefix and a SpEL expression, and the time-to-live
 * from a second SpEL expression, both against the call's arguments. It then asks the facade for
 * that key. A hit is returned, after a JSON round trip for three response wrapper types. A miss
 * runs the method and stores any non-null result with the parsed ttl. Expressions resolve bean
 * references through the context set by setApplicationContext.
 */
package cn.com.tallera.common.cache.anno;

import cn.com.tallera.common.cache.IKanqCacheFacade;
import cn.com.tallera.common.model.KqRespEntity;
import cn.com.tallera.common.model.KqRespEntityAdapterToStandard;
import cn.com.tallera.common.model.UpmsRV;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.TypeUtil;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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

/**
 * 缓存注解读取解析类
 *
 */
@Aspect
public class KqExpCacheableAspect implements ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(KqExpCacheableAspect.class);
    /**
     * Facade used to get and set cached values, fixed at construction.
     */
    private IKanqCacheFacade kanqCacheFacade;

    private ApplicationContext applicationContext;

    /**
     * 构造方法
     * @param kanqCacheFacade
     */
    public KqExpCacheableAspect(IKanqCacheFacade kanqCacheFacade) {
        this.kanqCacheFacade = kanqCacheFacade;
    }

    /**
     * 注解Pointcut
     */
    @Pointcut("@annotation(cn.com.tallera.common.cache.anno.KqExpCacheable)")
    public void annotationPointcut() {
    }

    /**
     * 环绕通知
     *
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
        // Key and ttl keep these defaults, empty and -1, when the resolved method lacks the
        // annotation.
        String key = "";
        // 过期时间
        long ttl = -1;
        // Generic return type, kept with any type arguments so a cached value can be rebuilt as
        // the exact declared type.
        Type returnType = null;
        try {
            // Looks up the public method on the target's runtime class by name and parameter
            // types, so the annotation is read from that class's declaration.
            Method method = className.getMethod(methodName, argClass);
            method.setAccessible(true);
            // 获取注解
            if (method.isAnnotationPresent(KqExpCacheable.class)) {
                KqExpCacheable annotation = method.getAnnotation(KqExpCacheable.class);
                // 解析key
                key = parseKey(annotation.prefix(), annotation.key(), method, args);
                // 解析过期时间
                ttl = parseTtl(annotation.ttl(), method, args);
            }
            /*
             * 获取方法返回类型
             */
            returnType = TypeUtil.getReturnType(method);
        } catch (Exception e) {
            // Reflection or SpEL failures are rethrown unchecked with the class name, the method
            // name and the argument values; neither the cache nor the method has been touched yet.
            throw new RuntimeException(StrUtil.format("@ExpCacheable parameter error. the method is [ {}.{} ], the params of method is [ {} ]",
                    className.getSimpleName(), methodName, Arrays.toString(args)), e);
        }
        //从缓存获取
        Object obj = kanqCacheFacade.get(key);
        //判断是否需要转换
        if (obj != null && needConvert(returnType)){
            // For the wrapper types in needConvert, serialises the cached object to JSON and
            // parses it back as the full return type, so nested fields come back with their
            // declared types.
            obj = JSON.parseObject(JSON.toJSONString(obj), returnType);
        }
        // A null from the cache, or a null left by the conversion, counts as a miss.
        if (obj == null) {
            // 执行方法
            obj = joinPoint.proceed();
            //设置缓存
            if (Objects.nonNull(obj)) {
                // Stores the fresh result under the same key, with ttl -1 when no ttl expression
                // was given.
                kanqCacheFacade.set(key, obj, ttl);
            } else {
                // Null results are not stored, so every call that returns null runs the method
                // again.
                log.info("### return val of [ {}.{} ] is null. so do not cache it.", className.getSimpleName(), methodName);
            }
        } else {
            // Logs a hit; the method is not run.
            log.info("### get obj [ {} ] from cache by key [ {} ]", obj, key);
        }
        return obj;
    }

    private boolean needConvert(Type returnType) {
        // Compares only the raw class of the return type, so its type arguments do not affect the
        // decision.
        return TypeUtil.getClass(returnType) == KqRespEntity.class
                || TypeUtil.getClass(returnType) == KqRespEntityAdapterToStandard.class
                || TypeUtil.getClass(returnType) == UpmsRV.class;
    }

    /**
     * 解析SpEL
     *
     * @param prefix
     * @param key
     * @param method
     * @param args
     * @return
     */
    private String parseKey(String prefix, String key, Method method, Object[] args) {
        // A blank key falls back to the prefix alone, so all calls share one entry: prefix "dict"
        // gives the key dict whatever the arguments.
        if (StrUtil.isBlank(key)) {
            return prefix;
        }

        // 创建解析器
        ExpressionParser parser = new SpelExpressionParser();

        // SpEL上下文
        StandardEvaluationContext context = getContext(method, args);

        // 解析表达式
        if (StrUtil.isNotBlank(prefix)) {
            // With prefix "user", key "#id" and id 7, this returns user::7.
            return String.format("%s%s%s",
                    prefix,
                    "::",
                    parser.parseExpression(key).getValue(context, String.class));
        }
        // Without a prefix, the evaluated expression alone is the key.
        return parser.parseExpression(key).getValue(context, String.class);
    }

    /**
     * 解析SpEL
     *
     * @param ttl
     * @param method
     * @param args
     * @return
     */
    private long parseTtl(String ttl, Method method, Object[] args) {
        // A blank ttl expression means -1.
        if (StrUtil.isBlank(ttl)) {
            return -1L;
        }

        // 创建解析器
        ExpressionParser parser = new SpelExpressionParser();

        // SpEL上下文
        StandardEvaluationContext context = getContext(method, args);

        // 解析表达式
        Long timeToLive = parser.parseExpression(ttl).getValue(context, Long.class);
        // An expression that evaluates to null also maps to -1; ttl "#minutes * 60" with minutes 5
        // yields 300.
        return timeToLive == null ? -1L : timeToLive;
    }

    /**
     * 获取上下文
     *
     * @param method
     * @param args
     * @return
     */
    private StandardEvaluationContext getContext(Method method, Object[] args) {
        // Creates a new context for each call, with bean lookup through the application context
        // and every argument bound as a variable under its parameter name.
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
     * Pairs the parameter at this index with the shared name discoverer so its declared name can
     * be used as a SpEL variable.
     */
    static MethodParameter getMethodParameter(Method method, int parameterIndex) {
        MethodParameter methodParameter = new SynthesizingMethodParameter(method, parameterIndex);
        methodParameter.initParameterNameDiscovery(PARAMETER_NAME_DISCOVERER);
        return methodParameter;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Set by Spring when the aspect is a bean; expression evaluation uses it for bean
        // references.
        this.applicationContext = applicationContext;
    }
}
