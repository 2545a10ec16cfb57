/*
 * Empty Swagger model for map service capabilities, with Lombok accessors and chained setters.
 */
package cn.com.tallera.common.model.kqgis.dto;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("地图服务功能")
@Data
@Accessors(chain = true)
public class MapCapabilityInfo implements Serializable {
}
