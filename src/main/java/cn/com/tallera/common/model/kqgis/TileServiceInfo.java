/*
 * Presets an EntitySingleServiceInfo to the tile service type and its title, and narrows equality
 * to tile service objects while the parent's fields decide the result.
 */
package cn.com.tallera.common.model.kqgis;

import cn.com.tallera.common.enums.ServiceType;

import io.swagger.annotations.ApiModel;

@ApiModel("瓦片服务")
public class TileServiceInfo extends EntitySingleServiceInfo
{

	public TileServiceInfo()
	{
		// The title is read from the same enum constant, so a new instance always starts with a
		// matching type and title.
		setServiceType(ServiceType.TILE_SERVICE)
				.setServiceTypeName(ServiceType.TILE_SERVICE.getTitle());
	}

	@Override
	public String toString()
	{
		return "TileServiceInfo()";
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof TileServiceInfo))
			return false;
		final TileServiceInfo other = (TileServiceInfo) o;
		if (!other.canEqual(this))
			return false;
		return super.equals(o);
	}

	@Override
	protected boolean canEqual(final Object other)
	{
		return other instanceof TileServiceInfo;
	}

	@Override
	public int hashCode()
	{
		// Delegates so that objects equal by the parent's fields share a hash code; different
		// service classes may collide here, and equals still tells them apart.
		return super.hashCode();
	}
}
