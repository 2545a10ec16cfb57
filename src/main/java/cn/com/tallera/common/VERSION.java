/*
 * Holds the library major and minor version numbers; major 8 and minor 5 format as v8.5.
 */
package cn.com.tallera.common;

/**
 * 库版本号
 */
public final class VERSION {

    //主版本号
    public final static int MajorVersion = 8;
    //次版本号
    public final static int MinorVersion = 5;

    public static String getVersionNumber() {
        return "v" + String.valueOf(MajorVersion) + "." + String.valueOf(MinorVersion);
    }
}
