package cn.com.tallera.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据库连接
 */
@Data
public class KqDataBaseConn implements Serializable {
}
