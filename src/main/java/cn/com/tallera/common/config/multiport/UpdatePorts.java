/*
 * Request and response body that pairs the inner listening ports with outward-facing ports. When
 * validated, innerPorts must be non-empty, while outerPorts may be absent.
 */
package cn.com.tallera.common.config.multiport;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UpdatePorts {

	@NotEmpty
	@ApiModelProperty("内网端口集合")
	private String[] innerPorts;
	
	@ApiModelProperty("对外端口集合")
	private String[] outerPorts;
}
