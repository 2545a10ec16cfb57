/*
 * Once MyBatis has mapped a query's result sets, this rewrites the String fields marked
 * @ServiceProperty on the returned objects, passing each one through
 * KQServiceInfoParseUtil.placeholderToGatewayUrl with the current gateway URL. intercept lets the
 * query run and hands the result to handle. handle asks needHandle whether the element class
 * carries @ServiceInfo before it touches anything.
 */
package cn.com.tallera.common.interceptor;

import cn.com.tallera.common.anno.ServiceInfo;
import cn.com.tallera.common.anno.ServiceProperty;
import cn.com.tallera.common.util.KQServiceInfoParseUtil;
import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ReflectUtil;

import java.lang.reflect.Field;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.ibatis.executor.resultset.ResultSetHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Intercepts(
    @Signature(
        type = ResultSetHandler.class,
        method = "handleResultSets",
        args = {Statement.class}
    )
)
/**
 * 服务相关的属性设置URL地址
 * 
 */
@Component
public class ServicePropertyGetInterceptor implements Interceptor {

    private static final Logger log = LoggerFactory.getLogger(ServicePropertyGetInterceptor.class);

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        // The rewrite works on the mapped objects, so the query must run first; a null result is
        // passed back unchanged.
        Object result = invocation.proceed();
        if(Objects.isNull(result)) {
            return null;
        }
        try {
            // handleResultSets normally returns a List; any other object is wrapped as a
            // one-element list. A failure is logged and the result is still returned, so the query
            // never fails here, but objects rewritten before the failure stay rewritten.
            handle(result instanceof List ? (List<?>)result : Arrays.asList(result));
        } catch (Exception e) {
            log.error("服务的URL地址相关属性处理失败", e);
        }
        return result;
    }

    private void handle(List<?> list) throws IllegalArgumentException, IllegalAccessException {
        if(!needHandle(list)) {
            return;
        }
        // Fetched once per call and reused for every object and field.
        String gatewayUrl = KQServiceInfoParseUtil.getGatewayUrl();
        for(Object obj : list) {
            final Field[] fields = ReflectUtil.getFields(obj.getClass());
            for(Field field : fields) {
                if(Objects.isNull(field.getAnnotation(ServiceProperty.class))) {
                    continue;
                }
                Object object = ReflectUtil.getFieldValue(obj, field);
                // Null and non-String values are skipped.
                if(object instanceof String) {
                    field.set(obj, KQServiceInfoParseUtil.placeholderToGatewayUrl((String) object, gatewayUrl));
                }
            }
        }
    }

    private boolean needHandle(List<?> list) {
        if(CollUtil.isEmpty(list)) {
            return false;
        }
        // Only the first element's class is checked, so the whole list is treated as one type; an
        // empty list means nothing to do.
        return Objects.nonNull(AnnotationUtil.getAnnotation(list.get(0).getClass(), ServiceInfo.class));
    }

}
