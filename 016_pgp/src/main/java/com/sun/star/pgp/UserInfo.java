package com.sun.star.pgp;

/* Class containing information about a user (public key or signer)
 */
public class UserInfo
{
	public String _key;
	public String _bits;
	public String _date;
	public String _name;
	public String _eMail;
	public String _fullName;
	final static boolean DEBUG = false;

	/* Overrides the default toString() Method
	 */	
	public String toString() {
		// Null fields print as "null".
		return _fullName+" ["+_key+"]";
	}

	/**
	 * Returns the first entry whose e-mail matches ignoring case, or null. An entry with a null
	 * _eMail throws NullPointerException.
	 */
	public static UserInfo  getInfoFromEMail(String sEMail, UserInfo[] infos) {
		UserInfo ret = null;
		for(int i = 0; i < infos.length; i++) {
			if(infos[i]._eMail.equalsIgnoreCase(sEMail)) {
				ret = infos[i];
				break;
			}
		}		
		return ret;
	}

}
