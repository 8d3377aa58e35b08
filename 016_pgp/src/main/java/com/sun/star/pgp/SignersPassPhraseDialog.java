package com.sun.star.pgp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * PGP Dialog for selecting the signer and entering the signer's
 * PGP pass phrase.
 */
public class SignersPassPhraseDialog
extends JPanel {
    
    
    // *************************************************************************
    // member
    // *************************************************************************

    
    private static final boolean DEBUG = false;
            
    // list of senders to select
    private JComboBox       _signersBox;
    
    // sender's passphrase to select
    private JPasswordField  _phraseField;
    
    
    // *************************************************************************
    // determine passphrase and signer
    // *************************************************************************

    
    /**
     * Determine the signer's user info.
     */
    public UserInfo getSigner() {
        return (UserInfo)_signersBox.getSelectedItem();
    }
    
    
    /**
     * Retrieve the constructed passphrase.
     */
    public String getPassPhrase() {
        return new String(_phraseField.getPassword());
    }
    
    
    /**
     * Only constructor, displaying signature key user and
     * PGP passphrase password component.
     */
    public SignersPassPhraseDialog(ResourceBundle bundle, IPGP pgp) {
        
        // create mighty GridBagLayout
        super(new GridBagLayout());
        
        // set insets
        Insets nInsets = new Insets(2,2,2,2);
        
        // add label
        add(new JLabel(bundle.getString("d4_label1")),
            new JXGridBagConstraints(0, 0, 2, 1, 1.0, 0.0,     //how to place label
            GridBagConstraints.WEST, GridBagConstraints.NONE,  //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );

        // add list of senders
        _signersBox = new JComboBox(pgp.getSignatureUserInfos());
        _signersBox.setEditable(false);
        _signersBox.setToolTipText(bundle.getString("d4_toolTip1"));
        _signersBox.setSelectedItem(pgp.getDefaultPrivateUserInfo());
        add(_signersBox,
            new JXGridBagConstraints(0, 1, 2, 1, 1.0, 0.0,     //how to place 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );        
                
        // add label for PGP passphrase
        add(new JLabel(bundle.getString("d4_label2")),
            new JXGridBagConstraints(0, 2, 2, 1, 1.0, 0.0,     //how to place
            GridBagConstraints.WEST, GridBagConstraints.NONE,  //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );

        // add password text field 
        _phraseField = new JPasswordField();
        _phraseField.setToolTipText(bundle.getString("d4_toolTip2"));
        add(_phraseField,
            new JXGridBagConstraints(0, 3, 2, 1, 1.0, 0.0,     //how to place 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );        
    }
    
    
    /**
     * Show dialog to select the signer and enter the pass phrase.
     * A cancel or close action leads to return null.
     */
    public static SignersPassPhraseDialog
    invoke(ResourceBundle bundle, IPGP pgp) {
        
        // create dialog with all content
        final SignersPassPhraseDialog dialog =
            new SignersPassPhraseDialog(bundle, pgp);
                            
        // button titles ( "OK" and "Cancel" )
        Object[] options =        
        { bundle.getString("g_ok"),    
        bundle.getString("g_cancel") };
        
        // show dialog
        final JOptionPane phraseDlg = new JOptionPane(
        dialog,                          // add signers dialog
        JOptionPane.QUESTION_MESSAGE,    // message type used to define icon
        JOptionPane.OK_CANCEL_OPTION,    // determine buttons in dialog
        null,                            // no special icon used
        options, options[0]);    
        
        final JDialog jDialog = phraseDlg.createDialog(null,     // no parent window 
        bundle.getString("d4_title1"));      
        jDialog.show();      
        jDialog.dispose();
        
        // get pressed button       
        final Object selectedValue = phraseDlg.getValue();    
        
        // ignore entry when cancelled or closed
        if (options[0].equals(selectedValue))
            return dialog;                
        
        return null;
    }    
}
