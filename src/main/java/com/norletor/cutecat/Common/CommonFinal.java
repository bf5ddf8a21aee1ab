/*
 * Empty constant interface in the Common package, declaring no members.
 */
package com.norletor.cutecat.Common;

public interface CommonFinal {

}
