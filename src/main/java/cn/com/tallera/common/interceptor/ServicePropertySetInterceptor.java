/*
 * Before MyBatis binds a statement's parameters, this rewrites the String fields marked
 * @ServiceProperty on the parameter object through KQServiceInfoParseUtil.parse. intercept calls
 * handle before setParameters proceeds, so the rewritten values are the ones that get bound.
 * handle reads the parameter out of the handler by reflection and uses needHandle to require
 * @ServiceInfo on its class.
 */
package cn.com.tallera.common.interceptor;

import cn.com.tallera.common.anno.ServiceInfo;
import cn.com.tallera.common.anno.ServiceProperty;
import cn.com.tallera.common.util.KQServiceInfoParseUtil;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.util.Objects;

import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

@Intercepts(
    @Signature(
        type = ParameterHandler.class,
        method = "setParameters",
        args = {PreparedStatement.class}
    )
)
/**
 * 服务相关的属性设置URL地址
 * 
 */
@Component
public class ServicePropertySetInterceptor implements Interceptor {

    private static final Logger log = LoggerFactory.getLogger(ServicePropertySetInterceptor.class);

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        try {
            // Any failure, such as a handler class with no parameterObject field, is logged and
            // the statement still proceeds.
            handle((ParameterHandler) invocation.getTarget());
        } catch (Exception e) {
            log.error("服务的URL地址相关属性处理失败", e);
        }
        return invocation.proceed();
    }

    private void handle(ParameterHandler parameterHandler) throws NoSuchFieldException, SecurityException,
            IllegalArgumentException, IllegalAccessException {
        // getDeclaredField searches the handler's own class only, not its superclasses.
        Field objectField = parameterHandler.getClass().getDeclaredField("parameterObject");
        objectField.setAccessible(true);
        Object parameter = objectField.get(parameterHandler);
        // A parameter whose class lacks @ServiceInfo, such as a plain map, is left alone.
        if(parameter == null || !needHandle(parameter)) {
            return;
        }
        // Only fields declared on the parameter's own class are scanned, not inherited ones. The
        // object is changed in place, so the caller sees the parsed values afterwards.
        for(Field df : parameter.getClass().getDeclaredFields()){
            if(Objects.isNull(df.getAnnotation(ServiceProperty.class))) {
                continue;
            }
            df.setAccessible(true);
            Object obj = df.get(parameter);
            if(Objects.nonNull(obj) && obj instanceof String){
                df.set(parameter, KQServiceInfoParseUtil.parse((String)obj));
            }
        }

    }

    private boolean needHandle(Object object) {
        // Spring's findAnnotation also searches superclasses and interfaces, so an inherited
        // @ServiceInfo counts.
        return Objects.nonNull(AnnotationUtils.findAnnotation(object.getClass(), ServiceInfo.class));
    }

}
