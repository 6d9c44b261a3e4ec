package com.newland.core.manager;

import com.newland.core.model.Portal;
import com.newland.core.test.TestHelper;

public class PortalManagerTest extends TestHelper {

	private IPortalManager portalManager = (IPortalManager) getBean("portalManager");

	public void testAddPortalAndQueryUserPortlets() {
		Portal portal = new Portal();
		portal.setName("Work");
		assertNotNull(portalManager.addPortal(portal).getId());
		assertEquals(Long.valueOf(1L), portalManager.queryUserPortlet(10L).get(0).getPortletId());
	}
}
