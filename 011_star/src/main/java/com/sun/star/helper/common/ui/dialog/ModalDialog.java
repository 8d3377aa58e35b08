/*
 * Builds a UNO AWT dialog from the service factory of a Calc or Writer document, adds labelled
 * controls to it, and shows it either modally or as a plain visible window. The constructor
 * creates one dialog model and one dialog control, links them, and keeps several interfaces of
 * each in fields. Each insert method creates a control model through the dialog model's own
 * factory and inserts it by name, then fetches the live control of that name from the dialog's
 * container. The window peer is created lazily on first execute or show, and the
 * pixel-to-model-unit ratio is cached once that peer exists. Callers are expected to set the
 * dialog properties with initialize, then insert controls, then execute or show the dialog.
 */
package com.sun.star.helper.common.ui.dialog;

import com.sun.star.awt.PosSize;
import com.sun.star.awt.Rectangle;
import com.sun.star.awt.Size;
import com.sun.star.awt.XActionListener;
import com.sun.star.awt.XButton;
import com.sun.star.awt.XCheckBox;
import com.sun.star.awt.XControl;
import com.sun.star.awt.XControlContainer;
import com.sun.star.awt.XControlModel;
import com.sun.star.awt.XDialog;
import com.sun.star.awt.XFixedText;
import com.sun.star.awt.XItemListener;
import com.sun.star.awt.XLayoutConstrains;
import com.sun.star.awt.XRadioButton;
import com.sun.star.awt.XReschedule;
import com.sun.star.awt.XTextComponent;
import com.sun.star.awt.XTextListener;
import com.sun.star.awt.XToolkit;
import com.sun.star.awt.XVclWindowPeer;
import com.sun.star.awt.XWindow;
import com.sun.star.awt.XWindowListener;
import com.sun.star.awt.XWindowPeer;
import com.sun.star.beans.XMultiPropertySet;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.container.XNameContainer;
import com.sun.star.frame.XFrame;
import com.sun.star.frame.XModel;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.calc.CalcImpl;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.writer.WriterImpl;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.uno.AnyConverter;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XInterface;

public class ModalDialog
{
    /**
     * Document model whose current frame supplies the application window size used to centre the
     * dialog.
     */
    protected XModel mxModel;
    public XMultiServiceFactory mxMSF;

    /**
     * The dialog model seen as a factory; control models must come from it so they can be inserted
     * into that same model.
     */
    protected XMultiServiceFactory MSFDialogModel;
    protected XNameContainer mxDlgNames;
    protected XControlContainer xDlgContainer;
    protected XNameAccess xDlgNameAccess;
	protected XControl mxDialogControl;
    protected XDialog xDialog;
    protected XReschedule mxReschedule;
    protected XWindow mxWindow;
    protected XComponent xComponent;
    protected XPropertySet mxPropertySetDialog;
    protected XMultiPropertySet mxMultiPropertySetDialog;
    protected XVclWindowPeer xVclWindowPeer;
    /**
     * Stays null until createWindowPeer runs; executeDialog and setVisible test it so the peer is
     * created only once.
     */
    protected XWindowPeer mxWindowPeer = null;

    private ApplicationImpl moApplicationImpl; 
    
    /**
     * Instance fields; the position methods below use parameters or locals of the same names and
     * never read or write these.
     */
    private int nLeft = -1;
    private int nTop = -1;


	/**
	 * Pixels per dialog-model unit, computed in getMAPConverter; 1 means not yet computed.
	 */
	private double fMAPConverter = 1;

	/**
	 * Takes the factory, model and application from the Calc object; every constructor must end
	 * with retrieveInterfaces, because all other methods use the fields it fills.
	 */
	public ModalDialog( CalcImpl oCalcImpl ) throws BasicErrorException
{
        moApplicationImpl = ( ApplicationImpl ) oCalcImpl.CommonApplication();
        mxMSF = oCalcImpl.getXMultiServiceFactory();
        mxModel = oCalcImpl.getXModel();
        retrieveInterfaces();
    }

	/**
	 * Unlike the Calc constructors, the factory here is taken from the application object rather
	 * than from the Writer object.
	 */
	public ModalDialog( WriterImpl oWriterImpl ) throws BasicErrorException
{
        moApplicationImpl = ( ApplicationImpl ) oWriterImpl.CommonApplication();
        mxMSF = moApplicationImpl.getXMultiServiceFactory();
        mxModel = oWriterImpl.getXModel();
        retrieveInterfaces();
    }

