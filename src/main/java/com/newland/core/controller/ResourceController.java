/*
 * Multi-action controller that only receives a resource manager by injection and adds no actions
 * of its own.
 */
package com.newland.core.controller;

import com.newland.core.manager.IResourceManager;

public class ResourceController extends BaseMultiActionController {

	private IResourceManager resourceManager;

	public void setResourceManager(IResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

}
