/*
 * Presents a document's properties as a one-based, Office-style collection in one of two modes
 * chosen at construction. Built-in mode reads and writes the document's standard attributes
 * through an introspected property set, translating names through MSO2SO_MAPPING; custom mode
 * works on the user-defined properties through the nested UserFields class. Both modes keep a
 * cache array of DocumentPropertyImpl handles that lookups fill on demand, and in custom mode
 * updateCustomCache reconciles that array with the live field list before each access, so handles
 * keep, change or lose their index as fields come and go. The handles call back into
 * setPropertyValue, deleteProperty and renameProperty, which write to the document first and then
 * adjust the cache.
 */
package com.sun.star.helper;

import com.sun.star.beans.Property;
import com.sun.star.beans.PropertyAttribute;
import com.sun.star.beans.XIntrospection;
import com.sun.star.beans.XPropertyContainer;
import com.sun.star.beans.XPropertySet;
import com.sun.star.document.XDocumentPropertiesSupplier;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.PropertiesMapping;
import com.sun.star.helper.common.UNOUtility;
import com.sun.star.helper.writer.DocumentImpl;
import com.sun.star.helper.writer.XDocument;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;

import java.util.ArrayList;

/**
 * A compatibility class for Microsoft Office DocumentProperties
 */
public class DocumentPropertiesImpl extends HelperInterfaceAdaptor implements XDocumentProperties
{
    // Mapping of MS names to OO UNO names

    /*
     * First value is the MS Office name for the property
     * Second value is Open Office Properties name, or a special value:
     *   '!' calculated from the document statistics
     *   '.' constant integer
     *   ':' constant string
     *   '%' prefix that is skipped before evaluating the rest
     */
    private static final String[][] MSO2SO_MAPPING = {
        {"Title", "Title"},                                 // 1 Title
        {"Subject", "Subject"},                             // 2  Subject
        {"Author", "Author"},                               // 3  Author
        {"Keywords", "Keywords"},                           // 4  Keywords
        {"Comments", "Description"},                        // 5  Comments
        {"Template", "TemplateName"},                           // 6  Template
        {"Last author", ":"},                               // 7  Last author -- NO UNO EQUIV
        {"Revision number", ".1"},                          // 8 Revision -- NO UNO EQUIV -- return 1
        {"Application name", "Generator"},                  // 9 Application name
        {"Last print date", "PrintDate"},                   // 10 Last print date
        {"Creation date", "CreationDate"},                  // 11 Creation date
        {"Last save time", "ModificationDate"},                   // 12 Last save time
        {"Total editing time", ".0"},                       // 13 Total editing time
        {"Number of pages", "!nPAGES"},                     // 14 Number of pages
        {"Number of words", "!nWORDS"},                     // 15 Number of words
        {"Number of characters", "!nCHARACTERS"},           // 16 Number of characters
        {"Security", "%.0"},                                // 17 Security
        {"Category", "%:"},                                 // 18 Category -- NO UNO EQUIV
        {"Format", "!FORMAT"},                              // 19 Format
        {"Manager", "%:"},                                  // 20 Manager -- NO UNO EQUIV
        {"Company", "%:"},                                  // 21 Company -- NO UNO EQUIV
        {"Number of bytes", "!nBYTES"},                     // 22 Number of bytes -- NO UNO EQUIV
        {"Number of lines", "!nLINES"},                     // 23 Number of lines
        {"Number of paragraphs", "!nPARAGRAPHS"},           // 24 Number of paragraphs
        {"Number of slides", ":0"},                         // 25 Applies to presentations -- NO UNO EQUIV
        {"Number of notes", "!nNOTES"},                     // 26 Applies to presentations
        {"Number of hidden Slides", ".0"},                  // 27 Applies to presentations -- NO UNO EQUIV
        {"Number of multimedia clips", ".0"},               // 28 Applies to presentations -- NO UNO EQUIV
        {"Hyperlink base", "AutoloadURL"},                  // 29 Hyperlink base
    };

