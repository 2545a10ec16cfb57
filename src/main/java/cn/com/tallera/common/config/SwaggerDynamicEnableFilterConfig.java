/*
 * Gates the Swagger resource and API-doc endpoints behind a marker file. Requests pass only if
 * swagger-enable.txt beside the class location exists and was last modified today; otherwise the
 * filter answers with an empty JSON array. Any existing marker is deleted when the bean is
 * created, so every start begins with the endpoints closed.
 */
package cn.com.tallera.common.config;

import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.extra.servlet.ServletUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.filter.OncePerRequestFilter;

@Configuration
public class SwaggerDynamicEnableFilterConfig {
    private static final Logger log = LoggerFactory.getLogger(SwaggerDynamicEnableFilterConfig.class);
    /**
     * 在此目录放置 "swagger-enable.txt"文件，并设置 最后修改日期为今天
     * 即可开启 swagger
     */
    public static final String FILE_PATH = CommonUtil.toNativePath(CommonUtil.currentDir(SwaggerDynamicEnableFilterConfig.class), "swagger-enable.txt");

    /**
     * 初次启动删除文件
     *
     * @return swagger拦截器
     */
    @Bean
    public FilterRegistrationBean<Filter> swaggerDynamicEnableFilter() {
        // The delete runs before the filter exists, so a marker left from an earlier run cannot
        // open the endpoints.
        FileUtil.del(FILE_PATH);

        FilterRegistrationBean<Filter> registration = new FilterRegistrationBean<>();
        registration.setFilter(new OncePerRequestFilter() {
            @Override
            protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain) throws ServletException, IOException {
                // Checked on every request, so touching the file opens the endpoints without a
                // restart, and they close again once the date moves past the file's modified day.
                boolean specialFileExisted = FileAttrUtil.isFileModifyToday(FILE_PATH);

                log.warn("### check [ {} ] existed: [ {} ]", FILE_PATH, specialFileExisted);

                if (specialFileExisted && isSwaggerRequest(request)) {
                    filterChain.doFilter(request, response);
                } else {
                    // The chain is not called here, so the real endpoint never runs and the caller
                    // gets [] as application/json.
                    ServletUtil.write(response, "[]", "application/json");
                }

            }
        });
        // These are servlet exact-match patterns: /swagger-resources/configuration/ui, for
        // example, is not filtered.
        registration.addUrlPatterns("/swagger-resources", "/v2/api-docs");
        registration.setName("swaggerDynamicEnableFilter");
        // Lowest precedence, so this filter runs after filters registered with a smaller order
        // value.
        registration.setOrder(Integer.MAX_VALUE);
        return registration;
    }


    /**
     * 判断是否为需要拦截的路径
     */
    private boolean isSwaggerRequest(HttpServletRequest request) {
        return true;
    }
}
