/*
 * Holds the parameters for deleting tables or datasets from one named data source; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package cn.com.tallera.common.model.vo;

import cn.com.tallera.common.anno.constraint.KqNotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Arrays;

import javax.validation.constraints.NotEmpty;

/**
 * 
 * @ClassName KqDataServiceDelDataSetVO
 * @description 删除数据服务参数
 *
 */
@ApiModel(description = "删除数据源参数")
@Data
public class KqDataServiceDelDataSetVO {

	@KqNotBlank(field = "datasourceName")
	@ApiModelProperty(value = "数据源名称", required = true)
	private String datasourceName;
	
	@ApiModelProperty(value = "父数据集名称，如果有必填")
	private String parentDatasetName;
	
	/**
	 * A Boolean wrapper, so an omitted value stays null rather than false.
	 */
	@ApiModelProperty(value = "默认是false，如果为false的话，只会删除表，即使datasetName里面的名称包含数据集，如果为true，可以删除表，也可以删除数据集及其所有子类")
	private Boolean delParentDataset;
	
	/**
	 * Rejects a null or zero-length array.
	 */
	@NotEmpty(message="datasetName不能为空")
	@ApiModelProperty(value = "子数据集名称数组", required = true)
	private String[] datasetName;
	
}
