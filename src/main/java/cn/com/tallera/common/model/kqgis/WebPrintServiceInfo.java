/*
 * Presets an EntitySingleServiceInfo to the web-print service type and its title, and narrows
 * equality to web-print service objects while the parent's fields decide the result.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("打印服务")
public class WebPrintServiceInfo extends EntitySingleServiceInfo
{

	public WebPrintServiceInfo()
	{
		setServiceType(ServiceType.WEBPRINT_SERVICE)
				.setServiceTypeName(ServiceType.WEBPRINT_SERVICE.getTitle());
	}

	@Override
	public String toString()
	{
		// Prints only the class name, so two instances with different fields print alike.
		return "WebPrintServiceInfo()";
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof WebPrintServiceInfo))
			return false;
		final WebPrintServiceInfo other = (WebPrintServiceInfo) o;
		if (!other.canEqual(this))
			return false;
		return super.equals(o);
	}

	@Override
	protected boolean canEqual(final Object other)
	{
		// Overrides the parent's check so that an instance of another type is refused when it
		// calls back through canEqual.
		return other instanceof WebPrintServiceInfo;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
}
