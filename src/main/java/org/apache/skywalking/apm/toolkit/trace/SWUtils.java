/*
 * Every method here has no effect: toggleDebug does nothing, the push toggle returns false and the
 * status map is empty.
 */
package org.apache.skywalking.apm.toolkit.trace;

import java.util.Collections;
import java.util.Map;

/**
 * 空实现，各方法不做任何操作
 */
public class SWUtils {

    public static void toggleDebug() {
    }

    public static Object toggleAgentPushDataToServer(boolean b) {
        return false;
    }

    public static Map<String, Boolean> getAllStatus() {
        return Collections.emptyMap();
    }

}
