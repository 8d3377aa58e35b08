package com.sun.star.portal.client;

/**
 * Contains a single integer constant that equals the
 * version of the interface.
 */
public interface RemoteVersion
{
    /**
     * This is a compile-time constant, so classes using it keep the value they were compiled with
     * until rebuilt.
     */
    int VERSION =   1006;
}