    /**
     * One slot per property, indexed like the mapping rows in built-in mode or like the user
     * fields in custom mode; null slots are filled when a property is first requested.
     */
    private DocumentPropertyImpl[] cacheProperties;
    /**
     * Set only by the constructor in built-in mode; isCustom() tests whether it is null.
     */
    private XPropertySet builtInProperties ;
    /**
     * Set only in custom mode.
     */
    private UserFields customProperties;
    /**
     * True only while refreshCachedValues runs, so that updateCustomCache rebuilds even when the
     * field count still equals the cache length.
     */
    private boolean forceUpdate;
    private final PropertiesMapping mso2SOMapping;              // See above

    /**
     * The parent's model must offer XDocumentPropertiesSupplier; the same document-properties
     * object feeds either mode.
     */
    public DocumentPropertiesImpl( HelperInterfaceAdaptor parent, boolean isCustom )
    {
        // No concrete service name is given, so getSupportedServiceNames lists only the base
        // helper service.
        super( null, parent );

        XDocumentPropertiesSupplier xSupplier = (XDocumentPropertiesSupplier)UnoRuntime.queryInterface(
                XDocumentPropertiesSupplier.class, parent.getXModel() );
        com.sun.star.document.XDocumentProperties xInfo = xSupplier.getDocumentProperties();

        if ( isCustom )
        {
            this.customProperties = new UserFields( xInfo.getUserDefinedProperties() );
            mso2SOMapping = null;
        }
        else
        {
            // the attributes of the document properties, seen as properties
            Object aAdapter = null;
            try
            {
                // The document-properties object exposes its values as attributes, not as a
                // property set; the Introspection service wraps it so the values can be read and
                // written by name.
                XIntrospection xIntrospection = (XIntrospection)UnoRuntime.queryInterface( XIntrospection.class,
                        ApplicationImpl.getXMultiServiceFactory().createInstance( "com.sun.star.beans.Introspection" ) );
                aAdapter = xIntrospection.inspect( xInfo ).queryAdapter( new Type( XPropertySet.class ) );
            }
            catch( Exception e )
            {
                HelperUtilities.exception( e );
            }
            builtInProperties = (com.sun.star.beans.XPropertySet)UnoRuntime.queryInterface( XPropertySet.class, aAdapter );
            // The mapping is built over the table and the introspected set and supplies the
            // built-in count and the lookup of Office names.
            mso2SOMapping = new PropertiesMapping( MSO2SO_MAPPING, builtInProperties );
            UNOUtility.printInterfaceNames( "Document Properties", builtInProperties, HelperUtilities.out );
        }
    }

    public XHelperInterface getParent()
    {
        return getParentAdaptor();
    }

    /**
     * Only custom properties can be deleted; the index is zero-based, the same value a handle
     * keeps in its own index field.
     */
    void deleteProperty( int inIndex)
    {
        if (!isCustom())
            throw new IllegalArgumentException("Cannot delete a built-in property");
        try
        {
            // The cache is reconciled first so that inIndex refers to the same field in the cache
            // and in UserFields.
            updateCustomCache();
            customProperties.removeUserField( (short)inIndex );
            removeProperty( inIndex );
            // UserFields drops the removed name and shifts later names down by one, so each cached
            // handle after the removed slot takes its new, lower position.
            for ( int i = inIndex; i < cacheProperties.length; i++ )
                if ( cacheProperties[i] != null )
                    cacheProperties[i].setIndex( i );
        }
        catch( Exception e )
        {
            HelperUtilities.exception( e );
        }
    }

    /**
     * Only the document field is renamed here; DocumentPropertyImpl.setName stores the new name in
     * the handle afterwards.
     */
    void renameProperty( int inIndex, String inNewName )
    {
        if (!isCustom())
            throw new IllegalArgumentException("Cannot delete a built-in property");
        try
        {
            updateCustomCache();
            customProperties.setUserFieldName( (short)inIndex, inNewName );
        }
        catch( Exception e )
        {
            HelperUtilities.exception( e );
        }
    }

