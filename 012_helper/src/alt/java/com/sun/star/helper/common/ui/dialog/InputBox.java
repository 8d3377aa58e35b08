package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.ActionEvent;
import com.sun.star.awt.XActionListener;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XDevice;
import com.sun.star.awt.XTextComponent;
import com.sun.star.beans.XPropertySet;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.calc.SpreadsheetImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.NumberFormatter;
import com.sun.star.helper.common.NumericalHelper;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.Any;
import com.sun.star.uno.UnoRuntime;

/**
This class extends from ModalDialog and adds some methods which apply
only for InputBox dialogs
*/
public class InputBox extends ModalDialog implements XActionListener
{
	private XTextComponent xTextComponent = null;
	private SpreadsheetImpl moSpreadsheetImpl = null;
	/**
	 * Stays VOID until the OK button runs determineInput; Cancel leaves it VOID.
	 */
	private Object oInput = Any.VOID;
	private int nType = 0;
	
	/**
	Creates a new empty ModalDialog object
	@param pmxMSF the XMultiServiceFactory of the document
	@param poSpreadsheetImpl the spreadsheet the InputBox belongs to
	*/
	public InputBox( XMultiServiceFactory pmxMSF, SpreadsheetImpl poSpreadsheetImpl )
	{
		super( pmxMSF, poSpreadsheetImpl.getXModel() );
		moSpreadsheetImpl = poSpreadsheetImpl;
	}


	/**
	Initialize the InputBox dialog object
	@param psPrompt the vba prompt parameter
	@param psTitle the vba title parameter
	@param poDefault the vba default parameter
	@param poLeft the vba left parameter
	@param poTop the vba top parameter
	@param poType the help context id used for the HelpURL of the edit field
	@param pnType the inputbox type:
		0 formula, 2 text, 4 logical, 8 range,
		all other types deliver the effective value of the edit field
	*/
	public void initializeCalcInputBox( String psPrompt, String psTitle, Object poDefault, Object poLeft, Object poTop, Object poType, int pnType ) throws BasicErrorException
	{
		try
		{
			// Stored in a field because determineInput reads it later, from the button callback.
			nType = pnType;
			
			//set the default value
			String sDefault = "";
			if ( poDefault instanceof String )
			{
				sDefault = (String)poDefault;
			}
			else if ( NumericalHelper.isNumerical( poDefault ) )
			{
				// Numeric defaults become text with String.valueOf, so a Double 5.0 shows as
				// "5.0".
				sDefault = String.valueOf( poDefault );
			}

			//determine the specified position in pixel
			int nOldPosX = -1;
			// -1 means no position was given. Both coordinates are set together, so testing Y
			// alone is enough later.
			int nOldPosY = -1;
			
			//set the HelpURL in case poType is specified
			String sHelpURL = "";
			if ( NumericalHelper.isValid( poType ) )
			{
				// For example, poType 123 gives the HelpURL "HID:123".
				sHelpURL = "HID:"+NumericalHelper.toIntWithErrorMessage( poType );
			}

			if ( NumericalHelper.isValid( poLeft ) &&
				  NumericalHelper.isValid( poTop ) )
			{
				//get the current frame
				XDevice xDevice = 
				(XDevice) UnoRuntime.queryInterface( 
					  XDevice.class, 
					  mxModel.getCurrentController().getFrame().getComponentWindow() );
				// Left and Top are in points and are turned into pixels of the frame's component
				// window. If either one is invalid, the default placement is used.
				nOldPosX = (int)ApplicationImpl.PointsToPixels( xDevice, NumericalHelper.toInt( poLeft ), true );
				nOldPosY = (int)ApplicationImpl.PointsToPixels( xDevice, NumericalHelper.toInt( poTop ), true );
			}

			int nDialogHeight = 90;
			int nDialogWidth = 150;
			int nOKButtonWidth = 50;
			int nCancelButtonWidth = 50;
			int nButtonHeight = 14;
			int nEditHeight = 12;
			// With width 150: OK spans x 38..88, then a 6 gap, then Cancel spans 94..144, leaving
			// a 6 margin on the right.
			int nOKButtonPosX = nDialogWidth - 12 - 2 * nOKButtonWidth;
			int nCancelButtonPosX = nDialogWidth - 6 - nCancelButtonWidth;
			int nButtonPosY = nDialogHeight - 6 - nButtonHeight;
			// Buttons sit at y 70 (90-6-14) and the edit field at y 52 (70-6-12).
			int nEditPosY = nButtonPosY - 6 - nEditHeight;
			int nEditPosX = 6;
			int nEditWidth = nDialogWidth - 2 * nEditPosX;
			// 90-24-14-12 = 40, so the label runs from y 8 to 48, just above the edit field.
			int nLabelHeight = nDialogHeight - 24 - nButtonHeight - nEditHeight;

			int nTabIndex = 1;

			String sDialogName = "DialogInput";
			super.initialize( new String[] {
					"Height",
					"Moveable",
					"Name",
					"PositionX",
					"PositionY",
					"TabIndex",
					"Title",
					"Width"
				},
				new Object[] {
					new Integer(nDialogHeight),
					new Boolean(true),
					sDialogName,
					new Integer(102),
					new Integer(41),
					new Short((short)nTabIndex),
					psTitle,
					new Integer(nDialogWidth)
				} );
						
			//insert the simple text label
			super.insertLabel( "lblPrompt", new String[] {
						"Height",
						"Label",
						"MultiLine",
						"PositionX",
						"PositionY",
						"TabIndex",
						"Width",
					},
					new Object[] {
						new Integer(nLabelHeight),
						psPrompt,
						new Boolean(true),
						new Integer(6),
						new Integer(8),
						new Short((short)nTabIndex),
						new Integer(nDialogWidth-12)
					} );
			// The tab order follows insertion: label, edit field, OK, Cancel.
			nTabIndex = nTabIndex + 1;
			
			//insert the formatted input field param
			xTextComponent = super.insertFormattedField( 
						"txtFormName", 
						null,
						 new String[] {
							"Height",
							"HelpURL",
							"PositionX",
							"PositionY",
							"TabIndex",
							"Text",
							"Width"
						},
						 new Object[] {
							new Integer(nEditHeight),
							sHelpURL,
							new Integer(nEditPosX),
							new Integer(nEditPosY),
							new Short((short)nTabIndex),
							sDefault,
							new Integer(nEditWidth)
						} );
			nTabIndex = nTabIndex + 1;
			//set the standard locale based logical format to the textComponent 
			if ( nType == 4 )
			{
				// Only the logical type gets this format. The default branch then reads the
				// field's EffectiveValue.
				NumberFormatter moFormatter = 
				new NumberFormatter( mxMSF, mxModel );
				moFormatter.setStandardLogicalFormatKey( xTextComponent );
			}

			//insert the ok button for the inputbox
			super.insertButton( "btnOk", this,
					 new String[] {
						"DefaultButton",
						"Height",
						"Label",
						"PositionX",
						"PositionY",
						"PushButtonType",
						"TabIndex",
						"Width"
					},
					 new Object[] {
						new Boolean(true),
						new Integer(nButtonHeight),
						"Ok",
						new Integer(nOKButtonPosX),
						new Integer(nButtonPosY),
						new Short((short)0),
						new Short((short)nTabIndex),
						new Integer(nOKButtonWidth)
					} );
			nTabIndex = nTabIndex + 1;

			//insert the cancel button for the inputbox
			super.insertButton( "btnCancel", this,
					 new String[] {
						"Height",
						"Label",
						"PositionX",
						"PositionY",
						"PushButtonType",
						"TabIndex",
						"Width"
					},
					 new Object[] {
						new Integer(nButtonHeight),
						"Cancel",
						new Integer(nCancelButtonPosX),
						new Integer(nButtonPosY),
						new Short((short)2),
						new Short((short)nTabIndex),
						new Integer(nCancelButtonWidth)
					} );
			nTabIndex = nTabIndex + 1;

			//set the focus to the input edit field
			super.setFocus( xTextComponent );

			//execute the dialog 
			if ( nOldPosY != -1 )
			{
				super.executeDialog( nOldPosX, nOldPosY );
			}
			else
			{
				super.executeDialog( true );
			}

			//dispose the dialog component
			xComponent.dispose();
		}
		catch( Exception e )
		{
			e.printStackTrace(System.out);
			DebugHelper.exception(1004,"");
		}		
	}


