package cn.com.tallera.common.model.vo;

import java.util.HashMap;

/**
 * 数据源元数据修改的信息键值对
 */
public class MetaInfo extends HashMap<String, Object> {
}
