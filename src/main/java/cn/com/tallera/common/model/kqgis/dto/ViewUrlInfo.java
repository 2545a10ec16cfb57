/*
 * Empty Swagger model for a view URL, with Lombok accessors and chained setters; it is
 * serializable.
 */
package cn.com.tallera.common.model.kqgis.dto;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("浏览视图")
@Data
@Accessors(chain = true)
public class ViewUrlInfo implements Serializable {
}
