package cn.com.tallera.common.model.vo;

import cn.com.tallera.common.model.KqDataBaseConn;
import lombok.Data;

import java.util.Map;

/**
 * Lombok builds accessors, equals and hashCode from the fields declared here only; fields
 * inherited from KqDataBaseConn take no part in equals or hashCode. returnGeometry and returnOID
 * are primitive, so they default to false and cannot be null, and their getters are
 * isReturnGeometry and isReturnOID.
 */
@Data
public class KqDataBaseConnVO extends KqDataBaseConn {

    //排序条件
    private String orderByClause;

    /**
     * 要素服务相关
     */
    //自定义 查找 字段
    private String search;
    //要素类名称
    private String featureClassName;
    //表类型（表/视图）
    private String type;
    //库类型
    private Integer dbType;
    //裁剪框
    private String geometry;
    //用于裁剪geometry的空间参考
    private String geoSRS;
    //要素输出的空间参照
    private String outSRS;
    //结果数据限制数量
    private Integer reqCount;
    //查询的起始位置
    private Integer startIndex;
    //要选择的字段
    private String fields;
    //指示是否返回空间信息
    private boolean returnGeometry;
    //指示是否返回要素对象ID
    private boolean returnOID;
    //where子句
    private String where;
    //抽稀图层几何时使用最小面积
    private String minArea;
    //抽稀图层几何时使用最小线长度
    private String minLength;
    //抽稀图层几何时使用容差
    private String tolerance;

    //权限ID
    private String uuid;
    //所属目录ID
    private Integer dataCategoryId;
    //数据库类型ID
    private Integer datastoreTypeId;
    //父文件夹路径
    private String folderpath;
    //文件路径
    private String filepath;
    //原文件名
    private String orgFilename;
    //文件名
    private String newFilename;
    //GUID
    private String guid;
    //文件名
    private String name;
    //文件类别
    private String fileType;
    //描述
    private String description;
    //文件权限
    private Map<String, Object> permissionDetails;
    //文件上传状态
    private Integer status;
    //文件总数量
    private Integer allCount;
    //上传完文件数
    private Integer finishedCount;
    //成功传完文件数
    private Integer succeedCount;
    //操作结果
    private String message;
}
