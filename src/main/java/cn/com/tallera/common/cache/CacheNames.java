package cn.com.tallera.common.cache;

/**
 * 缓存名称
 */
public interface CacheNames {


    /**
     * UPMS用户缓存
     */
    String UPMS_PERSON = "kanq::servermanager::upmsperson";

    /**
     * 服务的拥有者信息
     */
    String SERVICE_OWNER = "kanq::servermanager::serviceowner:";

    /**
     * 从Token获取用户信息 <br>
     * 来自: servermanager <br>
     * 参数: token (Base64, 加密前形如 { username: '', checkCode: '' } ) <br>
     */
    String FEIGN_USERINFO_TOKEN = "kanq::feign::servermanager::userinfo";

    /**
     * 检查用户是否root  <br>
     * 来自: servermanager <br>
     * 参数: userId <br>
     */
    String FEIGN_USERINFO_ISROOT = "kanq::feign::servermanager::user_isroot";

    /**
     * 检查username对服务名是否有效  <br>
     * 来自: servermanager  <br>
     * 参数: {kanqToken, serviceName} <br>
     */
    String FEIGN_SERVICENAME_TOKEN = "kanq::feign::servermanager::service_can_by_access";

    /**
     * 获取服务名的拥有者用户名  <br>
     * 来自: servermanager  <br>
     * 参数: kanqToken <br>
     */
    String FEIGN_SERVICEOWNER_FOR_SERVICENAME = "kanq::feign::servermanager::service_owner_by_name";

    /**
     * 判断的服务名匿名是否开放  <br>
     * 来自: servermanager  <br>
     * 参数: serviceName <br>
     */
    String FEIGN_PERMISSION_ANONYMOUS_FOR_SERVICENAME = "kanq::feign::servermanager::anonymous_permission";

    /**
     * 检查服务是否在servermanager中已创建  <br>
     * 来自: servermanager  <br>
     * 参数: serviceName <br>
     */
    String FEIGN_SERVICE_IS_EXIST = "kanq::feign::servermanager::service_exist";

    /**
     * 根据服务名获取apigateway中所配置的暴露端口的ip:port  <br>
     * 来自: apigateway  <br>
     * 参数: serviceName <br>
     */
    String FEIGN_APIGATEWAY_MULTIPORTS = "kanq::feign::apigateway::multiports";

    /**
     * 根据userId判断用户是否root  <br>
     * 来自: upms  <br>
     * 参数: userId <br>
     */
    String FEIGN_UPMS_IS_ROOT = "kanq::feign::upms::is_root";

    /**
     * 根据服务名获取服务信息 <br>
     * 参数: serviceName <br>
     */
    String FEIGN_SERVICE_INFO_BY_SERVICE_NAME = "kanq::feign::service_info::by_service_name";

    /**
     * 根据服务名获取服务节点集合 <br>
     * 参数: serviceName <br>
     */
    String FEIGN_SERVICE_NODE_BY_SERVICE_NAME = "kanq::feign::service_node::by_service_name";
}