    /**
     * The mode cannot change after construction because only the constructor assigns
     * builtInProperties.
     */
    boolean isCustom()
    {
        return builtInProperties == null;
    }

    /**
     * Custom mode counts the live user fields on every call, so the result can differ from the
     * cache length until the cache is updated.
     */
    public int Count()
    {
        if ( isCustom() )
            return customProperties.getUserFieldCount() ;
        else
            return mso2SOMapping.size();
    }

    private String getLocalizedIndexErrorMessage( int inIndex )
    {
        return new StringBuffer().append("Invalid property index '").append( inIndex ).append( "'" ).toString();
    }

    private String getLocalizedNameErrorMessage( String inName )
    {
        return new StringBuffer().append("Unknown property '").append( inName ).append("'" ).toString();
    }

    // 3 = date, 1 = number, 4 = string
    private byte getBuiltInPropertyType( String inName )
    {
        // For example "Creation date" and "Total editing time" give 3, "Number of pages" and
        // "Security" give 1, and "Title" gives 4.
        if ( inName.endsWith("date") || inName.endsWith("time") )
            return 3;
        if ( inName.startsWith("Number") || inName.equals("Security"))
            return 1;
        return 4;
    }

    // -1 = empty, 4 = string
    private byte getCustomPropertyType( String inName )
    {
        // Every non-null custom name is reported as a string, since values are stored through
        // toString().
        if ( inName == null) return -1;
        return 4;
    }

    private String getCustomPropertyName( String inName )
    {
        return inName;
    }

    private void updateCache()
    {
        if ( isCustom() )
            updateCustomCache();
        else
            updateBuiltInCache();
    }

    /**
     * Only allocates when no cache exists; later size changes are made by addCustomProperty and
     * removeProperty.
     */
    private void initCacheArray()
    {
        if ( cacheProperties == null )
            cacheProperties = new DocumentPropertyImpl[ Count() ];
    }

    /**
     * Drops slot inIndex and shifts the rest down. Example: with length 5 and inIndex 2, slots 0–1
     * are copied, then nFollowing = 2 copies slots 3–4 into 2–3.
     */
    private void removeProperty( int inIndex )
    {
        // An index at or past the end, or a missing cache, leaves the array untouched.
        if (cacheProperties == null || cacheProperties.length <= inIndex)
            return;

        final DocumentPropertyImpl[] newProperties = new DocumentPropertyImpl[cacheProperties.length - 1];
        if (inIndex > 0)
            System.arraycopy(cacheProperties, 0, newProperties, 0, inIndex);

        final int nFollowing = cacheProperties.length - (inIndex + 1);
        if (nFollowing > 0)
            System.arraycopy(cacheProperties, inIndex + 1, newProperties, inIndex, nFollowing);
        cacheProperties = newProperties;
    }

    private void updateBuiltInCache()
    {
        // The built-in set has a fixed size, so only the array is needed; getPropertyObject
        // creates each handle on first use.
        initCacheArray();
    }

