/*
 * Empty utility class in the Common package, with no members.
 */
package com.norletor.cutecat.Common;

public class CommonUtil {
}
