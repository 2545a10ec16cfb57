/*
 * Describes one map layer: numeric and GUID identifiers, the owning service's GUID, short and full
 * names, two extent arrays, a scale range, a tile URL, view URLs, sub-layers, a viewer flag and a
 * creation time. Several JSON keys differ from the field names (layerid, service_guid, fullname,
 * minscale, maxscale, wmts_url, useNewViewer, createtime), and only reading of the two extent
 * arrays goes through RectCodec. Setters return this for chaining. equals, hashCode and toString
 * treat the arrays by content through the Arrays deep helpers rather than by reference.
 */
package cn.com.tallera.common.model.kqgis.dto;

import cn.com.tallera.common.handler.RectCodec;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

@ApiModel("图层")
public class AggrLayerInfo implements Serializable
{
	/**
	 * 编号
	 */
	@JSONField(name = "layerid")
	@ApiModelProperty(value = "编号", example = "1")
	private Integer layerId;

	/**
	 * 编号
	 */
	@ApiModelProperty(value = "编号(GUID)", example = "c6a1572c-9ffc-4fe9-a753-07e6cde51b44")
	private String guid;

	/**
	 * 服务guid
	 */
	@JSONField(name = "service_guid")
	@ApiModelProperty(value = "服务编号(GUID)", example = "dcbbc1c0-5a15-4f63-a257-fa746e6cd51d")
	private String serviceGuid;

	/**
	 * 名称
	 */
	@ApiModelProperty(value = "名称", example = "洪山区_行政区注记")
	private String name;

	/**
	 * 全名
	 */
	@JSONField(name = "fullname")
	@ApiModelProperty(value = "全名", example = "洪山区_行政区注记")
	private String fullName;

	/**
	 * 四至范围
	 */
	@JSONField(deserializeUsing = RectCodec.class)
	@ApiModelProperty(value = "四至范围", example = "[114.167900,30.383608,114.634625,30.696074]")
	private Double[] rect;

	/**
	 * 四至范围
	 */
	@JSONField(deserializeUsing = RectCodec.class)
	@ApiModelProperty(value = "四至范围(WGS84)", example = "[114.167900,30.383608,114.634625,30.696074]")
	private Double[] rect84;

	/**
	 * 最小比例尺
	 */
	@JSONField(name = "minscale")
	@ApiModelProperty(value = "最小比例尺", example = "1000000000000000000")
	private Double minScale;

	/**
	 * 最大比例尺
	 */
	@JSONField(name = "maxscale")
	@ApiModelProperty(value = "最大比例尺", example = "100000000")
	private Double maxScale;

	/**
	 * 服务地址
	 */
	@JSONField(name = "wmts_url")
	@ApiModelProperty("服务地址")
	private String url;

	/**
	 * 浏览视图集合
	 */
	@ApiModelProperty("浏览视图集合")
	private List<ViewUrlInfo> viewUrls;

	/**
	 * 子图层集合
	 */
	@ApiModelProperty("子图层集合")
	private List<AggrSubLayerInfo> layers;

	/**
	 * 是否新视图
	 */
	@JSONField(name = "useNewViewer")
	@ApiModelProperty(value = "是否新视图", example = "true")
	private boolean newViewer;

	/**
	 * 创建时间
	 */
	@JSONField(name = "createtime", format = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "创建时间", example = "2024-04-04")
	private Timestamp createTime;

	public Integer getLayerId()
	{
		return layerId;
	}

	public String getGuid()
	{
		return guid;
	}

	public String getServiceGuid()
	{
		return serviceGuid;
	}

	public String getName()
	{
		return name;
	}

