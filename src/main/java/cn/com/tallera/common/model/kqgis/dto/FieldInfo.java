/*
 * Describes one attribute field of a layer's schema and converts between that bean and the
 * fastjson map form that uses keys such as "alias", "presicion" and "isEditable". The two parse
 * methods read those keys into beans, and the two toMap methods write the same keys back, so the
 * single-object and list versions mirror each other. Both list versions loop over their
 * single-object counterparts and keep the element order. defaultValue, comment and required are
 * not touched by any of the four converters.
 */
package cn.com.tallera.common.model.kqgis.dto;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.map.MapUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * <p>描述： 字段 </p>
 * 
 **/
@ApiModel("字段")
@Data
@Accessors(chain = true)
public class FieldInfo implements Serializable {

    @ApiModelProperty(value = "名称", example = "FID")
    private String name;

    @ApiModelProperty(value = "别名", example = "编号")
    private String aliasName;

    @ApiModelProperty(value = "类型", example = "FID")
    private String type;

    @ApiModelProperty(value = "默认值", example = "")
    private String defaultValue;

    @ApiModelProperty(value = "长度", example = "0")
    private Integer length;

    @ApiModelProperty(value = "精度", example = "0")
    private Integer precision;

    @ApiModelProperty(value = "注释", example = "")
    private String comment;

    /**
     * Pins the JSON property name when this bean is serialized by fastjson2 directly; the
     * map-based converters below use the "is"-prefixed keys instead.
     */
    @JSONField(name = "systemField")
    @ApiModelProperty(value = "是否系统字段", example = "true")
    private boolean systemField;

    @JSONField(name = "nullable")
    @ApiModelProperty(value = "是否可为空", example = "false")
    private boolean nullable;

    @JSONField(name = "editable")
    @ApiModelProperty(value = "是否可编辑", example = "false")
    private boolean editable;

    @JSONField(name = "geoField")
    @ApiModelProperty(value = "是否几何字段", example = "false")
    private boolean geoField;

    @JSONField(name = "required")
    @ApiModelProperty(value = "是否必需", example = "true")
    private boolean required;

    public static FieldInfo parse(JSONObject json) {
        FieldInfo f = new FieldInfo();
        // A null or empty object yields a blank field: Integers stay null and every flag stays
        // false.
        if (MapUtil.isEmpty(json)) {
            return f;
        }
        f.setName(json.getString("name"));
        f.setType(json.getString("type"));
        f.setAliasName(json.getString("alias"));
        f.setLength(json.getInteger("length"));
        f.setPrecision(json.getInteger("presicion"));
        // Boolean.TRUE.equals maps a missing or null flag to false rather than failing on
        // unboxing.
        f.setEditable(Boolean.TRUE.equals(json.getBoolean("isEditable")));
        f.setNullable(Boolean.TRUE.equals(json.getBoolean("isNullable")));
        f.setGeoField(Boolean.TRUE.equals(json.getBoolean("isGeoField")));
        f.setSystemField(Boolean.TRUE.equals(json.getBoolean("isSystemField")));
        return f;
    }

    public static List<FieldInfo> parse(JSONArray array) {
        // Starts from a mutable ArrayList, so callers may add to the result even when the input
        // was empty.
        List<FieldInfo> fields = ListUtil.list(false);
        if (CollUtil.isEmpty(array)) {
            return fields;
        }
        for (int i = 0; i < array.size(); i++) {
            // An entry that comes back null becomes a blank field, so the result has as many
            // elements as the array.
            fields.add(parse(array.getJSONObject(i)));
        }
        return fields;
    }

    public static JSONObject toMap(FieldInfo field) {
        JSONObject json = new JSONObject();
        if (field == null) {
            return json;
        }
        json.put("name", field.getName());
        json.put("type", field.getType());
        json.put("alias", field.getAliasName());
        json.put("length", field.getLength());
        // Writes the same "presicion" key that parse reads, so a field survives a round trip.
        json.put("presicion", field.getPrecision());
        json.put("isEditable", field.isEditable());
        json.put("isNullable", field.isNullable());
        json.put("isGeoField", field.isGeoField());
        json.put("isSystemField", field.isSystemField());
        return json;
    }

    public static JSONArray toMap(List<FieldInfo> fields) {
        JSONArray array = new JSONArray();
        if (CollUtil.isEmpty(fields)) {
            return array;
        }
        // A null list entry becomes an empty object because toMap returns one for null.
        fields.forEach(f -> array.add(toMap(f)));
        return array;
    }

}
