/*
 * Plain data holder describing one directory or file entry: its path and parent, name, size, type,
 * timestamps kept as strings, and access and visibility flags, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package cn.com.tallera.common.dto;

import lombok.Data;

@Data
public class DirectoryDto {
    private String dirPath;
    private String dirParentPath;
    private String dirParentName;
    private String dirName;
    private Long fileSize;
    private String dirType;
    private String dirCreateTime;
    private String lastModifiedTime;
    private Boolean canRead;
    private Boolean canWWrite;
    private Boolean canExecute;
    private Boolean isAbsolute;
    private Boolean isHidden;
    private String fileType;
}
