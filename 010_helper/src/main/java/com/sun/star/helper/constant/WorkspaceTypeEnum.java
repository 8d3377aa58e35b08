/*
 * Two int codes, 1 and 2, select a workspace type.
 */
package com.sun.star.helper.constant;

public interface WorkspaceTypeEnum {
    public static final int dbUseODBC = 1;
    public static final int dbUseJet  = 2;
}
