/*
 * Map scale description: a base-map flag, carried in JSON as isDownload through fastjson2, plus
 * the per-slice KqScaleFileModel entries.
 */
package cn.com.tallera.common.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class KqScaleModel implements Serializable {

    /**
     * 地图是否是数字底图(true:底图数据, false: 栅格图切片)
     */
    @JSONField(name = "isDownload")
    private boolean download;

    /**
     * 明细
     */
    private List<KqScaleFileModel> scales;

}
