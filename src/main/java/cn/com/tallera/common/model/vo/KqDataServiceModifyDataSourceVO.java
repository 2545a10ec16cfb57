/*
 * Names one data source and carries a MetaInfo object of metadata changes for it, with accessors
 * generated by Lombok @Data.
 */
package cn.com.tallera.common.model.vo;

import cn.com.tallera.common.anno.constraint.KqNotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(description = "修改数据源参数")
public class KqDataServiceModifyDataSourceVO {
	
	@KqNotBlank(field = "datasourceName")
	@ApiModelProperty(value = "数据源名称", required = true)
	private String datasourceName;
	
	@ApiModelProperty(value = "数据源元数据修改的信息键值对")
	private MetaInfo metainfo;
}
