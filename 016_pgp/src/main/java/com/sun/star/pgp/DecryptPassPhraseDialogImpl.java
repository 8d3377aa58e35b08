package com.sun.star.pgp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Pass phrase dialog which shows one password text widget for pass phrase input.
 */
public class DecryptPassPhraseDialogImpl 
extends JPanel
implements IPassPhraseDialog {
    
    
    // *************************************************************************
    // member
    // *************************************************************************

    private static final boolean DEBUG = true;
    
    // the resource bundle containing all text strings for this dialog
    private ResourceBundle  m_aBundle;       
    
    // text widget for pass phrase
    private JPasswordField  _phraseField;
    
    
    // *************************************************************************
    // determine pass phrase
    // *************************************************************************

    
    /**
     * Retrieve the constructed passphrase.
     */
    public String getPassPhrase() {
        
        String phrase;
        
            // the OK and Cancel title
        Object[] options = {m_aBundle.getString("g_ok"),    
        m_aBundle.getString("g_cancel") };
        
        // the dialog to enter the passphrase
        final JOptionPane phraseDlg = new JOptionPane(      // show input in dialog
        this,    
        JOptionPane.QUESTION_MESSAGE,   // message type defining icon, here Q icon
        JOptionPane.OK_CANCEL_OPTION,   // define ok and cancel options
        null,                           // don't consider any special icon
        options,        // define names od OK and Cancel button
        options[0]);                    
        final JDialog dialog = phraseDlg.createDialog(null,     // no parent window
        m_aBundle.getString("d2_title1"));    // retrieve phrase title 
        dialog.show();      // show dialog modal as it's modal
        dialog.dispose();
        
        // get the pressed button       
        final Object selectedValue = phraseDlg.getValue();    
        
        // check if OK was pressed
        if (options[0].equals(selectedValue)) {                
            phrase = new String(_phraseField.getPassword());
                
            return phrase;
        }
        
        return null;
    }
    
    
    /**
     * Only constructor.
     */
    public DecryptPassPhraseDialogImpl(ResourceBundle bundle) {
        
        // create mighty GridBagLayout
        super(new GridBagLayout());
        m_aBundle = bundle;

        // set insets
        Insets nInsets = new Insets(2,2,2,2);

        // add label
        add(new JLabel(bundle.getString("d2_title1")),
            new JXGridBagConstraints(0, 0, 2, 1, 1.0, 0.0,     //how to place label
            GridBagConstraints.WEST, GridBagConstraints.NONE,  //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );      

        // add password text field 
        _phraseField = new JPasswordField();
        _phraseField.setToolTipText(bundle.getString("d2_toolTip1"));
        add(_phraseField,
            new JXGridBagConstraints(0, 1, 2, 1, 1.0, 0.0,     //how to place 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );        
    }
}
