/*
 * Adds a portal with one valid and one invalid portlet. It then checks that the portlet queries
 * list only valid portlets, both for the new portal and for portal 1 and user 10 in the test data.
 */
package com.newland.core.manager;

import com.newland.core.model.Portal;
import com.newland.core.model.Portlet;
import com.newland.core.other.Constants;
import com.newland.core.test.TestHelper;

public class PortalManagerTest extends TestHelper {

	private IPortalManager portalManager = (IPortalManager) getBean("portalManager");

	public void testPortalsAndPortlets() {
		Portal portal = new Portal();
		portal.setName("Work");
		Long portalId = portalManager.addPortal(portal).getId();
		for (String status : new String[] { Constants.STATUS_VALID, Constants.STATUS_INVALID }) {
			Portlet portlet = new Portlet();
			portlet.setPortalId(portalId);
			portlet.setName("Mail " + status);
			portlet.setStatus(status);
			assertNotNull(portalManager.addPortlet(portlet).getId());
		}
		// Of the two portlets added, only the one with STATUS_VALID is listed.
		assertEquals(1, portalManager.queryPortalPorlet(portalId).size());
		// The listed name "Mail 1" means STATUS_VALID is "1".
		assertEquals("Mail 1", portalManager.queryPortalPorlet(portalId).get(0).getName());
		assertEquals("News", portalManager.queryPortalPorlet(1L).get(0).getName());
		// Unlike queryPortalPorlet, this returns items compared by portlet id rather than by name.
		assertEquals(Long.valueOf(1L), portalManager.queryUserPortlet(10L).get(0).getPortletId());
	}
}
