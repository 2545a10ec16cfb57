/*
 * Describes a coordinate reference system as a serializable data object with chainable Lombok
 * setters. It carries the EPSG code, the PROJ4, prj and WKT text forms and the unit name, and its
 * JSON keys match the field names.
 */
package cn.com.tallera.common.model.kqgis.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("坐标系")
@Data
@Accessors(chain = true)
public class CRSInfo implements Serializable {
    @ApiModelProperty(value = "EPSG代码",example = "4610")
    private String epsg;
    @ApiModelProperty(value = "PROJ4信息",example = "+proj=longlat +a=6378140 +b=6356755.288157528 +no_defs")
    private String proj4;
    @ApiModelProperty(value = "参考系信息",example = "")
    private String prj;
    @ApiModelProperty(value = "参考系信息",example = "")
    private String wkt;
    @ApiModelProperty(value = "单位",example = "degree")
    private String units;
}
