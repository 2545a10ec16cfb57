/*
 * Presets an EntitySingleServiceInfo to the video service type and its title, and narrows equality
 * to video service objects while the parent's fields decide the result.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("视频服务服务")
public class VideoServiceInfo extends EntitySingleServiceInfo
{
	public VideoServiceInfo()
	{
		setServiceType(ServiceType.VIDEO_SERVICE)
				.setServiceTypeName(ServiceType.VIDEO_SERVICE.getTitle());
	}

	@Override
	public String toString()
	{
		// Prints only the class name, without any inherited field values.
		return "VideoServiceInfo()";
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof VideoServiceInfo))
			return false;
		final VideoServiceInfo other = (VideoServiceInfo) o;
		if (!other.canEqual(this))
			return false;
		// Reached only when both objects are video service instances that accept each other; the
		// parent then compares the shared fields.
		return super.equals(o);
	}

	@Override
	protected boolean canEqual(final Object other)
	{
		return other instanceof VideoServiceInfo;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