	/**
	Get the input data from the inputbox
	@return the type depending on the inputtype of the edit field
	*/
	public Object getInput() throws BasicErrorException
	{
		return oInput;
	}
		
	/**
	Determines the input value depending on the nType
	*/
	private void determineInput()
	{
		try
		{
			switch( nType )
			{
			//String for calc-formula case
			case 0:
					oInput = xTextComponent.getText();
				
					// A formula without a leading '=' gets one, so "A1" is returned as "=A1" and
					// "=A1" as it is. Empty text stays "".
					if( ((String)oInput).length() > 0 && ((String)oInput).charAt(0) != '=')
					{
				    	oInput = "=" + oInput;
				    }

					break;

			//Text case
			case 2:
					oInput = xTextComponent.getText();
					break;
			
			//Range case
			case 8:
					// The text is taken as a range address on the active sheet, such as "A1:B2".
					oInput = moSpreadsheetImpl.getActiveSheet().Range(xTextComponent.getText(),null);				
					break;
			
			//others use the effective value of the formatted field
			default:

			// Type 8 and every type other than 0 and 2 end here and read the formatted value
			// instead of the raw text.
			XPropertySet xCalcProps = 
			(XPropertySet) 
			UnoRuntime.queryInterface( 
				XPropertySet.class, 
				getControlModel( xTextComponent ) );
			
			oInput =
				xCalcProps.getPropertyValue( "EffectiveValue" );
			
			}
		}
		catch( com.sun.star.uno.Exception e )
		{
			// On failure oInput keeps its previous value, which is VOID if nothing was read
			// before.
			e.printStackTrace(System.out);
		}		
	}
	
	/**
	Handles the actionPerformed event of the dialog buttons
	*/
	public void actionPerformed( ActionEvent aEvent )
	{
		// For OK the input has to be read before endExecute, because the dialog component is
		// disposed once execution returns.
		if ( !isCancelButton( aEvent.Source ) )
		{
			determineInput();
		}
		xDialog.endExecute();
	}

	private boolean isCancelButton( Object oSource )
	{
		try
		{
			XControl xControl = (XControl) UnoRuntime.queryInterface( XControl.class, oSource );
			if ( xControl == null )
			{
				return false;
			}
			XPropertySet xProps = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, xControl.getModel() );
			return xProps != null && "btnCancel".equals( xProps.getPropertyValue( "Name" ) );
		}
		catch( com.sun.star.uno.Exception e )
		{
			e.printStackTrace(System.out);
			return false;
		}
	}

	public void disposing( EventObject notUsed )
	{
	}
}
