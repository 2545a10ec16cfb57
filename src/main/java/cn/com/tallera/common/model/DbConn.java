/*
 * Declares no members, so DbConn carries only what KqDataBaseConn defines.
 */
package cn.com.tallera.common.model;

public class DbConn extends KqDataBaseConn{
}
