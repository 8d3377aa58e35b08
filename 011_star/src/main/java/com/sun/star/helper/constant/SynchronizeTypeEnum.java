/*
 * Synchronize type codes are distinct powers of two: 1, 2, 4 and 16.
 */
package com.sun.star.helper.constant;

public interface SynchronizeTypeEnum {

    public static final int dbRepExportChanges = 1;

    /**
     * dbRepImpExpChanges is 4, a bit of its own; it is not the OR of export 1 and import 2, which
     * would be 3.
     */
    public static final int dbRepImpExpChanges = 4;

    public static final int dbRepImportChanges = 2;

    public static final int dbRepSyncInternet = 16;

}
