package com.sun.star.helper.writer;

import com.sun.star.beans.Property;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XIndexAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.helper.common.CollectionHelper;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.helper.common.OptionalParamUtility;
import com.sun.star.helper.common.XUnoAccess;
import com.sun.star.style.XStyleFamiliesSupplier;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.Any;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XInterface;

import java.util.ArrayList;

/**
 * This is the implementation of Styles class
 */
public class StylesImpl extends HelperInterfaceAdaptor
        implements XStyles, XUnoAccess
{
    /**
     * Indexes 0, 1 and 2 of the arrays below belong together: family name, text property and
     * service for the same style type.
     */
    private static final String STYLE_TYPE_NAME_PARAGRAPH = "ParagraphStyles";
    private static final String STYLE_TYPE_NAME_CHARACTER = "CharacterStyles";
    private static final String STYLE_TYPE_NAME_TABLE = "CellStyles";
    
    /// supported style type count: Paragraph, Character
    private static final int STYLE_TYPE_COUNT = 2;
    
    /// style type names
    private static final String[] STYLE_TYPE_NAMES = 
    { STYLE_TYPE_NAME_PARAGRAPH,
      STYLE_TYPE_NAME_CHARACTER,
      STYLE_TYPE_NAME_TABLE };
    
    /// style type property names
    private static final String[] STYLE_TYPE_PROPERTY = 
    { "ParaStyleName",
      "CharStyleName",
      "ParaStyleName" };
    
    /// style type services
    private static final String[] STYLE_TYPE_SERVICES = 
    { "com.sun.star.style.ParagraphStyle",
      "com.sun.star.style.CharacterStyle",
      "com.sun.star.style.CellStyle" };
    
    /** UNO object
     */
    private XStyleFamiliesSupplier m_xStyleFamiliesSupplier;
    
    /// Collection of Styles
    private StylesHelperCache itemStyles = new StylesHelperCache();
    
    /** Constructor
     *
     * @param p parent of this object
     */
    public StylesImpl(DocumentImpl p)
    {   super(p);

        // UNO object for the instance itself
        m_xStyleFamiliesSupplier = (XStyleFamiliesSupplier)
                UnoRuntime.queryInterface
                ( XStyleFamiliesSupplier.class,
                  getXModel() );
    }
    
    /** Get style type.
     */
    static public int detectStyleType(Object styleObject) throws com.sun.star.script.BasicErrorException
    {
        // try service names                 
        int type = HelperUtilities.supportsService(styleObject, STYLE_TYPE_SERVICES);

        // -1 means none of STYLE_TYPE_SERVICES matched; otherwise type is the 0-based index of the
        // matching service.
        if (type == -1)
        {
            // character style is a special case because its service is "Style"
            if (HelperUtilities.supportsService(styleObject, "com.sun.star.style.CharacterProperties")
                && HelperUtilities.supportsService(styleObject, "com.sun.star.style.Style"))
            {
                // Slot 1 is the character slot, so such a style is reported as type 2.
                type = 1;
            }
            else
            {
                // Reached when neither the service list nor the CharacterProperties plus Style
                // pair matches.
                DebugHelper.exception(51, "Invalid style object "+styleObject);                                          
            }
        }
        
        // 1 based
        return type + 1;
    }
        
    /** Get style container for the given style type name
     */
    private XNameContainer getStyleType(String style)
    {
        com.sun.star.container.XNameAccess      styleFamilies;
        Object styleFamily;
        // Stays null when the family is missing or lacks XNameContainer; the loops in
        // getStyleOrCount and getTypeIdFromList skip a null result.
        XNameContainer styleType = null;
        
        try {
            // get style families
            styleFamilies = m_xStyleFamiliesSupplier.getStyleFamilies();
            
            // get style container
            styleFamily = styleFamilies.getByName(style);
            
            // get name container
            styleType = (XNameContainer)
                    UnoRuntime.queryInterface
                    ( XNameContainer.class,
                      styleFamily );
            
        } catch (com.sun.star.uno.Exception e) {
            // Only logged, so the caller gets null rather than an error.
            DebugHelper.warning(e);
        }
        
        return styleType;
    }
    
    /** Get raw, UNO style
     */
    private com.sun.star.style.XStyle getRawStyle(String styleName) throws com.sun.star.script.BasicErrorException
    {
        // Empty names are rejected before any family is searched.
        if (styleName == null || styleName.length() == 0)
            DebugHelper.exception(51, "Unknown style: "+styleName);
        
        // One-element array used as an out parameter; getStyleOrCount stores the found style in
        // slot 0.
        com.sun.star.style.XStyle[] myStyle = new com.sun.star.style.XStyle[1];
        
        // Only a successful named lookup returns -1; any other value means neither family holds
        // the name.
        if (this.getStyleOrCount(styleName, myStyle) != -1)
            DebugHelper.exception(51, "Unknown style: "+styleName);
        
        return myStyle[0];
    }
    
    // XStyles
    
    public int Count()
            throws com.sun.star.script.BasicErrorException
    {   
        // With a null name and no array, the result is the paragraph count plus the character
        // count.
        return getStyleOrCount(null, null);
    }
    
    // other methods
    
    /** Enumerates items available in this style container
     */
    public void getStyles(ArrayList styleList) throws com.sun.star.script.BasicErrorException
    {   Object[] tmp = new Object[1];

        // Passing the list in slot 0 switches getStyleOrCount to enumeration mode; styles are
        // appended, so the caller's list is not cleared first.
        tmp[0] = styleList;
        getStyleOrCount(null, tmp);
    }

    /**
     * Three modes: null name and null array counts; null name with an ArrayList in element[0]
     * counts and appends; a name looks it up, stores it in element[0] and returns -1, or returns 0
     * if no family has it.
     */
    private int getStyleOrCount(String styleName, Object[] element) throws com.sun.star.script.BasicErrorException
    {   int count = 0;
        ArrayList styleList = null;

        // it's an "Enumeration" function
        if (styleName == null && element != null && element.length > 0 && element[0] instanceof ArrayList)
        {   styleList = (ArrayList)element[0];
        }
        
        // iterate over all style types
        for (int styleId = 0; styleId < STYLE_TYPE_COUNT; ++styleId)
        {
            // Only the first STYLE_TYPE_COUNT (2) families are visited, so the third slot is never
            // searched here.
            XNameContainer styleType = getStyleType(STYLE_TYPE_NAMES[styleId]);

            if (styleType == null)
                continue;

            // get count or style
            if (styleName == null)
            {
                try {
                        XIndexAccess indexAccess = (XIndexAccess)
                                                   UnoRuntime.queryInterface
                                                   ( XIndexAccess.class, styleType );

                        // Example: 20 paragraph and 5 character styles give 25.
                        int typeCount = indexAccess.getCount();
                        count += typeCount;

                        if (styleList != null)
                        {   // enumerate names
                            for (int nameId = 0; nameId < typeCount; ++nameId)
                            {   Object tmpElement = indexAccess.getByIndex(nameId);
                            
                                // Elements may come wrapped in an Any; they are unwrapped so the
                                // list holds the interface objects.
                                if (tmpElement instanceof Any)
                                    tmpElement = AnyConverter.toObject(XInterface.class, tmpElement);

                                // Paragraph styles come first, then character styles, each in
                                // container index order; StylesHelperCache fills itself from this
                                // list.
                                styleList.add(tmpElement);
                            }
                        }

                }
                catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
                catch (Exception e) { DebugHelper.exception(51, e.getMessage()); }

            }
            // get style with the given name
            else
            {   if (styleType.hasByName(styleName))
                {   Object tmpElement;

                        try {                      
                                // The first family that holds the name wins, so a name present in
                                // both families resolves to the paragraph style.
                                tmpElement = styleType.getByName(styleName);
                                if (tmpElement instanceof Any)
                                    tmpElement = AnyConverter.toObject(com.sun.star.style.XStyle.class, tmpElement);

                                // A null element after unwrapping is reported as an error rather
                                // than returned.
                                if (tmpElement == null)
                                        DebugHelper.exception(51, "bad style");

                                // return element via the second argument
                                element[0] = tmpElement;

                                // -1 == end of search
                                return -1;
                        }
                        catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
                        catch (Exception e) { DebugHelper.exception(51, e.getMessage()); }
                }
            }
        }

        // In lookup mode count never grows, so 0 here means no family held the name.
        return count;
    }
    
    /** Get style at given index
     *
     * @param item position within this collection object (one based index)
     *
     * @return style XStyle object
     */
    public XStyle Item(Object item)
            throws com.sun.star.script.BasicErrorException
    {   int position;
        XStyle xStyle = null;
        
        itemStyles.updateCache();
        
        // A missing or void item returns null without raising an error.
        if (item == null || com.sun.star.uno.AnyConverter.isVoid(item))
        {   // no parameter given: no style
        }
        else
        {
            // Strings are looked up by name; anything else is treated as a 1-based index.
            try {   if (com.sun.star.uno.AnyConverter.isString(item))
                    {   String styleName = AnyConverter.toString(item);
                    
                        xStyle = getStyleByName(styleName);
                    }
                    // if it's not a string it may be an index, otherwise we will generate an error
                    else
                        {   position = (int)OptionalParamUtility.getAnyNumber("Index", item, 1L, true);
                            // Example: Item(1) reads cache entry 0, because getStyleByIndex
                            // subtracts one.
                            xStyle = getStyleByIndex(position);
                        }                                                                                                     
            }
            catch (com.sun.star.lang.IllegalArgumentException e) { HelperUtilities.exception(e); }
        }
        
        return xStyle;
    }
    
    /** Add a style with a given name to the document
     *
     * @param name name of the style, e.g. "heading 3"
     * @param type optional type of the style (default is paragraph)
     *
     * @return style XStyle object
     */
    public XStyle Add(Object name, Object type)
            throws com.sun.star.script.BasicErrorException
    {
        // name is mandatory
        String styleName = null;
        // Stays -1 when the type is neither void nor a Number, so no style is created and the
        // error below fires. A void type becomes 1, the paragraph type.
        int styleType = -1;
        StyleImpl xStyle = null;
        
        // A non-string name leaves xStyle null and ends in error 5.
        if (name == null || AnyConverter.isVoid(name) || !AnyConverter.isString(name))
        {   // no usable name given
        }
        else try
                {   styleName = AnyConverter.toString(name);
                    
                    // set type (default is paragraph)
                    if (type == null || AnyConverter.isVoid(type))
                        styleType = 1;
                    else if (type instanceof Number)
                        styleType = ((Number)type).intValue();
                    
                    // create style if possible
                    if (styleType >= 1)
                        xStyle = createStyle(styleName, styleType);
                }
        catch (com.sun.star.uno.Exception e) { HelperUtilities.exception(e); }
        
        // no valid style type given
        if (xStyle == null)
            DebugHelper.exception(5, "Invalid style name: "+name+" or type "+type);
        
        return xStyle;
    }
    
    /** Create new style and add it to the style container
     *
     * @param name style name
     * @param style style type
     *
     * @return StyleImpl object containing the new style
     */
    private StyleImpl createStyle(String name, int style) throws com.sun.star.script.BasicErrorException
    {   // map style number to array index
        // Example: type 2 gives index 1, that is "CharacterStyles" and
        // "com.sun.star.style.CharacterStyle".
        int styleType = style - 1;
        StyleImpl xStyle = null;
        Object tmp;
     
        // check input
        if (name.length() == 0)
            DebugHelper.exception(5, "Invalid style name "+name);         
        // Checked against all three slots, so type 3 is accepted here even though the lookup loops
        // visit only the first two.
        if (styleType < 0 || styleType >= STYLE_TYPE_NAMES.length)
            DebugHelper.exception(5, "Invalid style type "+style);

        XNameContainer styleContainer = getStyleType(STYLE_TYPE_NAMES[styleType]);
        // Names must be unique within their family; a duplicate raises error 10 with the name as
        // message.
        if (styleContainer.hasByName(name))
            DebugHelper.exception(10, name);
                 
        // The helper is registered in the cache before the UNO style is inserted, and its local
        // name is set only after insertion succeeds.
        try {
            // create empty style required style by calling factory
            tmp = ((DocumentImpl)this.getParent()).getXMultiServiceFactory().createInstance(STYLE_TYPE_SERVICES[styleType]);
            
            // add UNO object to styles collection
            xStyle = addStyle(tmp);
            // Stores the 1-based type as passed in, not the array index.
            xStyle.setType(style);
            
            // add style to container
            styleContainer.insertByName(name, tmp);
            
            // set name in helper object
            xStyle.setNameLocal(name);
        }
        catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }

        return xStyle;
    }
    
    /** Helper method
     *
     * @return StyleImpl object with internal name set
     */
    StyleImpl getStyleByName(String name) throws com.sun.star.script.BasicErrorException
    {   StyleImpl xStyle = null;
        // An empty name is rejected with error 51 before any lookup.
        itemStyles.updateCache();
        
        // non empty name needed
        if (name.length() == 0)
            DebugHelper.exception(51, "Range/Selection has multiple assigned styles");
        
        // associate new style interface with existing UNO style
        com.sun.star.style.XStyle unoStyle = getRawStyle(name);

        xStyle = (StyleImpl)itemStyles.getOrCreateHelper(unoStyle);

        return xStyle;
    }

    /** Helper method
     *
     * @return StyleImpl object with internal name set
     */
    private StyleImpl getStyleByIndex(int position) throws com.sun.star.script.BasicErrorException             
    {
        itemStyles.updateCache();
        
        // Converts the 1-based position to the cache's 0-based index.
        return (StyleImpl)itemStyles.item(position - 1);
    }
    
    private XStyle getStyle(Object unoStyle) throws com.sun.star.script.BasicErrorException
    {   return (StyleImpl)itemStyles.getOrCreateHelper(unoStyle);
    }
    
    /** Create and add style object.
     *
     * @return subclass instantiation of the newly added style
     */
    private StyleImpl addStyle(Object unoStyle) throws com.sun.star.script.BasicErrorException
    {
        return (StyleImpl)itemStyles.addImplementationObject(unoStyle);
    }
    
    /** Helper method.
     *
     * Get style name from the paragraph style container.
     *
     * @param xDocument Document interface
     * @param helper text range containing the given style
     *
     * @return style name
     */
    static protected String getHelperStyleName(com.sun.star.helper.writer.XDocument xDocument, HelperInterfaceAdaptor helper)
            throws com.sun.star.script.BasicErrorException
    {
        String styleName = null;
       
        XTextRange xTextRange = helper.getXTextRange();
        XPropertySet xTextRangePropertySet = (XPropertySet)
                UnoRuntime.queryInterface(XPropertySet.class, xTextRange);
        
        Property[] aps = xTextRangePropertySet.getPropertySetInfo().getProperties();
        
        for (int i = 0; i < aps.length; ++i) {
            System.out.println("Aha: "+aps[i]);
            System.out.println("ok.");
        }
        
        // if there is a character style use it
        try {   String objectName = HelperUtilities.getStringProperty(xTextRange, "CharStyleName");
                if (objectName != null && objectName.length() > 0)
                    styleName = objectName;
        } catch (java.lang.Exception e) { DebugHelper.writeInfo(e.getMessage()); }

        // paragraph style comes later because it is _always_ assigned
        try {   String objectName = HelperUtilities.getStringProperty(xTextRange, "ParaStyleName");
                // Read after the character style and used only when no character style name was
                // found.
                if (styleName == null && objectName != null && objectName.length() > 0)
                    styleName = objectName;
        } catch (java.lang.Exception e) { DebugHelper.writeInfo(e.getMessage()); }
        
        // every Helper object should have a style
        if (styleName == null)
            DebugHelper.exception(51, "HelperStyleName");
        
        return styleName;
    }
    
    /** Helper method.
     *
     * Assign style to the given paragraph style container.
     *
     * @param helper text range containing the given style
     * @param typeId style type, only logged
     * @param styleName style name
     */
    private void setHelperStyleName(HelperInterfaceAdaptor helper, int typeId, String styleName)
            throws com.sun.star.script.BasicErrorException
    {
        DebugHelper.writeInfo("typeId "+typeId);
        DebugHelper.writeInfo("styleName "+styleName);
        
        XTextRange xTextRange = helper.getXTextRange();
        XPropertySet xTextRangePropertySet = (XPropertySet)
                   UnoRuntime.queryInterface
                   ( XPropertySet.class, xTextRange );
                
        // the property is chosen by the container the style name is found in
        int tl = getTypeIdFromList(styleName);

        // tl is -1 when the name is in neither family; the resulting index error is caught below
        // and reported as error 51.
        try {   xTextRangePropertySet.setPropertyValue(STYLE_TYPE_PROPERTY[tl], styleName);
        }
        catch (java.lang.Exception e) { DebugHelper.exception(51, "Invalid target for style "+helper+" : "+styleName); }
    }
    
    /** Helper method.
     *
     * Assigns a style via Any
     *
     * @param xDocument Document interface
     * @param helper         text range containing the given style
     * @param styleId   style ID or name
     */
    static protected void setHelperStyleAny(com.sun.star.helper.writer.XDocument xDocument,
                                            HelperInterfaceAdaptor helper, Object styleId)
            throws com.sun.star.script.BasicErrorException
    {   
        XStyle xStyle = null;
        String styleName = null;
        
        // Any contains a string or a style object -> easy handling
        if (styleId instanceof Any)
        {   
            // An Any holding neither a string nor an object leaves both null, which ends in error
            // 14 below.
            try {   if (AnyConverter.isString(styleId))
                        styleName = AnyConverter.toString(styleId);
                    else if (AnyConverter.isObject(styleId))
                    {   xStyle = (XStyle)AnyConverter.toObject(XStyle.class, styleId);
                        styleName = xStyle.getNameLocal();
                    }
                }
            catch (com.sun.star.lang.IllegalArgumentException e) { DebugHelper.exception(e); }
            
        }
        // a string is nice and easy too
        else if (styleId instanceof String)
        {   styleName = (String)styleId;
        }
        // a style object, as Basic passes Styles(...), gives its name
        else if (styleId instanceof XStyle)
        {   xStyle = (XStyle)styleId;
            styleName = xStyle.getNameLocal();
        }
        // the reason we are doing all this checks is wdBuildinStyle -> if it's
        // a number, we assume it's a wdBuildinStyle
        else
        {   try {
                // A conversion failure is only logged, leaving styleName null and leading to error
                // 14 below.
                int buildin = NumericalHelper.toInt(styleId);

                // Example: -3 gives "Heading 2"; any value outside -1 to -10, positive values
                // included, falls back to "Standard".
                switch(buildin)
                {
                case -1:                styleName = "Standard"; break;
                case -2:                   styleName = "Heading 1"; break;
                case -3:                   styleName = "Heading 2"; break;
                case -4:                   styleName = "Heading 3"; break;
                case -5:                   styleName = "Heading 4"; break;
                case -6:                   styleName = "Heading 5"; break;
                case -7:                   styleName = "Heading 6"; break;
                case -8:                   styleName = "Heading 7"; break;
                case -9:                   styleName = "Heading 8"; break;
                case -10:                  styleName = "Heading 9"; break;

                default:
                                DebugHelper.writeInfo("WdBuildinStyle("+buildin+") not handled yet. 'Standard' is used.");
                                styleName = "Standard";
                }
                }
            catch (com.sun.star.lang.IllegalArgumentException e) { DebugHelper.warning(e); }
        }
        
        // look up the style by name if no style object was given
        if (xStyle == null)
            xStyle = xDocument.getStyles().Item(styleName);
        
        // Item returns null for a null name, so this catches input from which no name could be
        // derived.
        if (xStyle == null)
        {   DebugHelper.writeInfo("Can't find or convert the given style.");
            DebugHelper.exception(14, "");
        }
        
        // The type is only logged; the property that gets set depends on which family holds
        // styleName.
        ((StylesImpl)xDocument.getStyles()).setHelperStyleName(helper, xStyle.getType(), styleName);
    }
    
    /** Get type id in Styles collection in the string style name
     *
     * @return  0 based index within Styles collection; -1 on non existing style name (or null param)
     */
    private int getTypeIdFromList(String styleName) throws com.sun.star.script.BasicErrorException
    {   if (styleName == null)
            return -1;
        
        // Paragraph is checked before character, matching STYLE_TYPE_PROPERTY slot 0
        // "ParaStyleName" and slot 1 "CharStyleName".
        for (int styleId = 0; styleId < STYLE_TYPE_COUNT; ++styleId)
        {
            XNameContainer styleType = getStyleType(STYLE_TYPE_NAMES[styleId]);
            
            if (styleType == null)
                continue;
            
            // test name
            if (styleType.hasByName(styleName))
            {   Object tmpElement;

                try {
                        tmpElement = styleType.getByName(styleName);                  
                        
                        // The result is discarded; the call only checks that the element converts
                        // to XStyle, and a failure is caught below.
                        AnyConverter.toObject(com.sun.star.style.XStyle.class, tmpElement);

                        // return style type
                        return styleId;
                }
                catch (com.sun.star.uno.Exception e) { DebugHelper.exception(e); }
            }                       
        }
        
        // -1 means the name is in neither family, or the name was null.
        return -1;
    }
    
    /** Returns UNO object of this helper object.
     */
    public Object getUnoObject() throws com.sun.star.script.BasicErrorException
    {
        return m_xStyleFamiliesSupplier;
    }

    
    // nested internal classes

    private class StylesHelperCache extends CollectionHelper {
        StylesHelperCache()
        {   super(1);
        }

        public void fetchImplementationObjects(ArrayList arrayList) throws com.sun.star.script.BasicErrorException
        {   Object[] tmp = new Object[1];

            tmp[0] = arrayList;
            // Uses the same enumeration as getStyles, so cache order is paragraph styles, then
            // character styles.
            StylesImpl.this.getStyleOrCount(null, tmp);
        }
        
        /**
         * Any object supporting the generic Style service is accepted, paragraph and character
         * styles alike.
         */
        public boolean isValidImplementationObject(Object unoObject /* com.sun.star.style.XStyle */)
        {   return HelperUtilities.supportsService(unoObject, "com.sun.star.style.Style");
        }

        public HelperInterfaceAdaptor createHelper(Object implO) throws com.sun.star.script.BasicErrorException
        {
            // Other objects yield null instead of an error.
            if (!isValidImplementationObject(implO))
                return null;

            return new StyleImpl((DocumentImpl)StylesImpl.this.getParent(), (com.sun.star.uno.XInterface)implO, detectStyleType(implO));
        }

    }  // end inner class StylesHelperCache
    
} /* StylesImpl */
