/*
 * MyBatis-Plus fill hook. On insert it sets createTime, updateTime and modifyTime. On update it
 * first rewrites ServiceProperty-marked String fields of ServiceInfo-annotated entities through
 * KQServiceInfoParseUtil.parse, then sets updateTime and modifyTime. A time field is filled only
 * when the entity declares it and it is currently null. The form of the value depends on the
 * field's declared type.
 */
package cn.com.tallera.common.handler;

import cn.com.tallera.common.anno.ServiceInfo;
import cn.com.tallera.common.anno.ServiceProperty;
import cn.com.tallera.common.util.KQServiceInfoParseUtil;
import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ReflectUtil;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.ibatis.reflection.MetaObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * mybatis数据库表相关字段更新和插入方法
 * createTime: 创建时间
 * modifyTime: 修改时间
 *
 */
@Component
public class MybatisMetaObjectHandler implements MetaObjectHandler {
    private static final Logger log = LoggerFactory.getLogger(MybatisMetaObjectHandler.class);
    /**
     * 插入需要更新的字段
     */
    private List<String> INSERT_FIELDS =  ListUtil.toList("createTime");
    /**
     * 修改需要更新的字段
     */
    private List<String> UPDATE_FIELDS =  ListUtil.toList("updateTime", "modifyTime");

    /**
     * The service-info rewrite runs before the time fill and only on update; insertFill does not
     * call it.
     */
    @Override
    public void updateFill(MetaObject metaObject) {
        serviceInfoHandler(metaObject);
        createOrUpdateTimeHandler(metaObject,UPDATE_FIELDS);
    }

    @Override
    public void insertFill(MetaObject metaObject) {
        // The union gives createTime, updateTime and modifyTime, so a new row gets all three
        // times.
        createOrUpdateTimeHandler(metaObject, CollUtil.unionAll(INSERT_FIELDS,UPDATE_FIELDS));
    }

    /**
     * @Description: 更新裡面自动设置、创建时间
     **/
    private void createOrUpdateTimeHandler(MetaObject metaObject, List<String> fs) {
        // The entity behind the meta object; names in fs that the entity does not declare are
        // skipped below, and nothing happens when none exist.
        Object obj = metaObject.getOriginalObject();
        if (obj == null) return;

        Class<?> clazz = obj.getClass();
        List<Field> fields = ListUtil.toList();
        for (String field : fs) {
            Field f = ReflectUtil.getField(clazz, field);
            if (f != null) {
                fields.add(f);
            }
        }

        if (CollUtil.isEmpty(fields)) {
            return;
        }

        // 获取当前时间
        Date d = new Date();
        // One Date is shared across all fields, so on insert createTime and updateTime hold the
        // same instant.
        for (Field field : fields) {
            Object value = ReflectUtil.getFieldValue(obj, field);
            // A value the caller already set is left as is.
            if (value != null) {
                // 自定义了有创建、更新时间的字段，不修改
                continue;
            }

            Object date = null;
            // String gets "yyyy-MM-dd HH:mm:ss" text; Timestamp, sql.Date and util.Date get the
            // matching object. Any other type, such as a Long, leaves date null and the field
            // unchanged.
            if (field.getType().equals(String.class)) {
                date = DateUtil.format(d, "yyyy-MM-dd HH:mm:ss");
            } else if (field.getType().equals(java.sql.Timestamp.class)) {
                date = new Timestamp(d.getTime());
            } else if (field.getType().equals(java.sql.Date.class)) {
                date = new java.sql.Date(d.getTime());
            } else if (field.getType().equals(Date.class)) {
                date = d;
            }

            if (date != null) {
                setFieldValByName(field.getName(), date, metaObject);
            }
        }
    }
    /**
     * Reads only fields declared on the entity's own class, not inherited ones. Only non-null
     * String values are parsed and written back. Any exception is logged and swallowed, so the
     * update still proceeds and the time fill still runs.
     */
    private void serviceInfoHandler(MetaObject metaObject) {
        Object obj = metaObject.getOriginalObject();
        if (Objects.isNull(obj)) {
            return;
        }
        if (!needHandle(obj)) {
            return;
        }
        try {
            Field[] dfs = obj.getClass().getDeclaredFields();
            Object pro;
            for (Field df : dfs) {
                if (!Objects.isNull(df.getAnnotation(ServiceProperty.class))){
                    pro = ReflectUtil.getFieldValue(obj, df);
                    if (Objects.nonNull(pro) && pro instanceof String){
                        String val =  KQServiceInfoParseUtil.parse((String) pro);
                        setFieldValByName(df.getName(), val, metaObject);
                    }
                }
            }

        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

    }
    /**
     * True when the entity's class carries ServiceInfo, looked up through hutool's AnnotationUtil.
     */
    private boolean needHandle(Object object) {
        ServiceInfo annotation = AnnotationUtil.getAnnotation(object.getClass(), ServiceInfo.class);
        return Objects.nonNull(annotation);
    }

}
