/*
 * Declares a class with no members; it does not implement IKanqCacheFacade.
 */
package cn.com.tallera.common.cache;

public class EhCacheCacheFacade {
}
