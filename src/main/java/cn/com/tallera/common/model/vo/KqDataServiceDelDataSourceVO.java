/*
 * Identifies data sources to delete by two alternative lists, with accessors generated by Lombok
 * @Data; neither list carries a validation constraint.
 */
package cn.com.tallera.common.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(description = "删除数据源参数")
@Data
public class KqDataServiceDelDataSourceVO {

	@ApiModelProperty(value = "数据源ID数组(优先级高于datasourceName)")
	private List<String> datasourceId;
	
	@ApiModelProperty(value = "数据源名称数组,如果datasourceId不为空，忽略此设置")
	private List<String> datasourceName;
	
}
