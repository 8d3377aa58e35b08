/*
 * Wraps one tab stop, identified only by its position, on the paragraphs a paragraph cursor
 * covers. getTabStopFromEnum enumerates those paragraphs, reads each one's ParaTabStops array and
 * returns the first stop whose Position equals the stored position. getUnoObject returns the
 * cursor itself, not a tab stop.
 */
package com.sun.star.helper.writer;

import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XEnumeration;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.style.TabStop;
import com.sun.star.text.XParagraphCursor;

/**
 * This is the implementation of TabStop class
 */
public class TabStopImpl extends HelperInterfaceAdaptor
        implements XTabStop, XUnoAccess
{
    protected static final String __serviceName = "com.sun.star.helper.writer.TabStop";
    
    private XParagraphCursor xParagraphCursor;
    /**
     * Key for the lookup, compared for exact equality with TabStop.Position; no tolerance is
     * applied.
     */
    private int fPosition;

    /** Constructor
     *
     * @param p parent (a TabStopsImpl) of this object
     */
    public TabStopImpl(TabStopsImpl p, XParagraphCursor pc, int pos )
    {   super(__serviceName , p);
        xParagraphCursor = pc;
        fPosition = pos;
    }
        
    /**
     * Searches paragraph by paragraph in enumeration order, so a stop in an earlier paragraph wins
     * over an equal one further on.
     */
    protected TabStop getTabStopFromEnum() throws com.sun.star.script.BasicErrorException
    {   
        TabStop tabStop = null;

               
        // get Paragraph enumeration
        XEnumeration xParaEnum = HelperUtilities.getEnumeration(xParagraphCursor);
        boolean found = false;

        if (xParaEnum == null)
          DebugHelper.exception(51, "" );
        //enumerate paragraphs
        while (xParaEnum.hasMoreElements() && !found)
        {
          try
          {
              Object xPara = xParaEnum.nextElement();
              
              XPropertySet xParaProps = (XPropertySet)
                                 OptionalParamUtility.getObject(XPropertySet.class, xPara);
                                 
              Object tl = xParaProps.getPropertyValue("ParaTabStops");
              // The property value must arrive as a plain TabStop array; any other form is
              // reported as error 51.
              if( !(tl instanceof TabStop[]) )
                  DebugHelper.exception(51, "" );
              TabStop[] stops = (TabStop[]) tl;

              // The found flag ends this loop and the paragraph loop together, so no further
              // paragraphs are read after a match. Example: stops at 1250 and 2500 with fPosition
              // 2500 give the second entry.
              for( int i=0; i<stops.length && !found; i++)                             
                if( fPosition == stops[i].Position )
                {
                  found = true;
                  tabStop = stops[i];
                } 

          }
          catch( com.sun.star.beans.UnknownPropertyException e )
          { DebugHelper.exception(e); }
          catch( com.sun.star.container.NoSuchElementException e )
          { DebugHelper.exception(e); }
          catch( com.sun.star.lang.WrappedTargetException e )
          { DebugHelper.exception(e); }
          catch( com.sun.star.lang.IllegalArgumentException e )
          { DebugHelper.exception(e); }

        }

        // Null when no enumerated paragraph has a stop at fPosition.
        return tabStop;
    }

    
    /** Return UNO object of this helper object.
     */
    public Object getUnoObject() throws com.sun.star.script.BasicErrorException
    {   return xParagraphCursor;
    }
    
} /* TabStopImpl */
