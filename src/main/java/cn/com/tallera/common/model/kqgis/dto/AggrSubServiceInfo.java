/*
 * Holds the description of one sublayer of an aggregated map service as a plain serializable data
 * object, mapped to JSON by fastjson2 and documented for Swagger. Lombok generates the accessors,
 * and setters return the object so calls can be chained. fastjson2 maps lowercase or underscored
 * JSON keys onto the camel-case fields. The two extent arrays are read through RectCodec instead
 * of default array handling, and tile storage and tiling details sit in nested TileStorageInfo and
 * TileInfo objects.
 */
package cn.com.tallera.common.model.kqgis.dto;

import cn.com.tallera.common.handler.RectCodec;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("聚合子图层")
@Data
@Accessors(chain = true)
public class AggrSubServiceInfo implements Serializable {
    @ApiModelProperty(value = "名称",example = "hsq")
    private String name;
    /**
     * The JSON key is aliasname rather than the field name, and every field below with a name
     * attribute is renamed the same way.
     */
    @JSONField(name = "aliasname")
    @ApiModelProperty(value = "别名",example = "洪山区")
    private String alias;
    @ApiModelProperty(value = "编号(GUID)",example = "\"{c6a1572c-9ffc-4fe9-a753-07e6cde51b44}\"")
    private String guid;
    @JSONField(name = "group_guid")
    @ApiModelProperty(value = "服务组编号(GUID)",example = "0a94bb3c-0280-4b5f-b4d3-dee1097fe5a6")
    private String groupGuid;
    @ApiModelProperty(value = "服务编号",example = "dcbbc1c0-5a15-4f63-a257-fa746e6cd51d")
    private String serviceId;
    @ApiModelProperty(value = "描述",example = "说明信息")
    private String description;
    /**
     * Only reading goes through RectCodec; writing the array back out uses fastjson2's default
     * handling.
     */
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围",example = "[114.167900,30.383608,114.634625,30.696074]")
    private Double[] rect;
    @JSONField(deserializeUsing = RectCodec.class)
    @ApiModelProperty(value = "四至范围(WGS84)",example = "[114.167900,30.383608,114.634625,30.696074]")
    private Double[] rect84;
    @ApiModelProperty(value = "EPSG代码",example = "4610")
    private String epsg;
    /**
     * A boxed Double, so it stays null when the JSON has no minscale key, unlike the primitive
     * booleans below.
     */
    @JSONField(name = "minscale")
    @ApiModelProperty(value = "最小比例尺",example = "250000")
    private Double minScale;
    @JSONField(name = "maxscale")
    @ApiModelProperty(value = "最大比例尺",example = "1000")
    private Double maxScale;
    @ApiModelProperty(value = "服务地址")
    private String url;
    @ApiModelProperty(value = "令牌口令")
    private String token;
    @JSONField(name = "cachefoldername")
    @ApiModelProperty(value = "缓存文件夹名称",example = "hsq_20240301134629")
    private String cacheFolderName;
    @JSONField(name = "cachepathtype")
    @ApiModelProperty(value = "缓存路径类型",example = "filepath")
    private String cachePathType;
    @JSONField(name = "cachepath")
    @ApiModelProperty(value = "缓存路径")
    private String cachePath;
    @ApiModelProperty(value = "切片数据源版本",example = "2.0")
    private String storageVersion;
    @ApiModelProperty(value = "切片存储信息",example = "{}")
    private TileStorageInfo storageInfo;
    @ApiModelProperty(value = "单位类型",example = "degree")
    private String unitType;
    @JSONField(name = "imageformat")
    @ApiModelProperty(value = "图片格式",example = "jpgpng")
    private String imageFormat;
    @JSONField(name = "vectorformat")
    @ApiModelProperty(value = "矢量瓦片格式",example = "png")
    private String vectorFormat;
    @ApiModelProperty(value = "服务状态",example = "running")
    private String status;
    /**
     * Primitive boolean, so a missing is_localservice key leaves it false; Lombok names the getter
     * isLocalService.
     */
    @JSONField(name = "is_localservice")
    @ApiModelProperty(value = "是否本地服务",example = "true")
    private boolean localService;
    @JSONField(name = "dynamic_is_local")
    @ApiModelProperty(value = "是否矢量图层",example = "true")
    private boolean localDynamic;
    @JSONField(name = "tileinfo")
    @ApiModelProperty(value = "切片信息")
    private TileInfo tileInfo;
}
