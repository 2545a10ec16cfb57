/*
 * Identifies which application is running by checking which known main class is on the classpath.
 * The four checks run once, when the class loads, and are cached in static booleans.
 * getCurrentModuleName reports the first match in a fixed order, and isGisServiceModule exposes
 * one flag directly.
 */
package cn.com.tallera.common.util;

import cn.hutool.core.util.ClassLoaderUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模块检测
 * 
 * 适用于不同模块使用不同的配置。
 */
public class ModuleDetector {

    private static final Logger log = LoggerFactory.getLogger(ModuleDetector.class);

    public static final String CLASS_FULL_NAME_OF_GISSERVICE = "cn.kanq.web.managers.ServiceManager";

    private static final String CLASS_FULL_NAME_OF_APIGATEWAY = "cn.com.tallera.apigateway.ApiGatewayApplication",
            CLASS_FULL_NAME_OF_GISMANAGER = "cn.com.tallera.gismanager.GisManagerApplication",
            CLASS_FULL_NAME_OF_MONITORSERVICE = "cn.com.tallera.monitorservice.MonitorServiceApplication";

    private static final boolean isGisServiceModule = ClassLoaderUtil.isPresent(CLASS_FULL_NAME_OF_GISSERVICE),
            isApiGatewayModule = ClassLoaderUtil.isPresent(CLASS_FULL_NAME_OF_APIGATEWAY),
            isGisManagerModule = ClassLoaderUtil.isPresent(CLASS_FULL_NAME_OF_GISMANAGER),
            isMonitorServiceModule = ClassLoaderUtil.isPresent(CLASS_FULL_NAME_OF_MONITORSERVICE);


    /**
     * If several marker classes are present, gis-service wins, then api-gateway, gis-manager and
     * monitor-service. With none, the literal UnkownModule is returned.
     */
    public static String getCurrentModuleName(){
        if (isGisServiceModule)
            return "gis-service";
        if (isApiGatewayModule)
            return "api-gateway";
        if (isGisManagerModule)
            return "gis-manager";
        if (isMonitorServiceModule)
            return "monitor-service";
        return "UnkownModule";
    }

    public static boolean isGisServiceModule() {
        return isGisServiceModule;
    }

}
