/*
 * Pairs each service type with a numeric code, a description and a URL template, and fills that
 * template for a given gateway. Hutool StrUtil.format fills the {} slots in order: base address,
 * proxy segment, context path. The %s slots are left in the returned string for the caller to fill
 * with the service name. In lite mode the gateway argument is replaced by the local address
 * constant.
 */
package cn.com.tallera.common.enums;

import cn.com.tallera.common.constant.GlobalConstants;
import cn.com.tallera.common.util.CommonUtil;
import cn.hutool.core.util.StrUtil;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum KqServiceTypeEnum {
    MAP_SERVICE(1, "MapService", "{}/{}{}/rest/services/%s/map"),
    DATA_SERVICE(2, "DataService", "{}/{}{}/rest/services/%s/data"),
    THREEDIM_SERVICE(3, "3DService", null),
    NETWORK_SERVICE(4, "NetworkService", "{}/{}{}/rest/services/%s/networkanalysis"),
    PLOTTING_SERVICE(5, "PlottingService", "{}/{}{}/rest/services/%s/plotting"),
    SPATIALANALYSIS_SERVICE(6, "SpatialAnalysisService", "{}/{}{}/rest/services/%s/spatialanalysis"),
    IMAGE_SERVICE(7, "ImageService", "{}/{}{}/rest/services/%s/image"),
    BIGDATASTREAM_SERVICE(8, "dataflow", "{}/%s{}/kqgis/rest/services/%s/dataflow"),
    BIGDATAGEO_SERVICE(9, "geocoding", "{}/%s{}/kqgis/rest/services/%s/geocoding"),
    REAL_SPACE_SERVICE(10, "RealSpaceService", "{}/{}{}/rest/services/%s/realspace"),
    TILE_SERVICE(11, "TileService", "{}/{}{}/rest/services/%s/tile"),
    WEB_PRINT_SERVICE(12, "WebPrintService", "{}/{}{}/rest/services/%s/webprint"),
    AGGR_SERVICE(99, "AggrService", "{}/{}{}/aggregation/services/%s/map/wmts"),
    COMMON_SERVICE(100, "CommonService", "{}/{}{}/rest/services/%s");
    private final int code;
    private final String desc;

    /**
     * Raw template; the Lombok getter returns it unfilled, while getServiceUrl(String) fills its
     * {} slots. For THREEDIM_SERVICE it is null.
     */
    private final String serviceUrl;

    /**
     * 获取服务链接
     * 单机版时使用本地服务地址，忽略传入的网关地址
     * @param gateWayUrl 网关地址
     * @return 服务链接模板
     */
    public String getServiceUrl(String gateWayUrl){
        String contextPath= GlobalConstants.GIS_SERVER_CONTEXT_PATH;
        String proxyReplaced= "gis";
        if(CommonUtil.isLite()){
            proxyReplaced="";
            // Lite mode empties the proxy segment and drops the first character of the context
            // path, so a leading slash is not doubled after the template's own "/": the example
            // above becomes local-address + "/ctx/rest/services/%s/map".
            contextPath=contextPath.substring(1);
            gateWayUrl= GlobalConstants.GISSERVICE_LOCAL_ADDR;
        }

        // The dataflow and geocoding templates have only two {} slots, and their first path
        // segment is %s. They are filled with the gateway and "-proxy", giving
        // gateway/%s-proxy/kqgis/rest/services/%s/dataflow. The proxy segment and context path are
        // ignored here.
        if(this.getDesc().equalsIgnoreCase("dataflow") || this.getDesc().equalsIgnoreCase("geocoding")){
            return StrUtil.format(this.getServiceUrl(),gateWayUrl,"-proxy");
        }else{
            return StrUtil.format(this.getServiceUrl(), gateWayUrl, proxyReplaced, contextPath);
        }
    }
}
