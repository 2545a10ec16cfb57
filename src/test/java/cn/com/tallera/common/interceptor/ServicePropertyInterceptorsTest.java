/*
 * Checks on an in-memory H2 table that the set interceptor writes the @ServiceProperty text with
 * the gateway prefix swapped for the placeholder, that the get interceptor restores it on read,
 * and that the meta object handler fills the FieldFill columns. sqlSessionFactory builds a bare
 * MyBatis-Plus configuration around the context's interceptor and handler beans, so exactly those
 * beans run on every mapper call. storedInfo reads the column over plain JDBC, past the
 * interceptors, to see what was really written. The test inserts, reads back, updates, and then
 * calls the handler directly on a plain object.
 */
package cn.com.tallera.common.interceptor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cn.com.tallera.common.WebAppTestBase;
import cn.com.tallera.common.anno.ServiceInfo;
import cn.com.tallera.common.anno.ServiceProperty;
import cn.com.tallera.common.handler.MybatisMetaObjectHandler;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.GlobalConfigUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

import javax.sql.DataSource;

import lombok.Data;

import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.Test;

/**
 * The interceptors and the meta object handler in a program's mybatis-plus, on an in-memory H2 database.
 */
class ServicePropertyInterceptorsTest extends WebAppTestBase {

    /**
     * Mapped to the kq_service table that the test creates. Its three fill fields are a String, a
     * Timestamp and a java.sql.Date, so the handler's fill is checked for each of those types.
     */
    @ServiceInfo
    @Data
    @TableName("kq_service")
    public static class ServiceEntity {
        /**
         * AUTO leaves the id to the table's auto_increment column, and MyBatis-Plus writes the
         * generated key back into the entity after insert; getId() depends on that.
         */
        @TableId(type = IdType.AUTO)
        Long id;
        @ServiceProperty
        String info;
        /**
         * Filled on insert only. As a String the test expects the shape "yyyy-MM-dd HH:mm:ss".
         */
        @TableField(fill = FieldFill.INSERT)
        String createTime;
        /**
         * Filled on insert and update. The test expects a value already set before insert to be
         * kept, and a null before update to be refilled.
         */
        @TableField(fill = FieldFill.INSERT_UPDATE)
        Timestamp modifyTime;
        @TableField(fill = FieldFill.INSERT_UPDATE)
        java.sql.Date updateTime;
    }

    /**
     * Has no SQL of its own; insert, selectById and updateById come from BaseMapper once addMapper
     * registers it.
     */
    public interface ServiceMapper extends BaseMapper<ServiceEntity> {
    }

    /**
     * Not an entity: it is only passed to insertFill by hand. modifyTime starts non-null so the
     * test can see the handler leave a set value alone, while createTime starts null and must be
     * filled.
     */
    @Data
    public static class DatedRecord {
        Date createTime;
        Date modifyTime = new Date(0);
    }

    /**
     * The test expects everything before /kqgis to become the placeholder when written and to come
     * back when read.
     */
    private static final String GATEWAY_URL = "http://127.0.0.1:8080/kqgis/rest/services/demo/map";

    /**
     * The interceptors and handler come from the test context, so these are the same beans the
     * application uses, wired into a configuration that only this test owns.
     */
    private SqlSessionFactory sqlSessionFactory(DataSource dataSource) {
        MybatisConfiguration configuration = new MybatisConfiguration();
        // JdbcTransactionFactory commits on the data source's own connections. With
        // openSession(true) every statement commits at once, so storedInfo, using another pooled
        // connection, sees the row.
        configuration.setEnvironment(new Environment("test", new JdbcTransactionFactory(), dataSource));
        configuration.addInterceptor(context.getBean(ServicePropertySetInterceptor.class));
        configuration.addInterceptor(context.getBean(ServicePropertyGetInterceptor.class));
        // The handler goes on the global config bound to this configuration. Without it
        // MyBatis-Plus has nothing to call for FieldFill columns and they stay null.
        GlobalConfigUtils.getGlobalConfig(configuration).setMetaObjectHandler(context.getBean(MybatisMetaObjectHandler.class));
        configuration.addMapper(ServiceMapper.class);
        // The MyBatis-Plus builder, not the plain MyBatis one, so the global config and the SQL
        // injected for BaseMapper methods are applied.
        return new MybatisSqlSessionFactoryBuilder().build(configuration);
    }

    /**
     * Plain JDBC on its own connection, so no interceptor touches the value. If no row has the id,
     * rs.next() is false and getString then fails, because the cursor is on no row.
     */
    private static String storedInfo(DataSource dataSource, long id) throws Exception {
        try (Connection c = dataSource.getConnection(); ResultSet rs = c.createStatement().executeQuery("select info from kq_service where id = " + id)) {
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    void storesThePlaceholderReadsTheGatewayAndFillsTimes() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database open after its last connection closes.
        // Without it the table created here would vanish before the session uses it.
        DataSource dataSource = new PooledDataSource("org.h2.Driver", "jdbc:h2:mem:kq_service;DB_CLOSE_DELAY=-1", "sa", "");
        try (Connection c = dataSource.getConnection()) {
            // Snake-case columns that MyBatis-Plus maps to the camel-case fields. create_time is
            // varchar to match the String field.
            c.createStatement().execute("create table kq_service (id bigint auto_increment primary key, info varchar(2000),"
                    + " create_time varchar(30), modify_time timestamp, update_time date)");
        }
        // A fixed time in the past. It shows that the insert keeps a given value, and that the
        // update fill later writes a newer one.
        Timestamp given = Timestamp.valueOf("2024-03-11 11:58:57");
        try (SqlSession session = sqlSessionFactory(dataSource).openSession(true)) {
            ServiceMapper mapper = session.getMapper(ServiceMapper.class);
            ServiceEntity entity = new ServiceEntity();
            entity.setInfo("{\"serviceType\":\"MapService\",\"url\":\"" + GATEWAY_URL + "\"}");
            entity.setModifyTime(given);
            mapper.insert(entity);

            // Raw storage keeps the path and swaps only the gateway prefix for the placeholder.
            assertThat(storedInfo(dataSource, entity.getId())).contains("{%GATEWAY_URL%}/kqgis/rest/services/demo/map");
            ServiceEntity read = mapper.selectById(entity.getId());
            assertThat(read.getInfo()).contains(GATEWAY_URL);
            assertThat(read.getCreateTime()).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
            assertEquals(given, read.getModifyTime());
            assertNotNull(read.getUpdateTime());

            // read.info now holds the full gateway URL again. updateById writes it back, so the
            // following check shows the update path also turns it into the placeholder. Nulling
            // modifyTime forces the update fill, and isAfter(given) proves a fresh time was
            // written.
            read.setModifyTime(null);
            mapper.updateById(read);
            assertThat(storedInfo(dataSource, entity.getId())).contains("{%GATEWAY_URL%}/kqgis");
            assertThat(mapper.selectById(entity.getId()).getModifyTime()).isAfter(given);
        }

        DatedRecord dated = new DatedRecord();
        // Called outside MyBatis through a MetaObject over a plain class, to show the handler also
        // fills java.util.Date fields by name.
        context.getBean(MybatisMetaObjectHandler.class).insertFill(SystemMetaObject.forObject(dated));
        assertNotNull(dated.getCreateTime());
        assertEquals(new Date(0), dated.getModifyTime());
    }
}
