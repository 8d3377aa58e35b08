/*
 * Wraps a single document property as a handle that holds its name, its position in the owning
 * DocumentPropertiesImpl cache, a type, a cached value and link settings. Value changes, renames
 * and deletions go through the owning collection, which updates the document and then this handle;
 * an index of -1 marks the property as deleted, after which getValue throws.
 */
package com.sun.star.helper;

/**
 * DocumentProperty object compatibility
 */
public class DocumentPropertyImpl extends HelperInterfaceAdaptor implements XDocumentProperty
{

    private int idInt;
    private String idName;
    private boolean linkToContent = false;

    private byte type;
    private Object value;
    private Object linkSource;

    public DocumentPropertyImpl( DocumentPropertiesImpl inParent, byte inType, String inName, int inIndex )
    {
        super( null, inParent );
        this.type = inType;
        this.idInt = inIndex;
        this.idName = inName;
    }

    public XHelperInterface getParent()
    {
        // Skips the owning property collection and returns that collection's own parent.
        return getParentAdaptor().getParentAdaptor();
    }

    private DocumentPropertiesImpl getPropertySet()
    {
        return (DocumentPropertiesImpl)getParentAdaptor();
    }

    public void Delete()
    {
        getPropertySet().deleteProperty( idInt );
        // Marks the handle as deleted so that later getValue calls throw.
        idInt = -1;
    }

    int getIndex()
    {
        return idInt;
    }

    void setIndex( int inIndex )
    {
        this.idInt = inIndex;
    }

    public String getName()
    {
        return idName;
    }

    public void setName( String inName )
    {
        getPropertySet().renameProperty( idInt, inName );
        this.idName = inName;
    }

    public byte getType()
    {
        return type;
    }

    public void setType( byte inType )
    {
    }

    public boolean getLinkToContent()
    {
        return linkToContent;
    }

    public void setLinkToContent( boolean inNewValue )
    {
        this.linkToContent = inNewValue;
    }

    public Object getValue()
    {
        if ( idInt == -1 )
            throw new IllegalStateException( new StringBuffer().append("Property ").append( getName() ).append(" has been deleted.").toString() );
        return value;
    }

    public void setValue( Object inNewValue )
    {
        // Writes through the owning collection, which also updates the cached value here.
        getPropertySet().setPropertyValue( this, inNewValue );
    }

    /**
     * Only the cached copy changes; the collection uses this after writing to the document or when
     * rereading it.
     */
    void setPropertyValue( Object inNewValue )
    {
        this.value = inNewValue;
    }

    public Object getLinkSource()
    {
        return linkSource;
    }

    public void setLinkSource( Object inNewValue )
    {
        this.linkSource = inNewValue;
    }
}
