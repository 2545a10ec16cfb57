/*
 * Keeps one KqThreadData per thread; threads started after set inherit the value, and remove
 * clears only the calling thread's copy.
 */
package cn.com.tallera.common.util;

import cn.com.tallera.common.model.KqThreadData;

/**
 * RequestData线程缓存工具类
 */
public class RequestDataThreadLocalUtil {
    private static final InheritableThreadLocal<KqThreadData> threadLocal = new InheritableThreadLocal<>();

    /** 绑定用户信息 */
    public static void set(KqThreadData object) {
        // A null argument is ignored, so any earlier value stays bound.
        if (object != null) {
            threadLocal.set(object);
        }
    }

    /** 清除用户信息 */
    public static void remove() {
        threadLocal.remove();
    }

    /** 获取用户信息 */
    public static KqThreadData get() {
        return threadLocal.get();
    }
}
