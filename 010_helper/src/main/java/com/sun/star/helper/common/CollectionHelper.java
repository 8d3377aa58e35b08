package com.sun.star.helper.common;

import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * Cache of the helper objects of a collection. A subclass names the office objects of the
 * collection (fetchImplementationObjects), which of them belong to it
 * (isValidImplementationObject) and how a helper is made for one (createHelper). updateCache
 * reads the objects again and keeps the helpers already made for objects still there, so a
 * script gets the same helper for the same office object. Positions given to item() count from 0.
 */
public abstract class CollectionHelper {

    /** Index of the first item as the script counts (0 or 1). */
    protected final int m_nIndexBase;

    private ArrayList m_aObjects = new ArrayList();
    private ArrayList m_aHelpers = new ArrayList();

    public CollectionHelper(int nIndexBase) {
        m_nIndexBase = nIndexBase;
    }

    /** Appends the office objects of the collection, in collection order. */
    public abstract void fetchImplementationObjects(ArrayList aObjects) throws BasicErrorException;

    public abstract boolean isValidImplementationObject(Object aObject);

    /** The helper for an office object, or null if it gets none. */
    public abstract HelperInterfaceAdaptor createHelper(Object aObject) throws BasicErrorException;

    /** Reads the office objects again; helpers of objects still present are kept. */
    public void updateCache() {
        ArrayList aFetched = new ArrayList();
        try {
            fetchImplementationObjects(aFetched);
        } catch (BasicErrorException e) {
            DebugHelper.warning(e);
            return;
        }
        ArrayList aObjects = new ArrayList();
        ArrayList aHelpers = new ArrayList();
        for (int i = 0; i < aFetched.size(); i++) {
            Object aObject = aFetched.get(i);
            if (!isValidImplementationObject(aObject))
                continue;
            int nOld = indexOf(aObject);
            aObjects.add(aObject);
            aHelpers.add(nOld >= 0 ? m_aHelpers.get(nOld) : null);
        }
        m_aObjects = aObjects;
        m_aHelpers = aHelpers;
    }

    public int count() {
        return m_aObjects.size();
    }

    /** The helper at the 0-based position, made on first use. */
    public Object item(int nIndex) {
        Object aHelper = m_aHelpers.get(nIndex);
        if (aHelper == null) {
            aHelper = makeHelper(m_aObjects.get(nIndex));
            m_aHelpers.set(nIndex, aHelper);
        }
        return aHelper;
    }

    /** The helper of a cached office object, or null when the object is not in the cache. */
    public Object getHelper(Object aObject) {
        int nIndex = indexOf(aObject);
        return nIndex < 0 ? null : item(nIndex);
    }

    /** The helper of the office object; an object not yet in the cache is added. */
    public Object getOrCreateHelper(Object aObject) {
        Object aHelper = getHelper(aObject);
        if (aHelper == null) {
            aHelper = addImplementationObject(aObject);
        }
        return aHelper;
    }

    /** Adds an office object to the cache and returns its helper (null for an invalid object). */
    public Object addImplementationObject(Object aObject) {
        if (!isValidImplementationObject(aObject))
            return null;
        Object aHelper = makeHelper(aObject);
        if (aHelper != null) {
            m_aObjects.add(aObject);
            m_aHelpers.add(aHelper);
        }
        return aHelper;
    }

    private Object makeHelper(Object aObject) {
        try {
            return createHelper(aObject);
        } catch (BasicErrorException e) {
            DebugHelper.warning(e);
            return null;
        }
    }

    private int indexOf(Object aObject) {
        for (int i = 0; i < m_aObjects.size(); i++) {
            if (UnoRuntime.areSame(m_aObjects.get(i), aObject))
                return i;
        }
        return -1;
    }
}
