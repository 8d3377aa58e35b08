package com.sun.star.setup;

/**
 * Base for every action type in this package; holds only the type and the done flag.
 */
public class BaseAction {

    public BaseAction() {
        // eType takes ActionType's default and bDone starts false.
        this.eType = ActionType.getDefault();
    }

    public BaseAction(ActionType eType, boolean bDone) {
        this.eType = eType;
        this.bDone = bDone;
    }

    public ActionType eType;
    public boolean bDone;

    public static Object UNORUNTIMEDATA = null;
}
