/*
 * Runs the accountability managers against the shared test data. It creates and deletes a link
 * between two actors, finds links and types by example, and deletes a type only while nothing
 * refers to it. Every finder takes a probe object whose set fields act as criteria. The asserted
 * counts are the test data's rows plus any row the test itself adds.
 */
package com.newland.core.manager;

import com.newland.core.model.Accountability;
import com.newland.core.model.AccountabilityType;
import com.newland.core.other.BusinessException;
import com.newland.core.pagination.Page;
import com.newland.core.test.TestHelper;

public class AccountabilityManagerTest extends TestHelper {

	/**
	 * The beans are fetched in field initialisers, so TestHelper's context must already be
	 * available when the test instance is constructed.
	 */
	private IAccountabilityManager accountabilityManager = (IAccountabilityManager) getBean("accountabilityManager");

	private IAccountabilityTypeManager typeManager = (IAccountabilityTypeManager) getBean("accountabilityTypeManager");

	public void testCreateAndFindAccountability() {
		Accountability accountability = new Accountability();
		accountability.setType(2L);
		accountability.setParentActor(2L);
		accountability.setChildActor(12L);
		accountability.setStatus(Accountability.STATUS_NORMAL);
		// The test never sets the create date, so a non-null value shows the manager stamps it on
		// create.
		assertNotNull(accountabilityManager.createAccountability(accountability).getCreateDate());

		Accountability probe = new Accountability();
		probe.setParentActor(2L);
		Page page = new Page();
		page.setPageSize(1);
		// Even with a page size of 1, the total is 3: two existing links under parent 2 plus the
		// new one. getTotalItems therefore counts all matches, not just the rows on the page.
		assertEquals(3, accountabilityManager.findByAccountability(probe, page).getPage().getTotalItems());

		accountabilityManager.deleteAccountability(accountability.getId());
		// After the delete, the unpaged finder sees only the 2 existing links.
		assertEquals(2, accountabilityManager.findByAccountability(probe).size());
	}

	public void testFindTypes() {
		AccountabilityType probe = new AccountabilityType();
		probe.setAllowedParent(2L);
		assertEquals(2, typeManager.findAccoutabilityType(probe).size());
		probe.setName("role member");
		// Clearing allowedParent leaves the name as the only criterion.
		probe.setAllowedParent(null);
		assertEquals(Long.valueOf(3L), typeManager.findAccoutabilityType(probe).get(0).getId());
		Page page = new Page();
		page.setPageSize(2);
		// An empty probe matches every type, so the total is 3 even though the page size is 2.
		assertEquals(3, typeManager.pageCountAccoutabilityType(new AccountabilityType(), page).getPage().getTotalItems());
	}

	public void testDeleteTypeOnlyWhenUnused() {
		AccountabilityType type = new AccountabilityType();
		type.setName("deputy");
		Long id = typeManager.createAccoutabilityType(type);
		typeManager.deleteAccoutabilityType(id);
		assertNull(typeManager.getById(id));
		try {
			// Type 2 is still referred to, so the delete is refused with BusinessException, and
			// the assertNotNull below shows the row survives.
			typeManager.deleteAccoutabilityType(2L);
			fail();
		} catch (BusinessException e) {
		}
		assertNotNull(typeManager.getById(2L));
	}
}
