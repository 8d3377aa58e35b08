package com.sun.star.helper.common;

import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.frame.XStorable;
import com.sun.star.helper.ApplicationImpl;
import com.sun.star.helper.HelperUtilities;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.script.BasicErrorException;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDataSource;
import com.sun.star.uno.Type;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XInterface;
import com.sun.star.uno.XNamingService;

import java.lang.reflect.Method;

/**
 * This helper class is used to register data sources within a given office instance. From the registered
 * source connections can be created. A DataSourceHelper object _is_ an instance
 * of a (single) data source.
 * <p>
 * When a new data source is registered, it is stored as an .odb file in the temporary directory.
 * <p>
 * <b>usage example</b><br>
 * <code><pre>
 *     DataSourceHelper helper = new DataSourceHelper();
 *     helper.registerSpreadSheetDB( "Sales", "urlOfTheDb.ods", "sdbc:calc", null );
 *     XConnection connection = helper.getConnection();
 * </pre></code>
 */
public class DataSourceHelper
{

    /**
     * Set only by registerSpreadSheetDB; it stays null until a registration succeeds.
     */
    private XDataSource xDataSource = null;
    private String url = null;
    /**
     * Stripped from the end of the URL to drop a dot plus a three-letter extension.
     */
    private final int OFFICE_SUFFIX_LENGTH = 4;

    public DataSourceHelper() { ; }

    /**
     * returns a connection to a registered database
     * @param password the password to check against
     * @return XConnection handle to a datacomm object
     */
    public XConnection getConnection( String password ) throws SQLException, BasicErrorException
    {
        // DebugHelper.exception always throws, so the null return below is never reached.
        if (xDataSource != null)
        {
            // Connects with an empty user name.
            return xDataSource.getConnection("", password);
        }
        else
            DebugHelper.exception( 420,
                                   "no data source available" );
        return null;
    }

    /**
     * returns a connection to a registered database
     * @return XConnection handle to a datacomm object
     */
    public XConnection getConnection() throws SQLException, BasicErrorException
    {
        // Connects with an empty password.
        return getConnection("");
    }

    /**
     * register a new datasource.
     * If a data source with the given name is already registered, that one is used.
     * @param dataSourceName         name for the database to register
     * @param urlToSpreadSheetDB     location of the database to register
     * @param driverType             prefix for the data source URL
     * @param password any password; when null, no password is required
     */
    public void registerSpreadSheetDB( String dataSourceName,
                                       String urlToSpreadSheetDB,
                                       String driverType,
                                       String password ) throws BasicErrorException
    {
        // Kept in the field before anything can fail, so it holds the last requested URL even
        // after a failed registration.
        url = urlToSpreadSheetDB;
        try
        {
            XMultiServiceFactory  xMSF = ApplicationImpl.getXMultiServiceFactory();

                Object oDatabaseContext  = xMSF.createInstance("com.sun.star.sdb.DatabaseContext");
                XNamingService xNaming = (XNamingService) UnoRuntime.queryInterface( XNamingService.class, oDatabaseContext);
                XNameAccess xRegisteredDB = (XNameAccess) UnoRuntime.queryInterface( XNameAccess.class, oDatabaseContext);

                // create a new data source
                XInterface datasourceObject = (XInterface) xMSF.createInstance("com.sun.star.sdb.DataSource");
                XPropertySet xDataSourceProperties = (XPropertySet) UnoRuntime.queryInterface( XPropertySet.class, datasourceObject );

                // set the data source database file
                xDataSourceProperties.setPropertyValue( "URL", driverType + ":" +url);

                // The user name sent with the password comes from the "user.name" system property.
                if( password != null )
                {
                        PropertyValue properties[] = new PropertyValue[2];
                        properties[0] = new PropertyValue();
                        properties[0].Name = "user";
                        properties[0].Value = System.getProperty("user.name");
                        properties[1] = new PropertyValue();
                        properties[1].Name = "password";
                        properties[1].Value = password;
                        xDataSourceProperties.setPropertyValue( "Info", properties);
                }
                else
                {
                    // if no password is given we have to tell that to the datasource
                    xDataSourceProperties.setPropertyValue("IsPasswordRequired", Boolean.FALSE);
                }

                // check, if the dataSourceName is already registered, so take this one
                if (xRegisteredDB.hasByName(dataSourceName))
                {
                    // An existing registration wins. The data source configured above is discarded
                    // and nothing is stored or registered.
                    Object myDB = xRegisteredDB.getByName(dataSourceName);
                    xDataSource = (XDataSource) OptionalParamUtility.getObject( XDataSource.class, myDB);
                    return;
                }

                    // store the dtasource in the filesystem
                    String sTempDir = getTempDir();
                    String sNotUrlDB = url.substring(0, url.length() - OFFICE_SUFFIX_LENGTH);
                    // find dir and file without suffix
                    String sFileForDataSource = sNotUrlDB.substring( sNotUrlDB.lastIndexOf('/') + 1);
                    String sFileForDataSourceURL = sTempDir + sFileForDataSource + ".odb";
                    DebugHelper.writeInfo("writing to file " + sFileForDataSourceURL);
                    XStorable xStorable = (XStorable) UnoRuntime.queryInterface(XStorable.class, datasourceObject);
                    if( xStorable != null )
                        xStorable.storeAsURL(sFileForDataSourceURL, new PropertyValue[0]);
                    else
                    {
                        // Fallback: the document is fetched reflectively from the
                        // XDocumentDataSource and stored. Failures here are only logged, and
                        // registration still goes ahead.
                        DebugHelper.writeInfo("XStorable isn't available");
                        try
                        {
                            Object docDataSource = UnoRuntime.queryInterface(new Type("com.sun.star.sdb.XDocumentDataSource"), datasourceObject);
                            if(docDataSource != null)
                            {
                                Class c = docDataSource.getClass();
                                Method m = c.getDeclaredMethod("getDatabaseDocument");
                                xStorable =(XStorable) UnoRuntime.queryInterface(XStorable.class, m.invoke(docDataSource));
                                xStorable.storeAsURL(sFileForDataSourceURL, new PropertyValue[0]);
                            }
                        }
                        catch(java.lang.Exception e)
                        {
                            DebugHelper.warning(new com.sun.star.uno.Exception( e.getMessage(), e));
                        }
                    }

                    // register the data source under the given name
                    xNaming.registerObject(dataSourceName, datasourceObject);

             xDataSource = (XDataSource) OptionalParamUtility.getObject( XDataSource.class, datasourceObject);

        }
        catch ( com.sun.star.uno.Exception ex)
        {
            // Rethrown as BasicErrorException number 51 with the log file name.
            DebugHelper.exception(ex);
        }
    }

    /**
     * Used to get the current temporary directory
     * @return String The URL of the temp directory
     */
    private String getTempDir()
    {
        String sUserDir = System.getProperty("java.io.tmpdir");
        // The path is turned into a URL with a trailing slash so a file name can be appended
        // directly.
        return HelperUtilities.getURLForFileName(sUserDir) + "/";
    }

}
