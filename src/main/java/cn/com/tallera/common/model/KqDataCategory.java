package cn.com.tallera.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据分类
 */
@Data
public class KqDataCategory implements Serializable {
}
