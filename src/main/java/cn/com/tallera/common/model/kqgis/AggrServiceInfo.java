/*
 * Swagger-documented model of an aggregated service, adding a WMTS address, layers and
 * sub-services to the fields inherited from BaseServiceInfo.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.model.kqgis.dto.AggrLayerInfo;
import cn.com.tallera.common.model.kqgis.dto.AggrSubServiceInfo;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

@ApiModel("聚合服务")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AggrServiceInfo extends BaseServiceInfo {

	/**
	 * fastjson2 reads and writes this field under the JSON name wmts_url.
	 */
	@JSONField(name = "wmts_url")
	@ApiModelProperty("WMTS服务地址")
	String wmtsUrl;

	@ApiModelProperty("图层集合")
	List<AggrLayerInfo> layers;

	@ApiModelProperty("子服务集合")
	List<AggrSubServiceInfo> services;

	/**
	 * Every new instance starts typed as AGGR_SERVICE, with that type's title as its name.
	 * setServiceType returns the object, so the name is set in the same chain.
	 */
	public AggrServiceInfo() {
		setServiceType(ServiceType.AGGR_SERVICE)
				.setServiceTypeName(ServiceType.AGGR_SERVICE.getTitle());
	}
}
