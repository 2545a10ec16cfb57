/*
 * Presets an EntitySingleServiceInfo to the spatial-analysis service type and its title at
 * construction, and limits equality to other SpatialAnalysisServiceInfo instances before deferring
 * to the parent's comparison.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("空间分析服务")
public class SpatialAnalysisServiceInfo extends EntitySingleServiceInfo
{

	public SpatialAnalysisServiceInfo()
	{
		setServiceType(ServiceType.SPATIALANALYSIS_SERVICE)
				.setServiceTypeName(ServiceType.SPATIALANALYSIS_SERVICE.getTitle());
	}

	@Override
	public String toString()
	{
		return "SpatialAnalysisServiceInfo()";
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof SpatialAnalysisServiceInfo))
			return false;
		final SpatialAnalysisServiceInfo other = (SpatialAnalysisServiceInfo) o;
		// Rejects an object whose canEqual refuses this type; only after both instanceof and
		// canEqual pass are the parent's fields compared.
		if (!other.canEqual(this))
			return false;
		return super.equals(o);
	}

	@Override
	protected boolean canEqual(final Object other)
	{
		return other instanceof SpatialAnalysisServiceInfo;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