    private void updateCustomCache()
    {
        if ( cacheProperties == null )
        {
            initCacheArray();
        }
        else if ( !forceUpdate && customProperties.getUserFieldCount() == cacheProperties.length )
            return;

        //count the fields
        short cnCount = customProperties.getUserFieldCount();

        try
        {
            int nCacheIndex = 0;
            DocumentPropertyImpl obj = null;
            // Example: cache [A,B] and fields [A,B,C]: A and B match slots 0 and 1 and are
            // re-indexed, then slot 2 lies past the end, so C is appended. With cache [A,B,C] and
            // fields [A,C], slot 1 holds B, which is marked deleted and removed, after which C
            // matches slot 1.
            for ( int i = 0; i < cnCount; i++ )
            {
                String name = getCustomPropertyName( customProperties.getUserFieldName( (short)i ) );
                // Cached handles whose name differs from field i are taken to be deleted: index -1
                // makes their getValue throw, and removing the slot moves the next candidate into
                // nCacheIndex.
                while (nCacheIndex < cacheProperties.length)
                {
                    obj = cacheProperties[nCacheIndex];
                    if (obj != null && !name.equals(obj.getName()))
                    {
                        obj.setIndex(-1);
                        removeProperty(nCacheIndex);
                        obj = null;
                        continue;
                    }
                    break;
                }
                //check if fields match
                if (i != nCacheIndex)
                    nCacheIndex = i;

                if (obj == null)
                {
                    // A free slot inside the array is filled in place; past the end the array
                    // grows by one.
                    if (i >= cacheProperties.length)
                        addCustomProperty( name );
                    else
                        cacheProperties[i] = new DocumentPropertyImpl( this, getCustomPropertyType( name ), name, i );
                    nCacheIndex++;
                }
                else
                {
                    obj.setIndex(i);
                    nCacheIndex++;
                    obj = null;
                }
            }
            // Handles left beyond the live field count belong to removed fields; each is marked
            // with -1 and dropped from the end until the length matches.
            while (cacheProperties.length > cnCount)
            {
                if (cacheProperties[cnCount] != null)
                    cacheProperties[cnCount].setIndex(-1);
                removeProperty(cnCount);
            }
        }
        catch( Exception e )
        {
            HelperUtilities.exception( e );
        }
    }

    /**
     * Forces a full reconciliation, then rereads every value from the document into its handle;
     * setPropertyValue on the handle only stores it locally, so nothing is written back.
     */
    public void refreshCachedValues()
    {
        forceUpdate = true;
        updateCache();
        for (int i = 0; i < cacheProperties.length; i++)
        {
            getPropertyObject(i).setPropertyValue(getPropertyValue(i));
        }
        forceUpdate = false;
    }

    /**
     * Linear search over cached names, first match wins; it relies on the custom cache having been
     * reconciled so that no slot is null.
     */
    private int findCustomIndex( String inName )
    {
        for ( int i = 0; i < cacheProperties.length; i++ )
        {
            if ( inName.equals( cacheProperties[i].getName() ) )
                return i;
        }
        return -1;
    }

    /**
     * Custom values are stored as their toString(). Built-in ones are written under the UNO name
     * in column 1 of the mapping; Keywords, a string array there, is split at commas.
     */
    Object setPropertyValue( DocumentPropertyImpl inProperty, Object inValue )
    {
        try
        {
            if (isCustom())
            {
                customProperties.setUserFieldValue((short) inProperty.getIndex(), inValue.toString());
            }
            else
            {
                String name = MSO2SO_MAPPING[inProperty.getIndex()][1];
                // Keywords is held in the document as a string array, so " a, b ,c " is trimmed
                // and split into ["a","b","c"].
                builtInProperties.setPropertyValue(name, name.equals("Keywords") ? inValue.toString().trim().split("\\s*,\\s*") : inValue);
            }
        }
        catch( Exception e )
        {
            HelperUtilities.exception( e );
        }
        // The handle keeps inValue as its cached value, so getValue returns it without reading the
        // document again.
        inProperty.setPropertyValue( inValue );
        return inValue;
    }

