/*
 * Holds one sub-layer of an aggregated map service: its ids, parent service and group, extents,
 * scale range, tile settings, address, token and type flags. Lombok generates accessors whose
 * setters return this for chaining, and fastjson2 maps several fields to snake_case or lowercase
 * keys such as service_guid, tilepath and wmts_url.
 */
package cn.com.tallera.common.model.kqgis.dto;

import cn.com.tallera.common.handler.RectCodec;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

@Data
@Accessors(chain = true)
@ApiModel(value = "聚合子服务")
public class AggrSubLayerInfo implements Serializable {

	@ApiModelProperty(value = "编号", example = "0")
	private Integer id;

	@ApiModelProperty(value = "索引编号", example = "0")
	private Integer index;

	@ApiModelProperty(value = "编号(GUID)", example = "\"{c6a1572c-9ffc-4fe9-a753-07e6cde51b44}\"")
	private String guid;

	/**
	 * 所属服务
	 */
	@JSONField(name = "service_guid")
	@ApiModelProperty(value = "服务编号(GUID)", example = "dcbbc1c0-5a15-4f63-a257-fa746e6cd51d")
	private String serviceGuid;

	/**
	 * 所属组
	 */
	@JSONField(name = "group_guid")
	@ApiModelProperty(value = "服务组编号(GUID)", example = "0a94bb3c-0280-4b5f-b4d3-dee1097fe5a6")
	private String groupGuid;

	/**
	 * 图层名
	 */
	@ApiModelProperty(value = "名称", example = "洪山区_行政区注记")
	private String name;

	/**
	 * Only reading goes through RectCodec, because just deserializeUsing is set, so writing uses
	 * fastjson2's default array output.
	 */
	@JSONField(deserializeUsing = RectCodec.class)
	@ApiModelProperty(value = "四至范围", example = "[114.167900,30.383608,114.634625,30.696074]")
	private Double[] rect;

	/**
	 * The same extent as rect but in WGS84 coordinates, read through the same RectCodec path.
	 */
	@JSONField(deserializeUsing = RectCodec.class)
	@ApiModelProperty(value = "四至范围(WGS84)", example = "[114.167900,30.383608,114.634625,30.696074]")
	private Double[] rect84;

	/**
	 * 切片路径
	 */
	@JSONField(name = "tilepath")
	@ApiModelProperty(value = "切片路径", example = "洪山区_行政区注记")
	private String tilePath;

	/**
	 * 图层类型
	 */
	@ApiModelProperty(value = "图层类型", example = "2")
	private Integer layerType;

	/**
	 * 父图层编号
	 */
	@ApiModelProperty(value = "父图层编号", example = "-1")
	private Integer parentLayerId;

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
	 * 切片格式
	 */
	@ApiModelProperty(value = "切片格式", example = "png")
	private String rasterTileFormat;

	/**
	 * 矢量瓦片格式
	 */
	@ApiModelProperty(value = "矢量瓦片格式", example = "png")
	private String mvtTileFormat;

	/**
	 * Read from and written to the wmts_url key, not url.
	 */
	@JSONField(name = "wmts_url")
	@ApiModelProperty("服务地址")
	private String url;

	@ApiModelProperty("令牌口令")
	private String token;
	
	@ApiModelProperty("切片矩阵集合")
	private List<TileMatrixInfo> tileinfos;

	/**
	 * 图层组
	 */
	@JSONField(name = "grouplayer")
	@ApiModelProperty(value = "是否图层组", example = "false")
	private boolean groupLayer;

	/**
	 * Like the other flags, a primitive boolean, so a missing key leaves it false and it can never
	 * hold null.
	 */
	@JSONField(name = "vectorlayer")
	@ApiModelProperty(value = "是否矢量图层", example = "true")
	private boolean vectorLayer;

	/**
	 * The Java property is named dynamic, while its JSON key is is_dynamic.
	 */
	@JSONField(name = "is_dynamic")
	@ApiModelProperty(value = "是否动态图层", example = "false")
	private boolean dynamic;

	@JSONField(name = "annolayer")
	@ApiModelProperty(value = "是否标绘图层", example = "false")
	private boolean annoLayer;

	@JSONField(name = "is_combined")
	@ApiModelProperty(value = "是否图层联合", example = "false")
	private boolean combined;

	@JSONField(name = "parent_combined")
	@ApiModelProperty(value = "是否父图层联合", example = "false")
	private boolean parentCombined;

	@JSONField(name = "rasterlayer")
	@ApiModelProperty(value = "是否栅格图层", example = "false")
	private boolean rasterLayer;

	/**
	 * The format pattern applies when this timestamp is read from or written to createtime.
	 */
	@JSONField(name = "createtime", format = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "创建时间", example = "2024-04-04")
	private Timestamp createTime;
}
