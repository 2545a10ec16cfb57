/*
 * Shared constants: the GIS service context path, the local service address used in standalone
 * mode, the token header and parameter name, the cache key for service nodes, and the numeric node
 * types.
 */
package cn.com.tallera.common.constant;

/**
 * 全局常量
 */
public class GlobalConstants {

    /**
     * GIS服务的上下文路径
     */
    public static final String GIS_SERVER_CONTEXT_PATH = "/kqgis";

    /**
     * 单机版时本地GIS服务地址
     */
    public static final String GISSERVICE_LOCAL_ADDR = "http://127.0.0.1:8080";

    /**
     * token 的请求头/请求参数名
     */
    public static final String PARAM_TOKEN = "token";

    /**
     * 服务所在节点的缓存key, 值为 Map&lt;服务名, List&lt;KqServerInfo&gt;&gt;
     */
    public static final String SERVICES_NODE_HASH_NAME = "kanq::services::node";

    /**
     * 节点类型: 网关, GIS引擎, 大数据引擎
     */
    public static final Integer NODE_TYPE_API_GATEWAY = 1;
    /**
     * Node types are boxed Integers, so compare them with equals, not ==.
     */
    public static final Integer NODE_TYPE_GIS_SERVICE = 2;
    public static final Integer NODE_TYPE_BIG_DATA = 3;
}
