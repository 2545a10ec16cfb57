/*
 * Holds one service's type, name, common-service and map-service flags and its capability list as
 * a serializable model. The type is written and read through ServiceTypeCodec, and the two flags
 * are carried in JSON under the keys isCommonService and isMapService. Each setter returns the
 * same instance, so values can be set in one chained expression. equals and hashCode read every
 * field through the getters, so a subclass that overrides a getter changes both. canEqual keeps
 * equality symmetric when a subclass narrows it.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;
import cn.com.tallera.common.handler.ServiceTypeCodec;
import cn.com.tallera.common.model.kqgis.dto.CapabilityInfo;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 实景服务
 */
@ApiModel("实景服务")
public class ServiceMetadata implements Serializable
{

	/**
	 * 服务类型
	 */
	@ApiModelProperty(value = "服务类型", example = "MapService", required = true)
	@JSONField(serializeUsing = ServiceTypeCodec.class, deserializeUsing = ServiceTypeCodec.class)
	ServiceType serviceType;

	/**
	 * 服务名称
	 */
	@ApiModelProperty(value = "服务名称", example = "hsq")
	String serviceName;

	/**
	 * 是否公共服务
	 */
	@JSONField(name = "isCommonService")
	@ApiModelProperty(value = "是否公共服务", example = "false")
	boolean commonService = false;

	/**
	 * 是否地图服务
	 */
	@JSONField(name = "isMapService")
	@ApiModelProperty(value = "是否地图服务", example = "true")
	boolean mapService;

	/**
	 * 能力列表
	 */
	@ApiModelProperty(value = "功能接口集合")
	List<CapabilityInfo> capbilities;

	public ServiceType getServiceType()
	{
		return serviceType;
	}

	public String getServiceName()
	{
		return serviceName;
	}

	/**
	 * Returns false until setCommonService(true) is called, since the field starts out false.
	 */
	public boolean isCommonService()
	{
		return commonService;
	}

	public boolean isMapService()
	{
		return mapService;
	}

	public List<CapabilityInfo> getCapbilities()
	{
		return capbilities;
	}

	public ServiceMetadata setServiceType(ServiceType serviceType)
	{
		this.serviceType = serviceType;
		return this;
	}

	public ServiceMetadata setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
		return this;
	}

	public ServiceMetadata setCommonService(boolean commonService)
	{
		this.commonService = commonService;
		return this;
	}

	public ServiceMetadata setMapService(boolean mapService)
	{
		this.mapService = mapService;
		return this;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show up in this
	 * object, in equals and in hashCode.
	 */
	public ServiceMetadata setCapbilities(List<CapabilityInfo> capbilities)
	{
		this.capbilities = capbilities;
		return this;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof ServiceMetadata))
			return false;
		final ServiceMetadata other = (ServiceMetadata) o;
		// Asks the other side whether it accepts this type, so a subclass overriding canEqual can
		// refuse to equal a plain ServiceMetadata and a.equals(b) stays in agreement with
		// b.equals(a).
		if (!other.canEqual(this))
			return false;
		// The flags are compared as primitives first; each object field below treats two nulls as
		// equal and a single null as unequal.
		if (this.isCommonService() != other.isCommonService())
			return false;
		if (this.isMapService() != other.isMapService())
			return false;
		final Object this$serviceType = this.getServiceType(), other$serviceType = other.getServiceType();
		if (this$serviceType == null ? other$serviceType != null
				: !this$serviceType.equals(other$serviceType))
			return false;
		final Object this$serviceName = this.getServiceName(), other$serviceName = other.getServiceName();
		if (this$serviceName == null ? other$serviceName != null
				: !this$serviceName.equals(other$serviceName))
			return false;
		// List equality is element by element in order, so the same capabilities in a different
		// order make the objects unequal.
		final Object this$capbilities = this.getCapbilities(), other$capbilities = other.getCapbilities();
		if (this$capbilities == null ? other$capbilities != null
				: !this$capbilities.equals(other$capbilities))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other)
	{
		return other instanceof ServiceMetadata;
	}

	@Override
	public int hashCode()
	{
		// Each field folds in as result*59 plus its share: 79 for a true flag, 97 for a false one
		// and 43 for a null object. With both flags false and the three objects null, the steps
		// are 1*59+97=156, then 9301, 548802, 32379361 and 1910382342; larger values wrap on int
		// overflow.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + (this.isCommonService() ? 79 : 97);
		result = result * PRIME + (this.isMapService() ? 79 : 97);
		final Object $serviceType = this.getServiceType();
		result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
		final Object $serviceName = this.getServiceName();
		result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
		final Object $capbilities = this.getCapbilities();
		result = result * PRIME + ($capbilities == null ? 43 : $capbilities.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "ServiceMetadata(serviceType=" + this.getServiceType() + ", serviceName="
				+ this.getServiceName() + ", commonService=" + this.isCommonService()
				+ ", mapService=" + this.isMapService() + ", capbilities=" + this.getCapbilities()
				+ ")";
	}
}