	/**
	 * Same as the first constructor, but the dialog is tied to the given model, so centring uses
	 * that model's frame.
	 */
	public ModalDialog( CalcImpl oCalcImpl, XModel oModel ) throws BasicErrorException
{
        moApplicationImpl = ( ApplicationImpl ) oCalcImpl.CommonApplication();
        mxMSF = oCalcImpl.getXMultiServiceFactory();
        mxModel = oModel;
        retrieveInterfaces();
    }

    
    protected XMultiServiceFactory getXMultiServiceFactory()
{
        return ( mxMSF );
    }


    /**
     * Creates the dialog model and the dialog control, links them with setModel, and caches every
     * interface the class needs; on a UNO failure the fields stay null and the error is reported
     * with code 1004.
     */
    private void retrieveInterfaces() throws BasicErrorException
{
		try
{
		    Object oDlgModel = mxMSF.createInstance( "com.sun.star.awt.UnoControlDialogModel" );
            XMultiPropertySet oxMPSDialogModel = UnoRuntime.queryInterface( XMultiPropertySet.class, oDlgModel );
		    MSFDialogModel = UnoRuntime.queryInterface( XMultiServiceFactory.class, oDlgModel );

            XInterface oDlg = ( XInterface ) mxMSF.createInstance( "com.sun.star.awt.UnoControlDialog" );
            mxDialogControl = UnoRuntime.queryInterface( XControl.class, oDlg );
            XControlModel oxDlgModel = UnoRuntime.queryInterface( XControlModel.class, oDlgModel );
            // Linking the model to the control must come first: models later inserted into
            // mxDlgNames then show up as controls in xDlgContainer, which is what the insert
            // methods rely on.
            mxDialogControl.setModel( oxDlgModel );

            // These interfaces come from the same model or control object, so a property set
            // through one is visible through the others.
            mxPropertySetDialog = UnoRuntime.queryInterface( XPropertySet.class, oDlgModel );
            mxMultiPropertySetDialog = UnoRuntime.queryInterface( XMultiPropertySet.class, oDlgModel );
            xDlgContainer = UnoRuntime.queryInterface( XControlContainer.class, oDlg );
            mxDlgNames = UnoRuntime.queryInterface( XNameContainer.class, oDlgModel );
            xDlgNameAccess = UnoRuntime.queryInterface( XNameAccess.class, oDlgModel );
            xComponent = UnoRuntime.queryInterface( XComponent.class, oDlg );
            mxWindow = UnoRuntime.queryInterface( XWindow.class, oDlg );
	    }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
	    }
	}


	/**
	 * sNames and sValues are matched by index, so both arrays must have the same length; typical
	 * entries are the dialog's position, size and title.
	 */
	public void initialize( String[] sNames, Object[] sValues ) throws BasicErrorException
{
	    try
{
	        mxMultiPropertySetDialog.setPropertyValues( sNames, sValues );
	    }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
	    }
	}


    /**
     * A failure only prints the stack trace; unlike most setters here it does not report through
     * DebugHelper.
     */
    public void setHeading( String sStr ) throws BasicErrorException
{
		try
{
	        mxPropertySetDialog.setPropertyValue( "Title", sStr );
	    }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		}
	}

    /**
     * Returns an empty string when the Title property cannot be read.
     */
    public String getHeading() throws BasicErrorException
{
		try
{
	        return AnyConverter.toString( mxPropertySetDialog.getPropertyValue( "Title" ) );
	    }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    return "";
		}
	}


    // Funktionen zum Einfügen von Controls

	public XFixedText insertLabel( String sControlName, String[] sNames, Object[] sValues) throws BasicErrorException
{
	    try
{
	        Object oFixedTextModel = insertControlModel( "com.sun.star.awt.UnoControlFixedTextModel", sControlName, sNames, sValues );
        	XPropertySet xPSetLabel = UnoRuntime.queryInterface( XPropertySet.class, oFixedTextModel );
			// Copies the insertion name into the model's Name property, which
			// getControl(XPropertySet) later reads to find the control again.
			xPSetLabel.setPropertyValue( "Name", sControlName );
			// The control exists only because insertControlModel has already added its model under
			// this same name.
			XControl xCntrlLabel = xDlgContainer.getControl( new String( sControlName ) );
			XFixedText xFixedText = UnoRuntime.queryInterface( XFixedText.class, xCntrlLabel );
        	return( xFixedText );     
        }
		catch( Exception e )
{
			e.printStackTrace( );
		    DebugHelper.exception( 1004, "" );
			return( null );
		}
	}


	public XCheckBox insertCheckBox( String sControlName, XItemListener oListener, String[] sNames, Object[] sValues) throws BasicErrorException
{
		try
{
	        Object oCheckBoxModel = insertControlModel( "com.sun.star.awt.UnoControlCheckBoxModel", sControlName, sNames, sValues );
	        XPropertySet xPSetCheckBox = UnoRuntime.queryInterface( XPropertySet.class, oCheckBoxModel );
	        xPSetCheckBox.setPropertyValue( "Name", sControlName );
	        XControl xCntrlCheckBox = xDlgContainer.getControl( new String( sControlName ) );
	        XCheckBox xCheckBox = UnoRuntime.queryInterface( XCheckBox.class, xCntrlCheckBox );
	        
	        // A null listener is allowed and simply leaves the check box without one.
	        if ( oListener != null )
{
                xCheckBox.addItemListener( oListener );
            }
	        
	        return( xCheckBox );
	    }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		    return( null );
		}
	}


	/**
	 * Plain edit field; shares all logic with insertFormattedField through insertEditField,
	 * differing only in the model service name.
	 */
	public XTextComponent insertTextField( String sControlName, XTextListener oListener, String[] sNames, Object[] sValues ) throws BasicErrorException
{
	    return ( insertEditField( "com.sun.star.awt.UnoControlEditModel", sControlName, oListener, sNames, sValues ) );
	}

    public XTextComponent insertFormattedField( String sControlName, XTextListener oListener, String[] sNames, Object[] sValues ) throws BasicErrorException
{
        return ( insertEditField( "com.sun.star.awt.UnoControlFormattedFieldModel", sControlName, oListener, sNames, sValues ) );
    }

    /**
     * Expects an object that supports XControl, such as any control returned by the insert
     * methods.
     */
    public XControlModel getControlModel( Object oControl )
{
        XControl xControl = UnoRuntime.queryInterface( XControl.class, oControl );
        return ( xControl.getModel( ) );
    }


	/**
	 * sComponent must name an edit-type model service, since the control of that model is queried
	 * for XTextComponent to attach the text listener.
	 */
	public XTextComponent insertEditField( String sComponent, String sControlName, XTextListener oListener, String[] sNames, Object[] sValues) throws BasicErrorException
{
	    try
{
	        Object oEditModel = insertControlModel( sComponent, sControlName, sNames, sValues );
	        XPropertySet xPSetEdit = UnoRuntime.queryInterface( XPropertySet.class, oEditModel );
	        xPSetEdit.setPropertyValue( "Name", sControlName );
	        XControl xCntrlEdit = xDlgContainer.getControl( new String( sControlName ) );
	        XTextComponent xTextComponent = UnoRuntime.queryInterface( XTextComponent.class, xCntrlEdit );
	        
	        if ( oListener != null )
{
	            xTextComponent.addTextListener( oListener );
            }
	        
	        return( xTextComponent );
	    }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		    return( null );
		}
	}



	/**
	 * Works like the other insert methods; the action listener, if not null, fires when the button
	 * is pressed.
	 */
	public XButton insertButton( String sControlName, XActionListener oListener, String[] sNames, Object[] sValues) throws BasicErrorException
{
	    try
{
	        Object oCommandButtonModel = insertControlModel( "com.sun.star.awt.UnoControlButtonModel", sControlName, sNames, sValues );
        	XPropertySet xPSetButton = UnoRuntime.queryInterface( XPropertySet.class, oCommandButtonModel );
			xPSetButton.setPropertyValue( "Name", sControlName );
			XControl xCntrlButton = xDlgContainer.getControl( new String( sControlName ) );
			XButton oButton = UnoRuntime.queryInterface( XButton.class, xCntrlButton );
			
			if ( oListener != null )
{
                oButton.addActionListener( oListener );
            }

        	return( oButton );     
        }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		    return( null );
		}
	}

    /**
     * Radio buttons are returned here as XButton so that an action listener can be attached; if
     * the two-argument overload returns null, this one has no control to work on.
     */
    public XButton insertRadioButton( String sControlName, XActionListener oListener, String[] sNames, Object[] sValues )
{
        XRadioButton oXRadioButton = insertRadioButton( sControlName, sNames, sValues );
        XButton oButton = UnoRuntime.queryInterface( XButton.class, oXRadioButton );
        if ( oListener != null )
{
            oButton.addActionListener( oListener );
        }
        return ( oButton );
    }

	/**
	 * Unlike the other insert methods this one declares no BasicErrorException: failures only
	 * print the trace and give null, so callers must check the result.
	 */
	public XRadioButton insertRadioButton( String sControlName, String[] sNames, Object[] sValues)
{
        try
{
            Object oRadioButtonModel = insertControlModel( "com.sun.star.awt.UnoControlRadioButtonModel", sControlName, sNames, sValues );
            XPropertySet xPSetRadioButton = UnoRuntime.queryInterface( XPropertySet.class, oRadioButtonModel );
            xPSetRadioButton.setPropertyValue( "Name", sControlName );
            XControl xCntrlRadioButton = xDlgContainer.getControl( new String( sControlName ) );
            XRadioButton oRadioButton = UnoRuntime.queryInterface( XRadioButton.class, xCntrlRadioButton );

            return( oRadioButton );
        }
		catch( com.sun.star.uno.Exception e )
{
			e.printStackTrace( System.out );
			return( null );
		}
	}


	/**
	 * Properties are applied before insertByName, so the model enters the dialog already
	 * configured; inserting a name that is already present fails and is reported with code 1004.
	 */
	public Object insertControlModel( String sControlNameLong, String sControlName, String[]   sNames, Object [] sValues ) throws BasicErrorException
{
	    try
{
            Object oControlModel =  MSFDialogModel.createInstance( sControlNameLong );
            XMultiPropertySet xMPSetModel = UnoRuntime.queryInterface( XMultiPropertySet.class, oControlModel );
            xMPSetModel.setPropertyValues( sNames, sValues );
	        mxDlgNames.insertByName( sControlName, oControlModel );
	        return( oControlModel );
        }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		    return( null );
		}
	}


    /**
     * The object must support XWindow, which dialog controls do.
     */
    public void setFocus( Object oControl )
{
        XWindow oWindow = UnoRuntime.queryInterface( XWindow.class, oControl );
        oWindow.setFocus( );
    }
    
    
    /**
     * Centres the dialog in the document frame's component window; the size is kept and only the
     * position changes because of PosSize.POS. Example: window 1000x800 and dialog 300x200 give
     * left 500 - 150 = 350 and top 400 - 100 = 300; with integer division an odd width such as 301
     * counts as 150.
     */
    public void calculateDialogPosition()
{
        XFrame xFrame = mxModel.getCurrentController().getFrame();
        
        // Abmessungen der Applikation ermitteln
        Rectangle aRectangleApplication = xFrame.getComponentWindow().getPosSize();
        
        // Abmessungen des Dialogs ermitteln
        Rectangle aRectangleDialog = mxWindow.getPosSize();
        
        int Heigth = aRectangleApplication.Height;
        int Width = aRectangleApplication.Width;
        int DialogWidth = aRectangleDialog.Width;
        int DialogHeigth = aRectangleDialog.Height;
        
        int nLeft = ( Width / 2 ) - ( DialogWidth / 2 );
        int nTop = ( Heigth / 2 ) - ( DialogHeigth / 2 );
        
        mxWindow.setPosSize( nLeft, nTop, DialogWidth, DialogHeigth, PosSize.POS );
    }
    

    /**
     * Moves the dialog to the given position and passes its current width and height unchanged.
     */
    public void calculateDialogPosition( int nLeft, int nTop )
{
        // Abmessungen des Dialogs ermitteln
        Rectangle aRectangle = mxWindow.getPosSize();
        
        int nWidth = aRectangle.Width;
        int nHeigth = aRectangle.Height;
    
        mxWindow.setPosSize( nLeft, nTop, nWidth, nHeigth, PosSize.POS );
    }


    /**
     * Each point value is converted with the application's PointsToMillimeters, truncated to int,
     * and then used as the position.
     */
    public short executeDialogWithPositionInPoints( int nLeft, int nTop ) throws BasicErrorException
{
        return ( executeDialog( ( int ) moApplicationImpl.PointsToMillimeters( nLeft ), ( int ) moApplicationImpl.PointsToMillimeters( nTop ) ) );
    }

    /**
     * Positions first and then executes without centring, so the explicit position is kept.
     */
    public short executeDialog( int nLeft, int nTop ) throws BasicErrorException
{
        calculateDialogPosition( nLeft, nTop );
        return ( executeDialog( false ) );
    }


    /**
     * With true the dialog is first centred in the document window; with false its current
     * position is kept.
     */
    public short executeDialog( boolean bCalculatePosition) throws BasicErrorException
{
        if ( bCalculatePosition )
{
            calculateDialogPosition();
        }

        return ( executeDialog() );
    }


    /**
     * Blocks until the dialog closes and returns the value from XDialog.execute; the peer is
     * created with the desktop window as its parent when none exists yet.
     */
    public short executeDialog() throws BasicErrorException
{
        // XWindowPeer noch nicht erzeugt
        if ( mxWindowPeer == null )
{
            createWindowPeer();
        }

        xVclWindowPeer = UnoRuntime.queryInterface( XVclWindowPeer.class, mxWindowPeer );
        
        // High contrast mode
        HighContrastHelper oContrastHelper = new HighContrastHelper( xVclWindowPeer );
        
        // Assigning xDialog here is what allows endExecute to close the running dialog from a
        // listener.
        xDialog = UnoRuntime.queryInterface( XDialog.class, mxDialogControl );

        return ( xDialog.execute( ) );
    }


	/**
	 * Non-modal counterpart of executeDialogWithPositionInPoints: it positions the dialog, ensures
	 * the peer, and shows it without blocking.
	 */
	public void setVisibleWithPositionInPoints( int nLeft, int nTop ) throws BasicErrorException
{
        calculateDialogPosition( ( int ) moApplicationImpl.PointsToMillimeters( nLeft ), ( int ) moApplicationImpl.PointsToMillimeters( nTop ) );
        if ( mxWindowPeer == null )
{
            createWindowPeer( );
        }
        xDialog = UnoRuntime.queryInterface( XDialog.class, mxDialogControl );
        mxWindow.setVisible( true );
	} 


	/**
	 * Centres the dialog, ensures it has a peer, and shows it without blocking; xDialog is set
	 * here so that endExecute still works.
	 */
	public void setVisible( ) throws BasicErrorException
{
        calculateDialogPosition();
        
        // Set Peer
        if ( mxWindowPeer == null )
{
            createWindowPeer( );
        }

        // Creating Dialog
        xDialog = UnoRuntime.queryInterface( XDialog.class, mxDialogControl );
        
        // make Dialog visible
        mxWindow.setVisible( true );
    }


    /**
     * A null parent means the toolkit's desktop window is used. The window is hidden before the
     * peer is made, so it only appears when execute or setVisible shows it.
     */
    public XWindowPeer createWindowPeer( XWindowPeer oPeer ) throws BasicErrorException
{
		try
{
			mxWindow.setVisible( false );

			Object oToolkit = mxMSF.createInstance("com.sun.star.awt.Toolkit"); 
            if ( oPeer == null )
{
                XToolkit xToolkit = UnoRuntime.queryInterface( XToolkit.class, oToolkit  ); 
                oPeer = xToolkit.getDesktopWindow(); 
            }

            XToolkit oToolkit2 = UnoRuntime.queryInterface( XToolkit.class, oToolkit  );
			// Keeps the toolkit's XReschedule in mxReschedule.
			mxReschedule = UnoRuntime.queryInterface(XReschedule.class, oToolkit2  );

		    mxDialogControl.createPeer( oToolkit2, oPeer );
		    // Caching the peer makes later execute or show calls skip creating it again, and lets
		    // getMAPConverter and getPreferredSize work.
		    mxWindowPeer = mxDialogControl.getPeer();

		    return( mxDialogControl.getPeer() );
        }
		catch (com.sun.star.uno.Exception e)
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		    return( null );
		}
	}


    public XWindowPeer createWindowPeer( ) throws BasicErrorException
{
        return ( createWindowPeer( null ) );
    }

	/**
	 * Requires that executeDialog, setVisible or setVisibleWithPositionInPoints has already run,
	 * since only they assign xDialog.
	 */
	public void endExecute() { xDialog.endExecute(); }
	
	/**
	 * Disposes the dialog control obtained in retrieveInterfaces.
	 */
	public void dispose( ) { xComponent.dispose( ); }
	
	public void addWindowListener( XWindowListener oListener) { mxWindow.addWindowListener( oListener ); }
	

    /**
     * Name access over the dialog model, so it lists control models by name, not live controls.
     */
    public XNameAccess getControlContainer()
{
        return xDlgNameAccess;
    }


    /**
     * Looks up the live control whose name matches the given model's Name property; the argument
     * must support XPropertySet.
     */
    public XControl getControl( Object oDialog ) throws BasicErrorException
{
        return ( getControl( ( XPropertySet ) UnoRuntime.queryInterface( XPropertySet.class, oDialog ) ) );
    }


    /**
     * Returns null if reading Name fails, after reporting code 1004.
     */
    public XControl getControl( XPropertySet oDialog ) throws BasicErrorException
{
        XControl oControl = null;
        
	    try
{
            String sDialogName = AnyConverter.toString( oDialog.getPropertyValue( "Name" ) );
            oControl = xDlgContainer.getControl( sDialogName );
        }
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		}

        return ( oControl );
    }


    public Size getPreferredSize( Object oControl ) throws BasicErrorException
{
        return ( getPreferredSize( ( XPropertySet ) UnoRuntime.queryInterface( XPropertySet.class, oControl ) ) );
    }


	/**
	 * Needs the control's peer, which exists only once the dialog's peer has been created; before
	 * that the peer is null and there is nothing to measure.
	 */
	public Size getPreferredSize( XPropertySet oControl ) throws BasicErrorException
{
	    XControl oSpecificControl = getControl( oControl );
		XLayoutConstrains oLayoutConstrains = UnoRuntime.queryInterface( XLayoutConstrains.class, oSpecificControl.getPeer() );
		Size oPreferredSize = oLayoutConstrains.getPreferredSize();
        return ( oPreferredSize );
    }


    /**
     * Queries XLayoutConstrains directly on the control passed in, with no name lookup; the check
     * box overload below works the same way.
     */
    public Size getPreferredSize( XFixedText oControl ) throws BasicErrorException
{
        XLayoutConstrains oLayoutConstrains = UnoRuntime.queryInterface( XLayoutConstrains.class, oControl );
        Size oPreferredSize = oLayoutConstrains.getPreferredSize( );
        return ( oPreferredSize );
    }


    public Size getPreferredSize( XCheckBox oControl ) throws BasicErrorException
{
        XLayoutConstrains oLayoutConstrains = UnoRuntime.queryInterface( XLayoutConstrains.class, oControl );
        Size oPreferredSize = oLayoutConstrains.getPreferredSize( );
        return ( oPreferredSize );
    }


	/**
	 * Divides the dialog window's pixel width by the model's Width property, so model Width 200
	 * shown 400 pixels wide gives 2.0. The value is cached, but only while its integer part is not
	 * 1; a ratio of 1.5 truncates to 1 and is therefore recomputed on each call.
	 */
	public double getMAPConverter( ) throws BasicErrorException
{
	    try
{
		    if ( ( int ) fMAPConverter == 1 )
{
                // Peer muss bereits erzeugt sein
                if ( mxWindowPeer == null )
{
                    // The peer must exist, since the window's pixel size is only meaningful once
                    // the dialog is realised.
                    DebugHelper.exception( 1004, "" );
		        }
		        
			    // Abstand in MAP-Einheiten
                double nDialogWidthMAP = AnyConverter.toInt( mxPropertySetDialog.getPropertyValue( "Width" ) );
                
	    		// Abstand in Pixel
                Rectangle aRectangle = mxWindow.getPosSize();
		        double nDialogWidthPIXEL =  aRectangle.Width;

				fMAPConverter = nDialogWidthPIXEL / nDialogWidthMAP;
		    }
            }		
		catch( com.sun.star.uno.Exception e )
{
		    e.printStackTrace( System.out );
		    DebugHelper.exception( 1004, "" );
		}
		
		return( fMAPConverter );
	}

	
	/**
	 * Divides by the ratio and truncates toward zero: with a ratio of 2.0, 101 pixels give 50
	 * model units.
	 */
	public int convertToMAPUnit( int nPixelValue	) throws BasicErrorException
{
	    return ( ( int ) ( nPixelValue / getMAPConverter() ) );
	}
}