	public String getFullName()
	{
		return fullName;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this layer's
	 * equality and hash code.
	 */
	public Double[] getRect()
	{
		return rect;
	}

	/**
	 * Holds the extent documented as WGS84; the sample value has four numbers, as rect's does.
	 */
	public Double[] getRect84()
	{
		return rect84;
	}

	/**
	 * Boxed, so null means no value; equals goes through Double.equals, under which NaN equals NaN
	 * and 0.0 differs from -0.0.
	 */
	public Double getMinScale()
	{
		return minScale;
	}

	public Double getMaxScale()
	{
		return maxScale;
	}

	/**
	 * Maps to the JSON key wmts_url, so JSON on either side must use that name rather than url.
	 */
	public String getUrl()
	{
		return url;
	}

	public List<ViewUrlInfo> getViewUrls()
	{
		return viewUrls;
	}

	public List<AggrSubLayerInfo> getLayers()
	{
		return layers;
	}

	public boolean isNewViewer()
	{
		return newViewer;
	}

	/**
	 * Written to JSON with the pattern yyyy-MM-dd HH:mm:ss, which has no fraction of a second, so
	 * a time carrying milliseconds does not come back equal after a round trip.
	 */
	public Timestamp getCreateTime()
	{
		return createTime;
	}

	public AggrLayerInfo setLayerId(Integer layerId)
	{
		this.layerId = layerId;
		return this;
	}

	public AggrLayerInfo setGuid(String guid)
	{
		this.guid = guid;
		return this;
	}

	public AggrLayerInfo setServiceGuid(String serviceGuid)
	{
		this.serviceGuid = serviceGuid;
		return this;
	}

	public AggrLayerInfo setName(String name)
	{
		this.name = name;
		return this;
	}

	public AggrLayerInfo setFullName(String fullName)
	{
		this.fullName = fullName;
		return this;
	}

	/**
	 * Keeps the passed array reference, so a caller that later edits it also edits this object.
	 */
	public AggrLayerInfo setRect(Double[] rect)
	{
		this.rect = rect;
		return this;
	}

	public AggrLayerInfo setRect84(Double[] rect84)
	{
		this.rect84 = rect84;
		return this;
	}

	public AggrLayerInfo setMinScale(Double minScale)
	{
		this.minScale = minScale;
		return this;
	}

	public AggrLayerInfo setMaxScale(Double maxScale)
	{
		this.maxScale = maxScale;
		return this;
	}

	public AggrLayerInfo setUrl(String url)
	{
		this.url = url;
		return this;
	}

	public AggrLayerInfo setViewUrls(List<ViewUrlInfo> viewUrls)
	{
		this.viewUrls = viewUrls;
		return this;
	}

	public AggrLayerInfo setLayers(List<AggrSubLayerInfo> layers)
	{
		this.layers = layers;
		return this;
	}

	/**
	 * Maps to the JSON key useNewViewer; the field is false when never set.
	 */
	public AggrLayerInfo setNewViewer(boolean newViewer)
	{
		this.newViewer = newViewer;
		return this;
	}

	public AggrLayerInfo setCreateTime(Timestamp createTime)
	{
		this.createTime = createTime;
		return this;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof AggrLayerInfo))
			return false;
		final AggrLayerInfo other = (AggrLayerInfo) o;
		if (!other.canEqual(this))
			return false;
		// The primitive flag is checked before any object comparison; each object field after it
		// treats two nulls as equal and a single null as unequal.
		if (this.isNewViewer() != other.isNewViewer())
			return false;
		final Object this$layerId = this.getLayerId(), other$layerId = other.getLayerId();
		if (this$layerId == null ? other$layerId != null
				: !this$layerId.equals(other$layerId))
			return false;
		final Object this$minScale = this.getMinScale(), other$minScale = other.getMinScale();
		if (this$minScale == null ? other$minScale != null
				: !this$minScale.equals(other$minScale))
			return false;
		final Object this$maxScale = this.getMaxScale(), other$maxScale = other.getMaxScale();
		if (this$maxScale == null ? other$maxScale != null
				: !this$maxScale.equals(other$maxScale))
			return false;
		final Object this$guid = this.getGuid(), other$guid = other.getGuid();
		if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid))
			return false;
		final Object this$serviceGuid = this.getServiceGuid(),
				other$serviceGuid = other.getServiceGuid();
		if (this$serviceGuid == null ? other$serviceGuid != null
				: !this$serviceGuid.equals(other$serviceGuid))
			return false;
		final Object this$name = this.getName(), other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name))
			return false;
		final Object this$fullName = this.getFullName(), other$fullName = other.getFullName();
		if (this$fullName == null ? other$fullName != null
				: !this$fullName.equals(other$fullName))
			return false;
		// Arrays.deepEquals compares element by element, so separately built but equal extents
		// match, where array equals would match only the same instance; null equals null here too.
		if (!Arrays.deepEquals(this.getRect(), other.getRect()))
			return false;
		if (!Arrays.deepEquals(this.getRect84(), other.getRect84()))
			return false;
		final Object this$url = this.getUrl(), other$url = other.getUrl();
		if (this$url == null ? other$url != null : !this$url.equals(other$url))
			return false;
		// List equality is ordered, so the same view URLs or sub-layers in another order make the
		// layers unequal.
		final Object this$viewUrls = this.getViewUrls(), other$viewUrls = other.getViewUrls();
		if (this$viewUrls == null ? other$viewUrls != null
				: !this$viewUrls.equals(other$viewUrls))
			return false;
		final Object this$layers = this.getLayers(), other$layers = other.getLayers();
		if (this$layers == null ? other$layers != null : !this$layers.equals(other$layers))
			return false;
		// Timestamp.equals also compares the nanosecond part, so two times in the same second
		// differ if their fractions differ.
		final Object this$createTime = this.getCreateTime(), other$createTime = other.getCreateTime();
		if (this$createTime == null ? other$createTime != null
				: !this$createTime.equals(other$createTime))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other)
	{
		return other instanceof AggrLayerInfo;
	}

	@Override
	public int hashCode()
	{
		// Fields fold in the same order that equals checks them, as result*59 plus a share. For
		// example, with newViewer false and layerId null, the steps are 1*59+97=156, then
		// 156*59+43=9247.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + (this.isNewViewer() ? 79 : 97);
		final Object $layerId = this.getLayerId();
		result = result * PRIME + ($layerId == null ? 43 : $layerId.hashCode());
		final Object $minScale = this.getMinScale();
		result = result * PRIME + ($minScale == null ? 43 : $minScale.hashCode());
		final Object $maxScale = this.getMaxScale();
		result = result * PRIME + ($maxScale == null ? 43 : $maxScale.hashCode());
		final Object $guid = this.getGuid();
		result = result * PRIME + ($guid == null ? 43 : $guid.hashCode());
		final Object $serviceGuid = this.getServiceGuid();
		result = result * PRIME + ($serviceGuid == null ? 43 : $serviceGuid.hashCode());
		final Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $fullName = this.getFullName();
		result = result * PRIME + ($fullName == null ? 43 : $fullName.hashCode());
		// deepHashCode matches deepEquals above, so equal arrays hash alike; a null array adds 0
		// rather than the 43 used for other null fields.
		result = result * PRIME + Arrays.deepHashCode(this.getRect());
		result = result * PRIME + Arrays.deepHashCode(this.getRect84());
		final Object $url = this.getUrl();
		result = result * PRIME + ($url == null ? 43 : $url.hashCode());
		final Object $viewUrls = this.getViewUrls();
		result = result * PRIME + ($viewUrls == null ? 43 : $viewUrls.hashCode());
		final Object $layers = this.getLayers();
		result = result * PRIME + ($layers == null ? 43 : $layers.hashCode());
		final Object $createTime = this.getCreateTime();
		result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		// Arrays.deepToString prints the extent values, or null, instead of the array's identity
		// string, and the lists print through their own toString.
		return "AggrLayerInfo(layerId=" + this.getLayerId() + ", guid=" + this.getGuid()
				+ ", serviceGuid=" + this.getServiceGuid() + ", name=" + this.getName()
				+ ", fullName=" + this.getFullName() + ", rect="
				+ Arrays.deepToString(this.getRect()) + ", rect84="
				+ Arrays.deepToString(this.getRect84()) + ", minScale=" + this.getMinScale()
				+ ", maxScale=" + this.getMaxScale() + ", url=" + this.getUrl()
				+ ", viewUrls=" + this.getViewUrls() + ", layers=" + this.getLayers()
				+ ", newViewer=" + this.isNewViewer() + ", createTime=" + this.getCreateTime()
				+ ")";
	}
}
