/*
 * Represents one text field as a range: the RangeImpl around the field is kept in m_props,
 * together with the field itself. The text is read from the field, and setText swaps in a new
 * field built from a field-code string. Table access is not offered: getTables gives null, and
 * Cells, getColumns and getRows report error 445.
 */
package com.sun.star.helper.writer;

import com.sun.star.helper.common.DebugHelper;
import com.sun.star.script.BasicErrorException;

/**
 * Emulates Range interface in Word
 */
public class TextFieldRangeImpl extends BaseRangeImpl {


        protected static final String __serviceName =
            "com.sun.star.helper.writer.Range";

        /**
         * The field this range stands for, which setText replaces.
         */
        private XField m_field = null;

        /**
         * Constructor for a field at the given range.
         */
        public TextFieldRangeImpl( RangeImpl r,
            XField field ) {
            m_props.setRangeImpl( r );
            m_field = field;
        }

        /**
         * Copy constructor.
         */
        public TextFieldRangeImpl( TextFieldRangeImpl r ) {
            m_props.setRangeImpl( r.getRangeImpl() );
            // The copy shares the same field object and the same range as its source.
            m_field = r.m_field;
        }

        public XRange Duplicate() {
            return new TextFieldRangeImpl( this );
        }

        public String getText() {
            String result = null;
            // Text is read only from a FieldImpl; any other XField, or null, leaves the result
            // null.
            if ( m_field instanceof FieldImpl )
            {
               try
               {
                  result = ((FieldImpl)m_field).getText();
               }
               catch( BasicErrorException ex )
               {
                  DebugHelper.warning( ex );
               }
            }
            return result;
        }

        public void setText(String msFieldCode)
        {
            try
            {
                // The field code is parsed into a new field using the model of the range. The old
                // field, which must be a FieldImpl, is attached to the new one, and only after
                // that is m_field switched over. On a BasicErrorException only a warning is
                // raised.
                XField field = FieldUtilities.MSFieldCodeToField
                    (m_props.getRangeImpl().getXModel(), msFieldCode);

                ((FieldImpl)m_field).attach(field);
                m_field = field;
            }
            catch( BasicErrorException ex )
            {
                DebugHelper.warning( ex );
            }
        }

        /**
         * This range has no tables, so null is returned.
         */
        public XTables getTables() { return null; }

        // implement methods that should not be supported
        public XWriterTableCells Cells()
            throws BasicErrorException {
            DebugHelper.exception( 445, "" );
            return null;
        }

        public XWriterTableColumns getColumns()
            throws BasicErrorException {
            DebugHelper.exception( 445, "" );
            return null;
        }

        public XWriterTableRows getRows()
            throws BasicErrorException {
            DebugHelper.exception( 445, "" );
            return null;
        }
}
