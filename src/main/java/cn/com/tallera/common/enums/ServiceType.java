/*
 * Catalogues service types by string value, Chinese title and numeric code, and resolves either a
 * string or a code to a constant, falling back to UNKONW. The string lookup first rewrites the
 * aliases AggregationService, dataflow and geocoding to their canonical values, then compares
 * ignoring case. The is... helpers compare exact strings, so a value differing only in case
 * returns false there. toString returns the value, so concatenation and logging show strings such
 * as "MapService".
 */
package cn.com.tallera.common.enums;

import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.ApiModel;

/**
 * 服务类型枚举
 */
@ApiModel("服务类型")
public enum ServiceType {

    /**
     * These codes do not all match KqServiceTypeEnum. There, 8 and 9 are dataflow and geocoding;
     * here, 8 is VideoService and the two big-data types are 51 and 52.
     */
    UNKONW("Unkonw", "未知", -1),
    COMMON_SERVICE("CommonService", "公共服务", 100),
    MAP_SERVICE("MapService", "地图服务", 1),
    DATA_SERVICE("DataService", "数据服务", 2),
    NETWORK_SERVICE("NetworkService", "网络分析服务", 4),
    PLOTTING_SERVICE("PlottingService", "标绘服务", 5),
    SPATIALANALYSIS_SERVICE("SpatialAnalysisService", "空间分析服务", 6),
    IMAGE_SERVICE("ImageService", "影像服务", 7),
    VIDEO_SERVICE("VideoService", "视频服务", 8),
    REALSPACE_SERVICE("RealSpaceService", "实景服务", 10),
    TILE_SERVICE("TileService", "瓦片服务", 11),
    WEBPRINT_SERVICE("WebPrintService", "打印服务", 12),
    MULTI_DIM_DATA("MultiDimDataService", "多维数据服务", 16),
    DATAFLOW_SERVICE("DataFlowService", "数据流服务", 51),
    GEOCODING_SERVICE("GeoCodingService", "地理编码服务", 52),
    AGGR_SERVICE("AggrService", "聚合服务", 99);


    int code;
    String value;
    String title;


    ServiceType(String value, String title, int code) {
        this.code = code;
        this.value = value;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public static ServiceType get(String value) {
        // A null or blank value returns UNKONW before the alias checks, so the equalsIgnoreCase
        // calls below are never made on null.
        if(StrUtil.isBlank(value)){
            return UNKONW;
        }

        // Alias rewrite, case-insensitive: "DATAFLOW" becomes "DataFlowService", which then
        // matches DATAFLOW_SERVICE in the loop.
        if("AggregationService".equalsIgnoreCase(value)){
            value = "AggrService";
        }else if("dataflow".equalsIgnoreCase(value)){
            value = "DataFlowService";
        }else if("geocoding".equalsIgnoreCase(value)){
            value = "GeoCodingService";
        }

        // All values differ even ignoring case, so at most one constant matches.
        for (ServiceType type : ServiceType.values()) {
            if (value.equalsIgnoreCase(type.getValue())) {
                return type;
            }
        }
        return UNKONW;
    }

    /**
     * Exact code match. -1 returns UNKONW itself, and codes not listed here, such as 3, also fall
     * back to UNKONW.
     */
    public static ServiceType get(int code) {
        for (ServiceType type : ServiceType.values()) {
            if (code == type.getCode()) {
                return type;
            }
        }
        return UNKONW;
    }

    public static boolean isBigDataService(ServiceType serviceType) {
        return serviceType == DATAFLOW_SERVICE || serviceType == GEOCODING_SERVICE;
    }
    /**
     * Accepts both the canonical value and the lowercase alias, with exact case only:
     * "DataFlowService" and "dataflow" are true, "DataFlow" is false.
     */
    public static boolean isBigDataService(String serviceType) {
        return isDataFlowService(serviceType) || isGeoCodingService(serviceType);
    }

    public static boolean isDataFlowService(String serviceType) {
        return DATAFLOW_SERVICE.value.equals(serviceType) || "dataflow".equals(serviceType);
    }

    public static boolean isGeoCodingService(String serviceType) {
        return GEOCODING_SERVICE.value.equals(serviceType) || "geocoding".equals(serviceType);
    }

    /**
     * The constant's value is the receiver of equals, so a null argument gives false rather than
     * throwing; the same holds for the other string helpers.
     */
    public static boolean isCommonService(String serviceType) {
        return COMMON_SERVICE.getValue().equals(serviceType);
    }

    public static boolean isAggrService(ServiceType serviceType) {
        return AGGR_SERVICE == serviceType;
    }
    public static boolean isAggrService(String serviceType) {
        return AGGR_SERVICE.getValue().equals(serviceType);
    }

    public static boolean isRealSpaceService(ServiceType serviceType) {
        return REALSPACE_SERVICE == serviceType;
    }
    public static boolean isRealSpaceService(String serviceType) {
        return REALSPACE_SERVICE.getValue().equals(serviceType);
    }

    @Override
    public String toString(){
        return getValue();
    }
}
