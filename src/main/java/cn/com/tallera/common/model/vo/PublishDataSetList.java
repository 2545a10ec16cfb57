/*
 * Package-private dataset entry holding a name, a type and an optional parent name; only classes
 * in this package can refer to the type.
 */
package cn.com.tallera.common.model.vo;

import cn.com.tallera.common.anno.constraint.KqNotBlank;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
class PublishDataSetList {

	@ApiModelProperty(value = "数据集名称", required = true)
	@KqNotBlank(field = "datasetname")
	private String datasetname;
	
	@ApiModelProperty(value = "数据集类型", required = true)
	private String datasetType;
	
	@ApiModelProperty(value = "数据集父数据集名称，如果存在，必填")
	private String parentDatasetName;
}
