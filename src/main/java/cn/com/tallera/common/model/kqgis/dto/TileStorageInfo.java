/*
 * Describes where a tile cache is stored: folder name, storage type, suffix, full path, free-form
 * connection details and boolean flags for the kind of location. Lombok generates the accessors,
 * with setters that return the object for chaining. In JSON the flags carry an "is" prefix that
 * the field names lack.
 */
package cn.com.tallera.common.model.kqgis.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("切片存储")
@Data
@Accessors(chain = true)
public class TileStorageInfo implements Serializable {
    @ApiModelProperty(value = "文件夹名称", example = "hsq_20240312091222")
    private String folderName;
    @ApiModelProperty(value = "类型", example = "BundleTiles")
    private String type;
    @ApiModelProperty(value = "后缀")
    private String suffix;
    @ApiModelProperty(value = "全路径", example = "D:/KQGIS/data/cache/hsq_20240312091222")
    private String path;
    /**
     * Kept as a raw JSON object, so its keys are not fixed by this class.
     */
    @ApiModelProperty(value = "连接信息", example = "{}")
    private JSONObject connInfo;
    // 路径标识
    @JSONField(name = "isCustomPath")
    @ApiModelProperty(value = "是否自定义路径", example = "false")
    private boolean customPath;
    @JSONField(name = "isFolderPath")
    @ApiModelProperty(value = "是否文件夹路径", example = "true")
    private boolean folderPath;
    @JSONField(name = "isFilePath")
    @ApiModelProperty(value = "是否文件路径", example = "false")
    private boolean filePath;
    @JSONField(name = "isKQSDE")
    @ApiModelProperty(value = "是否苍穹SDE", example = "true")
    private boolean kqSde;
    @JSONField(name = "isDb")
    @ApiModelProperty(value = "是否数据库", example = "false")
    private boolean db;
    @JSONField(name = "isZXYTile")
    @ApiModelProperty(value = "是否ZXYTile", example = "false")
    private boolean zxyTile;

}
