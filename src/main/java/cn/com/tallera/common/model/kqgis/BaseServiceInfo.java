/*
 * Models one service's descriptive fields and turns a JSON object into the matching concrete
 * subclass. parse picks the target class from the JSON content and writes a normalized serviceType
 * back into that same JSONObject before binding it with fastjson, so the caller sees the object
 * changed. Common, geocoding and data-flow services map to fixed classes; any other serviceType is
 * turned into a class name in this package and resolved by reflection.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.exception.KqException;
import cn.com.tallera.common.handler.ServiceTypeCodec;
import cn.com.tallera.common.model.kqgis.dto.ViewUrlInfo;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;
import java.util.Map;

/**
 * 服务信息
 *
 */
@Data
@Accessors(chain = true)
public class BaseServiceInfo extends KqBaseService  {
  /**
   * The {} placeholder receives the raw serviceType string, so "MapService" resolves to
   * cn.com.tallera.common.model.kqgis.MapServiceInfo.
   */
  private static final String cnameFormat = "cn.com.tallera.common.model.kqgis.{}Info";


	/**
	 * Converted to and from its JSON form by ServiceTypeCodec rather than by default enum
	 * handling.
	 */
	@ApiModelProperty(value = "服务类型", example = "MapService",required = true)
	@JSONField(serializeUsing = ServiceTypeCodec.class,deserializeUsing = ServiceTypeCodec.class)
	ServiceType serviceType;

	@JSONField(name = "serviceTypeAliasName")
	@ApiModelProperty(value = "服务类型名称", example = "地图服务")
	String serviceTypeName;

	@ApiModelProperty(value = "服务编号", example = "40db70fa-19ff-41a2-bdd1-cad1d454f280")
	String guid;


	@JSONField(name = "isCommonService")
	@ApiModelProperty(value = "是否公共服务", example = "false")
	boolean commonService=false;

	@JSONField(name = "isLocked")
	@ApiModelProperty(value = "是否锁定", example = "false")
	boolean locked;


	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "服务开启时间", example = "2024-03-11 11:58:57")
	String startTime;

	@ApiModelProperty(value = "服务状态", example = "stopped")
	String status;
	@ApiModelProperty(value = "服务状态代码", example = "1")
	Integer state;
	@JSONField(name = "last_state")
	@ApiModelProperty(value = "服务最后状态代码", example = "1")
	Integer lastState;

	@ApiModelProperty("服务地址")
	String url;

	@ApiModelProperty(value = "服务类型代码", example = "1")
	Integer type;

	@ApiModelProperty(value ="最大线程数", example = "8")
	Integer maxThreadCount;

	@ApiModelProperty(value ="服务端口", example = "0")
	Integer port;

	/**
	 * Jackson leaves this out of its output when it is null or an empty list.
	 */
	@ApiModelProperty("浏览视图集合")
	@JsonInclude(JsonInclude.Include.NON_EMPTY)
	List<ViewUrlInfo> viewUrls;

	@JSONField(name = "useNewViewer")
	@ApiModelProperty(value ="是否新视图", example = "true")
	boolean newViewer;

	@ApiModelProperty(value ="是否使用mvt动态缓存", example = "true")
	boolean useDynamicMVTCache;

	@ApiModelProperty(value ="拥有者", example = "root")
	String owner;

	@JSONField(name = "isowner")
	@ApiModelProperty(value ="是否拥有", example = "false")
	boolean have;

	@ApiModelProperty(value ="点击次数", example = "0")
	Integer serviceHits;
	@ApiModelProperty(value ="资源Id", example = "0")
	Integer resourceId;

	@ApiModelProperty("cid")
	String cid;

	@ApiModelProperty("所在节点")
	List<String> nodeAliases;

	  @ApiModelProperty(value = "标签集合", example = "a,b,c")
	  String serviceTags;

	@ApiModelProperty(value ="是否启用服务", example = "false")
	boolean enabled;

	@ApiModelProperty(value ="服务启动类型", example = "manual")
	String startType;

	@ApiModelProperty("服务权限")
	Map<String, Object> permissionDetails;

	/**
	 * Returns the text before the first dot, or an empty string when there is none: "roads.map.v2"
	 * gives "roads", and "roads" gives "". The name must not be null.
	 */
	public String folderName(String name){
		return  name.contains(".")?name.substring(0, name.indexOf(".")):"";
	}



	public static BaseServiceInfo parse(JSONObject json) {
		Class<?> clazz=null;

		// isCommonService is tested before serviceType, so a common service is bound as
		// CommonServiceInfo whatever type it declares, and its serviceType is overwritten.
		if(Boolean.TRUE.equals(json.getBoolean("isCommonService"))){
			clazz=CommonServiceInfo.class;
			json.put("serviceType", ServiceType.COMMON_SERVICE.getValue());
		}
		else if(ServiceType.isGeoCodingService(json.getString("serviceType"))){
			clazz=GeoCodingServiceInfo.class;
			json.put("serviceType",ServiceType.GEOCODING_SERVICE.getValue());
		}
		else if (ServiceType.isDataFlowService(json.getString("serviceType"))){
			clazz=DataFlowServiceInfo.class;
			json.put("serviceType",ServiceType.DATAFLOW_SERVICE.getValue());
		}
		else {
			// Any failure here, such as no class existing under the built name or one that cannot
			// be created through a no-argument constructor, is rethrown as KqException with code
			// 500 and the original message.
			try {
				// 按服务类型名反射出对应的 {serviceType}Info 类
				final String className=StrUtil.format(cnameFormat, json.getString("serviceType"));
				final var obj=ReflectUtil.newInstance(className);
				// The instance is created only to obtain its Class for binding and is then
				// discarded.
				clazz=obj.getClass();
			} catch (Exception e) {
				throw new KqException(500,e.getMessage());
			}
		}

		return (BaseServiceInfo)JSON.toJavaObject(json,clazz);

	}

	/**
	 * Parses the text into a fresh JSONObject first, so the serviceType rewrite in the other
	 * overload touches no caller-owned object.
	 */
	public static BaseServiceInfo parse(String jsonStr) {

		return parse(JSONObject.parseObject(jsonStr));
	}

}
