package com.sun.star.pgp;

import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Pass phrase dialog which shows two passphrase text widgets for correct
 * phrase conformation. The two phrases must be the same!
 */
public class ConfirmedPassPhraseDialog {
    
    
    // *************************************************************************
    // member
    // *************************************************************************

            
    // the collected passphrase
    private String _phrase;
    
    
    // *************************************************************************
    // determine confirmed pass phrase
    // *************************************************************************

    
    /**
     * Retrieve the constructed passphrase.
     */
    public String getPassPhrase() { return _phrase; }
    
    
    /**
     * Only constructor.
     */
    public ConfirmedPassPhraseDialog(String phrase) {
        
        // hold pass phrase 
        _phrase = phrase;
    }
    
    
    /**
     * Show dialog to the user to confirm the pass phrase. 
     * The confirmation is asked again until both phrases match.
     * If cancelled, null is returned.
     * @param bundle the resource containing the dialog texts
     */
    public static ConfirmedPassPhraseDialog invoke(ResourceBundle bundle) {
        
        String phrase = null;
        
        // both phrases from dialog
        String phrase1 = null;
        
        // button titles ( "OK" and "Cancel" )
        Object[] options = {bundle.getString("g_ok"),    
        bundle.getString("g_cancel") };
        
        while (phrase == null || phrase.length() == 0) {
            // first passphrase dialog
            
            JPasswordField phraseField = new JPasswordField();
            final JOptionPane phraseDlg = new JOptionPane(  // show dialog modal
            phraseField,                     // add passphrase dialog 
            JOptionPane.QUESTION_MESSAGE,    // message type used to define icon
            JOptionPane.OK_CANCEL_OPTION,    // determine buttons in dialog
            null,                            // no special icon used
            options, options[0]);    
            final JDialog dialog = phraseDlg.createDialog(null,     // no parent.window 
            bundle.getString("d3_title1"));    
            dialog.show();      
            dialog.dispose();
            
            // get pressed button       
            final Object selectedValue = phraseDlg.getValue();    
            
            // ignore entry when cancelled or closed
            if (!options[0].equals(selectedValue)) {
                
                return null;
            }
            
            phrase = new String(phraseField.getPassword());
        }
        
        while (true) {
            // confirmation dialog
            
            JPasswordField phraseField = new JPasswordField();
            final JOptionPane phraseDlg = new JOptionPane(  // show dialog modal
            phraseField,                     // add passphrase dialog 
            JOptionPane.INFORMATION_MESSAGE, // message type used to define icon
            JOptionPane.OK_CANCEL_OPTION,    // determine buttons in dialog
            null,                            // no special icon used
            options, options[0]);    
            final JDialog dialog = phraseDlg.createDialog(null,     // no parent.window 
            bundle.getString("d3_title2"));      
            dialog.show();      
            dialog.dispose();
            
            // get pressed button       
            final Object selectedValue = phraseDlg.getValue();    
            
            // ignore entry when cancelled or closed
            if (!options[0].equals(selectedValue)) {
                
                return null;
            }
            
            // get passphrase
            phrase1 = new String(phraseField.getPassword());
            
            if (phrase.equals(phrase1)) {
                // phrases are the same
                
                break;
            }
        }
        
        return new ConfirmedPassPhraseDialog(phrase);
    }
}
