/*
 * Finds XPDL files with a class-path pattern and reads each into a byte array once. That array is
 * used twice: it is parsed as DOM only to take the root element's Id attribute, then passed whole
 * to Shark's package administration for upload. The resolver uses this class's class loader, and
 * classpath*: collects matches from every class-path root rather than only the first.
 */
package com.valdador.plugin.efaktura.service.xpdl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.enhydra.shark.Shark;
import org.enhydra.shark.api.client.wfservice.PackageAdministration;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Service;

/**
 * Loads every xpdl/*.xpdl resource of the module's class path into the host, unless a package of
 * the same id is already opened there. A package that fails is logged and the others still load.
 */
@Service
public class XpdlServiceImpl implements XpdlService {

	public static Logger log = Logger.getLogger(XpdlServiceImpl.class);

	private static final String XPDL_LOCATION = "classpath*:xpdl/*.xpdl";

	@Override
	public void load() {
		Resource[] resources;
		try {
			// Resolving comes first, so a pattern error ends the call before Shark is contacted at
			// all.
			resources = new PathMatchingResourcePatternResolver(getClass().getClassLoader()).getResources(XPDL_LOCATION);
		} catch (Exception exception) {
			log.error(exception.getMessage(), exception);
			return;
		}
		// This lookup sits outside the per-resource try, so a failure here leaves load instead of
		// being logged per package.
		PackageAdministration packageAdministration = Shark.getInstance().getAdminInterface().getPackageAdministration();
		for (Resource resource : resources) {
			try (InputStream inputStream = resource.getInputStream()) {
				// A resource stream can be read only once, so its bytes are buffered to serve both
				// the Id lookup and the upload.
				byte[] xpdl = IOUtils.toByteArray(inputStream);
				String packageId = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new ByteArrayInputStream(xpdl)).getDocumentElement().getAttribute("Id");
				if (packageAdministration.isPackageOpened(packageId)) {
					log.info("Pakiet XPDL " + packageId + " jest juz wczytany");
				} else {
					packageAdministration.uploadPackage(xpdl);
					log.info("Wczytano pakiet XPDL " + packageId + " z " + resource.getFilename());
				}
			} catch (Exception exception) {
				log.error("Blad wczytywania pakietu XPDL " + resource.getFilename() + ": " + exception.getMessage(), exception);
			}
		}
	}
}