    private Integer getCalculatedProperty( String inName )
    {
        // Drops the '!' and the first letter of the marker: "!nPAGES" becomes "PAGES", whose first
        // letter 'P' and third letter 'G' select statistic 7, while "PARAGRAPHS" has 'R' there and
        // selects 4.
        inName = inName.substring( 2 );
        // Statistics come only from a parent that is an XDocument; any other parent yields zero
        // for every calculated property.
        if (getParent() instanceof XDocument)
        {
            DocumentImpl oDoc = (DocumentImpl)getParent();
            switch (inName.charAt( 0 ) )
            {
                case 'C':
                    return new Integer( oDoc.getStatisticLineCount( 1 ) );
                case 'P':
                    switch( inName.charAt( 2 ) )
                    {
                        case 'G':
                            return new Integer( oDoc.getStatisticLineCount( 7 ) );
                        case 'R':
                            return new Integer( oDoc.getStatisticLineCount( 4 ) );
                        default:
                            break;
                    }
                    break;
                case 'W':
                    return new Integer( oDoc.getStatisticLineCount( 2 ) );
                case 'B':
                    // rough estimate of the number of bytes: twice the character count
                    return new Integer ( oDoc.getStatisticLineCount( 1 ) * 2 );
                case 'L':
                    return new Integer( oDoc.getStatisticLineCount( 5 ) );
                // "NOTES" is never counted and is reported as zero.
                case 'N':
                    return HelperUtilities.INTEGER_ZERO;
                default:
                    break;
            }
            // Markers without a case, such as "!FORMAT", which reduces to "ORMAT", also give zero.
            return HelperUtilities.INTEGER_ZERO;
        }
        return HelperUtilities.INTEGER_ZERO;
    }

    /**
     * Column 1 decides the source. ".1" gives Integer 1; "%.0" gives Integer 0 once the '%' is
     * skipped; ":0" gives the String "0"; "!nWORDS" is calculated; anything else is read from the
     * document by that name, a string array (Keywords) joined with commas. Custom indexes go
     * straight to the user field.
     */
    private Object getPropertyValue( int inIndex )
    {
        try
        {
            if ( isCustom() )
            {
                return customProperties.getUserFieldValue( (short)inIndex );
            }
            String name = MSO2SO_MAPPING[inIndex][1];
            char cFirst = name.charAt( 0 );
            // The '%' only marks the entry; "%:" for Category yields an empty string once the
            // prefix is skipped.
            if (cFirst == '%')
            {
                name = name.substring(1);
                cFirst = name.charAt( 0 );
            }
            switch ( cFirst )
            {
                case '!':
                    return getCalculatedProperty( name );
                case '.':
                    return Integer.valueOf( name.substring( 1 ) );
                case ':':
                    return name.substring( 1);
                default:
                    Object value = builtInProperties.getPropertyValue( name );
                    // Joining with ", " mirrors the split in setPropertyValue, so a Keywords value
                    // read and written back keeps its entries.
                    return value instanceof String[] ? String.join( ", ", (String[])value ) : value;
            }
        }
        catch( Exception e)
        {
            // Any failure while reading, including a bad index, surfaces as an
            // IllegalArgumentException that names the index.
            HelperUtilities.exception( 0, e, "should never happen" );
            // Should never happen, we have tested
            throw new IllegalArgumentException( getLocalizedIndexErrorMessage( inIndex ) );
        }
    }

    private DocumentPropertyImpl getPropertyObject( int inIndex )
    {
        final DocumentPropertyImpl property = cacheProperties[inIndex];
        if (property == null)
        {
            // Custom slots are expected to be filled by updateCustomCache; an empty one is only
            // logged, and null is returned.
            if (isCustom())
            {
                DebugHelper.warning(new com.sun.star.lang.NullPointerException("isCustom() is set."));
                return null;
            }
            else
            {
                // Built-in handles take the Office name from column 0 of the mapping and a type
                // derived from that name.
                String name = MSO2SO_MAPPING[inIndex][0];
                DocumentPropertyImpl impl = new DocumentPropertyImpl(this, getBuiltInPropertyType(name), name, inIndex);
                cacheProperties[inIndex] = impl;
                return impl;
            }
        }
        return property;
    }

