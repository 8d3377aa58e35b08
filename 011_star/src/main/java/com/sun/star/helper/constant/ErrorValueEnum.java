/*
 * Error numbers between 3001 and 3716, each value used once. Most fall in 3704 to 3716, a run that
 * skips only 3714. The other nine, 3001, 3021, 3219, 3246, 3251, 3265, 3367, 3420 and 3421, are
 * scattered below it.
 */
package com.sun.star.helper.constant;

public interface ErrorValueEnum
{

    public final static int adErrBoundToCommand = 3707;
    public final static int adErrDataConversion = 3421;
    public final static int adErrFeatureNotAvailable = 3251;
    public final static int adErrIllegalOperation = 3219;
    public final static int adErrInTransaction = 3246;
    public final static int adErrInvalidArgument = 3001;
    public final static int adErrInvalidConnection = 3709;
    public final static int adErrInvalidParamInfo = 3708;
    public final static int adErrItemNotFound = 3265;
    public final static int adErrNoCurrentRecord = 3021;
    public final static int adErrNotExecuting = 3715;
    public final static int adErrNotReentrant = 3710;
    public final static int adErrObjectClosed = 3704;
    public final static int adErrObjectInCollection = 3367;
    public final static int adErrObjectNotSet = 3420;
    public final static int adErrObjectOpen = 3705;
    public final static int adErrOperationCancelled = 3712;
    public final static int adErrProviderNotFound = 3706;
    public final static int adErrStillConnecting = 3713;
    public final static int adErrStillExecuting = 3711;
    public final static int adErrUnsafeOperation = 3716;
}
