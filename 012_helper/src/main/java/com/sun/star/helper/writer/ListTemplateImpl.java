package com.sun.star.helper.writer;

import com.sun.star.beans.PropertyValue;
import com.sun.star.container.XIndexAccess;
import com.sun.star.helper.HelperInterfaceAdaptor;
import com.sun.star.helper.XHelperInterface;
import com.sun.star.helper.common.DebugHelper;
import com.sun.star.helper.common.PresetPropertiesForListTemplates;
import com.sun.star.helper.common.PropertySetHelper;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.script.BasicErrorException;
import com.sun.star.beans.XPropertySet;
import com.sun.star.uno.UnoRuntime;

import java.util.Hashtable;

/**
 * This interface implements the ListTemplate
 * object of the Open Office API.
 * The methods are not static.
 */
public class ListTemplateImpl extends HelperInterfaceAdaptor implements XListTemplate {

  /** Member, constants.
   */
  private static final String __ServiceName = "com.sun.star.helper.writer.ListTemplate";

  // members: these only need to be initialized once
  private XListLevels xListLevels;
  /**
   * The presets supply the numbering rules that applyListTemplate writes into paragraphs.
   */
  private PresetPropertiesForListTemplates pplt;

  /** the numbering rules of a template found on a list, without preset */
  private XIndexAccess xNumberingRules;

  /**
   * cached listtemplate objects
   * @see com.sun.star.helper.writer.XListTemplate
   */
  private static Hashtable listTemplateCollection = new Hashtable();

  /**
   * create the ListTemplate, if not already available
   * @param impl
   * @param sListTemplateName
   * @param pplt
   */
  public static XListTemplate createListTemplate(ListTemplatesImpl impl, String sListTemplateName, PresetPropertiesForListTemplates pplt) throws BasicErrorException {

    // The cache is static and keyed by name. A template made for another ListTemplates object
    // (another document) is made anew with the pplt passed, whose rules are that document's.
    XListTemplate xListTemplate = (XListTemplate) listTemplateCollection.get(sListTemplateName);

    if (xListTemplate == null || ((ListTemplateImpl) xListTemplate).getParentAdaptor() != impl) {
      xListTemplate = new ListTemplateImpl(impl, pplt);
      listTemplateCollection.put(sListTemplateName, xListTemplate);

    }

    return xListTemplate;

  }

  /**
   * The template of a list found in the document (ListFormat.ListTemplate): it applies the
   * numbering rules of that list. Cached by name like the gallery templates.
   */
  public static XListTemplate createListTemplate(HelperInterfaceAdaptor parent, String sListTemplateName, XPropertySet xListNumberingRules) throws BasicErrorException {
    XListTemplate xListTemplate = (XListTemplate) listTemplateCollection.get(sListTemplateName);
    if (xListTemplate == null || ((ListTemplateImpl) xListTemplate).getParentAdaptor() != parent
        || ((ListTemplateImpl) xListTemplate).pplt != null) {
      xListTemplate = new ListTemplateImpl(parent, (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class, xListNumberingRules));
      listTemplateCollection.put(sListTemplateName, xListTemplate);
    }
    return xListTemplate;
  }

  private ListTemplateImpl(HelperInterfaceAdaptor parent, XIndexAccess xListNumberingRules) {
    super(__ServiceName, parent);
    xNumberingRules = xListNumberingRules;
  }

  /** the numbering rules of the gallery preset, or of the list the template was found on */
  XIndexAccess getNumberingRules() {
    return (pplt != null) ? pplt.getNumberingRules() : xNumberingRules;
  }

  /**
   * @param parent
   * @param pplt
   * @throws BasicErrorException
   */
  private ListTemplateImpl(ListTemplatesImpl parent, PresetPropertiesForListTemplates pplt) throws BasicErrorException {
    super(__ServiceName, parent);

    this.pplt = pplt;

  }

  /**
   * Gets the parent object
   *
   * @return XListTemplates Parent object
   */
  public XListTemplates getParent() throws BasicErrorException {

    XHelperInterface xParentHelper = getParentHelper();

    if ((xParentHelper == null) || !(xParentHelper instanceof XListTemplates)) {

      DebugHelper.exception(51, "");
    }

    return (XListTemplates) xParentHelper;

  }

  /**
   * Returns a ListLevels collection for the ListTemplate. ReadOnly.
   *
   * @return XListLevels The ListLevels object
   */
  public XListLevels ListLevels() throws BasicErrorException {

    // Created on first access and reused afterwards.
    if (xListLevels == null) {
      xListLevels = new ListLevelsImpl(this, pplt);
    }

    return xListLevels;

  }

  /**
   * apply a newly configured list template to the list
   * @param paraPropHelper
   */
  protected void applyListTemplate(PropertySetHelper paraPropHelper) throws BasicErrorException {

    // list the numbering
    XIndexAccess ndxAcc = getNumberingRules();

    try {
      // This loop only logs the levels and writes nothing to the document. Its failures are logged
      // as warnings and do not stop the rules from being applied.
      DebugHelper.writeInfo("----- a new set of list templates -----");
      String sName = "<UNDEFINED>";
      String sValue = "<UNDEFINED>";
      for (int i = 0; i < ndxAcc.getCount(); i++) {

        PropertyValue[] sNumbering = (PropertyValue[]) ndxAcc.getByIndex(i);
        for (int j = 0; j < sNumbering.length; j++) {
          sName = sNumbering[j].Name;
          // toString relies on every level property having a value.
          sValue = sNumbering[j].Value.toString();
          DebugHelper.writeInfo("Name: " + sName + " Value: " + sValue);
        }

      }
      DebugHelper.writeInfo("----- finished set of list templates -----");

    } catch (WrappedTargetException ex) {
      DebugHelper.warning(ex);
    } catch (com.sun.star.lang.IndexOutOfBoundsException ex) {
      DebugHelper.warning(ex);
    }

    // now the interesting part
    paraPropHelper.setPropertyValue("NumberingRules", getNumberingRules());

  }

}
