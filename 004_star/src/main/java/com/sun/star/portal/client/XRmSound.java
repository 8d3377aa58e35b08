package com.sun.star.portal.client;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Interface for a sound instance on the server. Create passes the callback that receives
 * notifications for this sound.
 */
public interface XRmSound extends com.sun.star.uno.XInterface
{
    /**
     * This method is called to create a new instance on the server.
     */
    public void Create( com.sun.star.portal.client.XSoundCallback xSoundCallback )
        ;

    /**
     * This method is called to transfer data to the server.
     */
    public int Transfer( int nExtraData,
                         byte[] abData,
                         String sData )
        ;

    /**
     * This method is called to set the start time.
     */
    public void SetStartTime( int nStartTime )
        ;

    /**
     * This method is called to set the play time.
     */
    public void SetPlayTime( int nPlayTime )
        ;

    /**
     * This method is called to set the play mode.
     */
    public void SetLoopMode( boolean bLoopMode )
        ;

    /**
     * This method is called to clear internal error state.
     */
    public void ClearError()
        ;

    /**
     * To start/resume playing
     */
    public void Play()
        ;

    /**
     * To stop playing
     */
    public void Stop()
        ;

    /**
     * To pause playing
     */
    public void Pause()
        ;

    /**
     * Entry order and the second argument follow declaration order, so a new method must be
     * appended with the next index. Flag 16 makes a call oneway: the caller does not wait and gets
     * no error back. Transfer alone returns, and its 4 marks the result and nExtraData as
     * unsigned; 128 marks an interface argument.
     */
    public static final TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo( "Create", 0, 16 ),
        new ParameterTypeInfo( "xSoundCallback", "Create", 0, 128 ),
        new MethodTypeInfo( "Transfer", 1, 4 ),
        new ParameterTypeInfo( "nExtraData", "Transfer", 0, 4 ),
        new MethodTypeInfo( "SetStartTime", 2, 16 ),
        new ParameterTypeInfo( "nStartTime", "SetStartTime", 0, 4 ),
        new MethodTypeInfo( "SetPlayTime", 3, 16 ),
        new ParameterTypeInfo( "nPlayTime", "SetPlayTime", 0, 4 ),
        new MethodTypeInfo( "SetLoopMode", 4, 16 ),
        new MethodTypeInfo( "ClearError", 5, 16 ),
        new MethodTypeInfo( "Play", 6, 16 ),
        new MethodTypeInfo( "Stop", 7, 16 ),
        new MethodTypeInfo( "Pause", 8, 16 )
    };

}; //XRmSound
