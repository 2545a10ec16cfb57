/*
 * One scale entry holds a logical slice row id, the mean real scale in metres, and a static-file
 * flag that fastjson2 maps to the JSON key static.
 */
package cn.com.tallera.common.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class KqScaleFileModel implements Serializable {

    /**
     * 逻辑切片行
     */
    private int id;

    /**
     * 实际比例尺均值(单位:米)
     */
    private double scale;

    /**
     * 是否是静态文件(false:gis服务产生,true:实际静态文件)
     */
    @JSONField(name = "static")
    private boolean astatic;

}