    /**
     * Grows the cache by one; the new handle is typed as a string and its index is the old length,
     * which UserFields.setUserFieldName treats as an append.
     */
    private DocumentPropertyImpl addCustomProperty( String inName )
    {
        int cacheLength = cacheProperties.length;
        final DocumentPropertyImpl[] newProperties = new DocumentPropertyImpl[cacheLength + 1];
        System.arraycopy( cacheProperties, 0, newProperties, 0, cacheLength );
        // 4 = string
        newProperties[cacheLength] = new DocumentPropertyImpl( this, (byte) 4, inName, cacheLength );
        cacheProperties = newProperties;
        return cacheProperties[cacheLength];
    }

    public DocumentPropertyImpl getProperty( String inName, boolean inForceToStringType )
    {
        updateCache();
        // Custom names are looked up among cached handle names, built-in names through the
        // mapping's Office column.
        int idx = isCustom() ? findCustomIndex( inName ) :  mso2SOMapping.findMSOIndex( inName );

        if (idx == -1)
            throw new IllegalArgumentException(getLocalizedNameErrorMessage(inName));

        final DocumentPropertyImpl property = getPropertyObject(idx);
        // The value is read from the document only when forced or when the handle has none yet; a
        // non-forced lookup otherwise returns the cached value.
        if (inForceToStringType || property.getValue() == null)
            property.setValue( getPropertyValue( idx ) );
        return property;
    }

    public DocumentPropertyImpl getProperty( int inIndexOneBased, boolean inForceToStringType )
    {
        // Converts to a zero-based slot: index 1 is slot 0, and the error message reports the
        // caller's one-based value.
        inIndexOneBased--;

        updateCache();
        if (inIndexOneBased < 0 || inIndexOneBased >= cacheProperties.length)
            throw new IllegalArgumentException(getLocalizedIndexErrorMessage(inIndexOneBased + 1));

        final DocumentPropertyImpl property = getPropertyObject(inIndexOneBased);
        if (inForceToStringType || property.getValue() == null)
            property.setValue( getPropertyValue( inIndexOneBased ) );
        return property;
    }

    public com.sun.star.helper.XDocumentProperty Item( Object inIndexOrName )
    {
        DocumentPropertyImpl returnValue = null;
        // A null or void argument gives a null result without any lookup.
        if (inIndexOrName != null && !AnyConverter.isVoid(inIndexOrName))
            try
            {
                // Strings are looked up by name; anything else is converted to a number and used
                // as a one-based index.
                if (AnyConverter.isString(inIndexOrName))
                    returnValue = getProperty(AnyConverter.toString(inIndexOrName), false);
                else
                    returnValue = getProperty((int) OptionalParamUtility.getAnyNumber("Index", inIndexOrName, 1L, true), false);
            }
            catch (com.sun.star.lang.IllegalArgumentException e)
            {
                // Only the UNO IllegalArgumentException from the number conversion is caught here;
                // the java.lang exception that getProperty throws for an unknown name or index
                // passes through.
                HelperUtilities.exception(e);
            }
        return returnValue;
    }

    public XDocumentProperty Add( String inName, boolean inLinkToContent, byte inType, Object inValue )
    {
        //check if this is custom fields
        if (!isCustom())
        {
            // Built-in properties have a fixed set, so adding is refused in that mode.
            throw new IllegalStateException( new StringBuffer().append("Cannot add property '").append(inName).append("' to built-in properties (use CustomDocumentProperties)").toString() );
        }
        updateCache();
        // The handle is appended to the cache first; its index equals the current field count, so
        // setUserFieldName creates a new field rather than renaming one.
        DocumentPropertyImpl property = addCustomProperty( inName );

        short cnOldCount = customProperties.getUserFieldCount();
        try
        {
            // The new field starts empty and then receives String.valueOf(inValue), so a null
            // value is stored as "null".
            customProperties.setUserFieldName( (short)property.getIndex(), inName);
            customProperties.setUserFieldValue( (short)property.getIndex(), String.valueOf( inValue ));
        }
        catch( Exception e )
        {
            HelperUtilities.exception( e );
            // On failure the appended cache slot is dropped again before the exception is raised,
            // so cache and fields keep the same length.
            removeProperty( property.getIndex() );
            throw new IllegalStateException( new StringBuffer().append("Unable to create custom property ").append( inName ).toString() );
        }
        // A count that did not grow by one is only logged; the handle is still returned.
        if (customProperties.getUserFieldCount() != cnOldCount + 1)
        {
            HelperUtilities.debug( new StringBuffer().append("Failed to add custom property ").append(inName).append("; prop count is still ").append(customProperties.getUserFieldCount()).toString());
        }

        property.setLinkToContent( inLinkToContent );
        property.setType( inType );
        // Stores inValue on the handle only; the document already received the string form above.
        property.setPropertyValue( inValue );

        // For linked properties inValue is also kept as the link source.
        if ( inLinkToContent )
            property.setLinkSource( inValue );
        return property;
    }

