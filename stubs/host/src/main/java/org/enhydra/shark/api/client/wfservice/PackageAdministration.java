// Stands in for the workflow host's API (the host itself can't be had): the workflow engine's process
// definition packages (XPDL), kept in the host's table host_xpdl_package by the package's Id.
package org.enhydra.shark.api.client.wfservice;

import com.valdador.pwfl.database.DBUtils;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.xml.parsers.DocumentBuilderFactory;

public class PackageAdministration {

	public boolean isPackageOpened(String packageId) throws Exception {
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement("select 1 from host_xpdl_package where id = ?")) {
			statement.setString(1, packageId);
			try (ResultSet resultSet = statement.executeQuery()) {
				return resultSet.next();
			}
		}
	}

	/** Opens the package: its Id is the Id attribute of the XPDL's root Package element. */
	public void uploadPackage(byte[] xpdl) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		String packageId = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xpdl)).getDocumentElement().getAttribute("Id");
		if (packageId.isEmpty()) {
			throw new IllegalArgumentException("The XPDL has no package Id");
		}
		try (Connection connection = DBUtils.connectToDB();
				PreparedStatement statement = connection.prepareStatement("insert into host_xpdl_package (id, content) values (?, ?)"
						+ " on conflict (id) do update set content = excluded.content")) {
			statement.setString(1, packageId);
			statement.setBytes(2, xpdl);
			statement.executeUpdate();
		}
	}
}
