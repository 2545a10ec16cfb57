/*
 * Describes a dataset to create or operate on, including its type, geometry, scale, Z/M flags,
 * extent, spatial reference and field definitions; Lombok @Data generates accessors for these
 * package-private fields.
 */
package cn.com.tallera.common.model.vo;

import cn.com.tallera.common.anno.constraint.KqNotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(description = "数据集操作参数")
@Data
public class KqDataSetVO {
	
	@ApiModelProperty(value = "父数据集名称，如果创建featureDataset的话，则不需要")
	String parentDatasetName;
	
	@ApiModelProperty(value = "数据集名称", required = true)
	@KqNotBlank(field = "datasetName")
	String datasetName;
	
	@ApiModelProperty(value = "数据集别名")
	String datasetAliasName;
	
	@ApiModelProperty(value = "数据集类型", required = true)
	@KqNotBlank(field = "datasetType")
	String datasetType;
	
	@ApiModelProperty(value = "几何类型，点（point),线（polyline), 面（polygon)")
	String  geometryType;
	
	/**
	 * A Float wrapper, so an omitted scale arrives as null.
	 */
	@ApiModelProperty(value = "参考比例尺，注记表需要，不能小于等于0")
	Float referenceScale;
	
	/**
	 * Both flags are Boolean wrappers, so null stands for not specified.
	 */
	@ApiModelProperty(value = "是否需要保存Z值,默认不保存")
	Boolean hasZ;
	
	@ApiModelProperty(value = "是否需要保存M值，3D需要，默认不保存")
	Boolean hasM;
	
	/**
	 * The extent is kept as one string and is not parsed into four numbers here.
	 */
	@ApiModelProperty(value = "范围，[minx, miny, max, maxy]")
	String extend;
	
	@ApiModelProperty(value = "置数据集空间参考信息，如果没有，采用父数据集的或者采用epsg:4326")
	String srs;
	
	@ApiModelProperty(value = "字段数据集信息，需开发补充对应底层字段的信息，可在创建数据集时创建字段，"
			+ "也可在数据集创建之后添加修改字段；如果datasetType是featureDataset，则不需要")
	String fields;
	
	String connInfo;

	
}
