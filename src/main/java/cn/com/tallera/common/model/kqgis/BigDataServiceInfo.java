/*
 * Describes a big data service, adding a thumbnail address, image and vector cache flags and an id
 * to the entity service fields. It also offers a factory that creates the data-flow or geocoding
 * subtype for a given service type.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.exception.KqException;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 大数据服务
 * 
 *
 */
@ApiModel("大数据服务")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class BigDataServiceInfo extends EntitySingleServiceInfo{
	
	@JSONField(name = "thumburl")
	@ApiModelProperty("缩略图地址")
	String thumbUrl;

	@ApiModelProperty(value = "有影像缓存", example = "false")
	boolean hasImageCache;

	@ApiModelProperty(value = "有矢量缓存", example = "false")
	boolean hasVectorCache;

	@ApiModelProperty("大数据服务id")
	private String bigDataServiceId;

	
	/**
	 * The data-flow test runs first; a type matching neither check raises KqException with code
	 * 500 and the type in its message.
	 */
	public static BigDataServiceInfo getInstance(String serviceType) {
		if(ServiceType.isDataFlowService(serviceType)) {
			return new DataFlowServiceInfo();
		} else if(ServiceType.isGeoCodingService(serviceType)) {
			return new GeoCodingServiceInfo();
		}
		throw new KqException(500, "Unsupported big data types[" + serviceType + "]");
	}

}
