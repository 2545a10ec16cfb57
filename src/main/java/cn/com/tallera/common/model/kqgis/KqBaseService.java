/*
 * Shared fields of services and folders, with chained Lombok setters and Swagger examples for the
 * API docs.
 */
package cn.com.tallera.common.model.kqgis;

import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 服务与文件夹的公共属性
 */
@Data
@Accessors(chain = true)
public class KqBaseService {

	@ApiModelProperty(value = "名称", example = "hsq")
	String name;

	@ApiModelProperty(value = "别名", example = "洪山区")
	String alias;

	@ApiModelProperty(value = "描述", example = "说明信息")
	String description;

	/**
	 * Epoch milliseconds, as the example shows; fastjson2 maps it to createtime.
	 */
	@JSONField(name = "createtime")
	@ApiModelProperty(value = "创建时间", example = "1364630520000")
	Long createTime;

	/**
	 * Serialized by fastjson2 as modifytime, in the same millisecond form.
	 */
	@JSONField(name = "modifytime")
	@ApiModelProperty(value = "修改时间", example = "1364630520000")
	Long modifyTime;

	@ApiModelProperty(value = "所在文件夹", example = "DefaultFolder")
	String folder;
}
