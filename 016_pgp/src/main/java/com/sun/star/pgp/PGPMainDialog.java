package com.sun.star.pgp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Main PGP Dialog showing public key holders only.
 */
public class PGPMainDialog extends JPanel
{
    
    // *************************************************************************
    // member
    // *************************************************************************


    private static final boolean DEBUG = true;
    
    // the resource bundle containing all text strings for this dialog
    private ResourceBundle  m_aBundle;       
    
    // list of recipients to select
    private JList           _recipientsList;
    
    // checkbox for conventional encryption
    private JCheckBox       _convCheck;
    
    
    // *************************************************************************
    // determine passphrase and signer
    // *************************************************************************

    
    /**
     * Determine whether to use conventional encryption.
     */
    public boolean useConvEncryption() {        
        return _convCheck.isSelected();
    }
    
    
    /**
     * Determine recipients.
     */
    public UserInfo[] getRecipients() {        
        Object[] values = _recipientsList.getSelectedValues();
        UserInfo[] recipients = new UserInfo[values.length];
        for (int i=0; i<recipients.length; i++)
            recipients[i] = (UserInfo)(values[i]);
        return recipients;
    }
    
    
    /**
     * Test if user has selected any recipient.
     */
    boolean hasSelection() {
        if (_recipientsList.getSelectedValues().length > 0)
            return true;
        return false;
    }
    
    
    /**
     * Only constructor, displaying public key user.
     */
    PGPMainDialog(ResourceBundle bundle, IPGP pgpImpl, String[] recipients) {
        
        // create mighty GridBagLayout
        super(new GridBagLayout());
        m_aBundle = bundle;
        
        // set insets
        Insets nInsets = new Insets(2,2,2,2);
        
        // add label
        add(new JLabel(bundle.getString("d1_label1")),
        new JXGridBagConstraints(0, 0, 2, 1, 1.0, 0.0,     //how to place label
        GridBagConstraints.WEST, GridBagConstraints.NONE,  //place UL corner
        nInsets,                                           //borders
        0, 0)                                              //offsets
        );
        
        // add list of recipients
        _recipientsList = new JList();
        UserInfo[] recipientsObjs = pgpImpl.getPublicUserInfos();
        _recipientsList.setListData(recipientsObjs);
        // check if e-mail address is known
        UserInfo selectedUser = null;
        for (int i=0; i<recipients.length; i++) {
            selectedUser = UserInfo.getInfoFromEMail(recipients[i], recipientsObjs);
            if (selectedUser != null) {
                int index = java.util.Arrays.asList(recipientsObjs).indexOf(selectedUser);
                _recipientsList.addSelectionInterval(index, index);
            }
        }
        // last user item should be set / visible
        if (selectedUser != null)
            _recipientsList.ensureIndexIsVisible(_recipientsList.getLeadSelectionIndex());
        _recipientsList.setToolTipText(bundle.getString("d1_toolTip1"));
        add(new JScrollPane(_recipientsList, 
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),    
        new JXGridBagConstraints(0, 1, 2, 1, 1.0, 1.0,     //how to place 
        GridBagConstraints.WEST, GridBagConstraints.BOTH,  //place UL corner
        nInsets,                                           //borders
        0, 0)                                              //offsets
        );        
        
        // conventional encryption checkbox
        _convCheck = new JCheckBox(bundle.getString("d1_checkBox1"));
        _convCheck.setToolTipText(bundle.getString("d1_toolTip2"));
        add(_convCheck,
            new JXGridBagConstraints(0, 2, 2, 1, 1.0, 0.0,     //how to place
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, //place UL corner
            nInsets,                                           //borders
            0, 0)                                              //offsets
        );    
    }    

    
    /** Show dialog to select the recipients for encryption.
        A cancel or close action leads to return null, as does
        OK without a selected recipient or conventional encryption.
        Otherwise the dialog object is returned.
        
        @param bundle the resources used for texts in dialog
        @param pgp the pgp implementation used to get user information
    @param recipients the recipients which are shown in dialog
    @return the dialog object
    */
    public static PGPMainDialog invoke(ResourceBundle bundle, IPGP pgp,
        String[] recipients) {
        
        // create dialog with all content
        final PGPMainDialog mainDialg = new PGPMainDialog(bundle, pgp, recipients);
            
        // button titles ( "OK" and "Cancel" )
        Object[] options =        
        { bundle.getString("g_ok"),    
        bundle.getString("g_cancel") };
        
        final JOptionPane phraseDlg = new JOptionPane(  // show dialog modal
        mainDialg,                       // add main dialog 
        JOptionPane.QUESTION_MESSAGE,    // message type used to define icon
        JOptionPane.OK_CANCEL_OPTION,    // determine buttons in dialog
        null,                            // no special icon used
        options, options[0]);    
        
        final JDialog dialog = phraseDlg.createDialog(null,        // no parent.window 
        bundle.getString("d1_title1"));    
        dialog.show();      
        dialog.dispose();
        
        // get pressed button       
        final Object selectedValue = phraseDlg.getValue();    
        
        // ignore entry when cancelled or closed
        if (!options[0].equals(selectedValue))                
            return null;                
        
        // check when a selection was done, thus return the dialog
        if (mainDialg.hasSelection() || mainDialg.useConvEncryption())
            // ok and selection
            return mainDialg;   
        else
            return null;
    }
}
