/*
 * Parameter bean for a distributed tile-cutting job, carrying the service name, tile type, thread
 * count and cutting options. Field initializers supply the defaults, so the no-argument
 * constructor keeps them, while the all-arguments constructor replaces every one. The value ranges
 * written in the annotations are not checked anywhere in this class. Lombok generates accessors
 * for the fields that have no hand-written ones.
 */
package cn.com.tallera.common.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(description = "分布式切图相关参数")
public class KqDistributecacheParams implements Serializable {
    @ApiModelProperty("服务名")
    String servicename;
    @ApiModelProperty(value = "瓦片类型，值范围：[0,1]，0:栅格瓦片  1：矢量瓦片", required = true)
    Integer tileType;
    @ApiModelProperty(value = "线程数，整型，1-32，默认值：1", required = true)
    Integer threadnum = 1;
    @ApiModelProperty(("兼容前端传参threadNum"))
    Integer threadNum = 1;
    @ApiModelProperty(value = "启用数据缓存，布尔类型，默认值：false", required = true)
    Boolean datacacheEnable = false;
    @ApiModelProperty(value = "覆盖瓦片，布尔类型，默认值：false", required = true)
    Boolean overrideEnable = false;
    @ApiModelProperty(value = "检查数据覆盖，布尔类型，默认值：true", required = true)
    Boolean checkDataOver = true;
    @ApiModelProperty(value = "检查任务块，布尔类型，默认值：false", required = true)
    Boolean checkBlock = false;
    @ApiModelProperty(value = "清除瓦片，布尔类型，默认值：false", required = true)
    Boolean cleanTiles = false;
    @ApiModelProperty(value = "续切，布尔类型，默认值：false", required = true)
    Boolean resumeEnable = false;
    @ApiModelProperty(value = "重试次数，整型，1-5,默认值3", required = true)
    Integer retryTimes = 3;
    @ApiModelProperty(value = "任务种子数，值范围：[50，100，500，1000，5000，10000，50000，100000]，默认值：1000", required = true)
    Integer taskSeedNum = 1000;
    @ApiModelProperty(value = "最大比例尺深度，值范围：1-8，默认值:5", required = true)
    Integer maxLevelDeepth = 5;
    @ApiModelProperty(value = "仅生成样式，布尔类型，默认值：false  仅对矢量瓦片有效", required = true)
    Boolean onlyGenerateStyle = false;
    @ApiModelProperty(value = "过滤字段，布尔类型，默认值：false 仅对矢量瓦片有效", required = true)
    Boolean mvtFilterFields = false;

    /**
     * These hand-written accessors match the names Lombok would generate, so only these versions
     * exist for the two thread fields.
     */
    public Integer getThreadnum() {
        return threadnum;
    }

    public void setThreadnum(Integer threadnum) {
        this.threadnum = threadnum;
    }

    public Integer getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(Integer threadNum) {
        this.threadNum = threadNum;
    }
}