    /**
     * The user-defined properties of the document, indexed like the user fields of the former
     * document info: a field keeps its index while it lives, new fields are appended.
     */
    private static class UserFields
    {
        private final XPropertyContainer xContainer;
        private final XPropertySet xProperties;
        private final ArrayList aNames = new ArrayList();

        /**
         * The container adds and removes fields; the same object queried as XPropertySet reads and
         * writes their values.
         */
        UserFields( XPropertyContainer xContainer )
        {
            this.xContainer = xContainer;
            xProperties = (XPropertySet)UnoRuntime.queryInterface( XPropertySet.class, xContainer );
        }

        /** the known names in their order, without removed ones, followed by new ones */
        private ArrayList getNames()
        {
            // Every accessor goes through this method, so each call reads the container's current
            // property list.
            Property[] aProperties = xProperties.getPropertySetInfo().getProperties();
            ArrayList aCurrent = new ArrayList();
            for ( int i = 0; i < aProperties.length; i++ )
                aCurrent.add( aProperties[i].Name );
            // Keeps the known order: names that vanished are dropped and new ones are appended in
            // container order, so [A,B,C] with live A, C, D becomes [A,C,D].
            aNames.retainAll( aCurrent );
            for ( int i = 0; i < aCurrent.size(); i++ )
                if ( !aNames.contains( aCurrent.get( i ) ) )
                    aNames.add( aCurrent.get( i ) );
            return aNames;
        }

        short getUserFieldCount()
        {
            return (short)getNames().size();
        }

        String getUserFieldName( short nIndex )
        {
            return (String)getNames().get( nIndex );
        }

        Object getUserFieldValue( short nIndex ) throws com.sun.star.uno.Exception
        {
            return xProperties.getPropertyValue( getUserFieldName( nIndex ) );
        }

        void setUserFieldValue( short nIndex, String sValue ) throws com.sun.star.uno.Exception
        {
            xProperties.setPropertyValue( getUserFieldName( nIndex ), sValue );
        }

        /** renames the field at the index, or appends a new one */
        void setUserFieldName( short nIndex, String sName ) throws com.sun.star.uno.Exception
        {
            // An index below the count renames; any other index adds a new field.
            if ( nIndex < getUserFieldCount() )
            {
                String sOldName = getUserFieldName( nIndex );
                Object aValue = xProperties.getPropertyValue( sOldName );
                xContainer.removeProperty( sOldName );
                // The container has no rename, so the field is removed and added again under the
                // new name with its old value, and the name keeps its position in aNames.
                xContainer.addProperty( sName, PropertyAttribute.REMOVEABLE, aValue );
                aNames.set( nIndex, sName );
            }
            else
            {
                // New fields start with an empty string value and are marked removable so that
                // deleteProperty can remove them later.
                xContainer.addProperty( sName, PropertyAttribute.REMOVEABLE, "" );
                aNames.add( sName );
            }
        }

        void removeUserField( short nIndex ) throws com.sun.star.uno.Exception
        {
            // Only the container is changed; the next getNames call drops the name and shifts
            // later indexes down.
            xContainer.removeProperty( getUserFieldName( nIndex ) );
        }
    }
}
